/*
 * Shows a paged list of orders of one fixed type, loaded from the signed order-list endpoint.
 * initViews wires the adapter, pull-to-refresh, load-more and row clicks, then issues the first
 * load. onResume reloads page 1 once the view exists. loadOrders posts page, page size and order
 * type. Its callbacks switch to the UI thread and either merge the results through updateList or
 * step page back. The fields page, exchangeList and records are shared between these paths, and
 * records also backs the adapter.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;

import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.adapter.ExchangeRecordAdapter;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ExchangeListEntity;
import com.mellevia.ws.model.mall.ExchangeRecordEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.schedule.controller.HolidayOrderDetailActivity;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class HolidayOrderFragment extends BaseFragment {

    @Bind(R.id.lv_order_holiday_list)
    XMoveListView holidayListView;
    /**
     * Created in initViews, so loadOrders can only run after initViews has run.
     */
    private AuthHttpRequest request;
    /**
     * Last response that parsed to non-null. It is kept when a later response fails to parse, so
     * onLoadMore and updateLoadState read the total page count from it.
     */
    private ExchangeListEntity exchangeList;
    /**
     * One-based page number sent with each request. Load-more raises it before the request, and
     * each failure path lowers it again so it matches the last page actually shown.
     */
    private int page = 1;
    private int pageSize = 6;
    /**
     * The same list instance backs the adapter. It is cleared when page 1 arrives and appended to
     * for later pages, never replaced.
     */
    private List<ExchangeRecordEntity> records = new ArrayList<>();
    ExchangeRecordAdapter adapter;
    /**
     * Sent as orderType on every request to select which orders the server returns.
     */
    private static String orderType = "HOTAILROOMKIND";
    LoadingDialog2 loadingDialog;

    boolean refreshing = false;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.holiday_order_fragment);
        initViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list view is only bound after onCreateViewProxy. Resetting to page 1 makes the
        // reload replace the list instead of appending to it.
        if (holidayListView != null) {
            page = 1;
            loadOrders();
        }
    }

    private void initViews() {
        loadingDialog = LoadingDialog2.createDialog(context, "正在加载,请稍后");
        adapter = new ExchangeRecordAdapter(context, records);
        holidayListView.setAdapter(adapter);
        holidayListView.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                // Advances only while more pages exist. For example, at page 2 of 3 it requests
                // page 3; at page 3 of 3 the gesture does nothing.
                if (page < exchangeList.getTotalPages()) {
                    page++;
                    loadOrders();
                }
            }
        });
        // Load-more stays off until a response reports further pages, at which point
        // updateLoadState turns it on.
        holidayListView.setPullLoadEnable(false);
        holidayListView.setEmptyView(R.layout.order_no_result);
        request = new AuthHttpRequest(context);
        // Shown once here. The first callback of any load dismisses it, and later loads do not
        // show it again.
        loadingDialog.show();
        holidayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View view1, int position, long l) {
                // position includes the list header
                Bundle bundle = new Bundle();
                bundle.putString(AppKeys.orderCode, records.get(position - 1).getTransactionNo());
                ActivityUtils.startNewActivity(context, HolidayOrderDetailActivity.class, bundle);
            }
        });
        loadOrders();
    }

    private void loadOrders() {
        // One parameter list feeds both signing calls under the same method name, so the URL
        // signature and the JSON body describe the same page.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("orderType", orderType));
        params.add(new NameValuePair("page", page + ""));
        params.add(new NameValuePair("page_size", pageSize + ""));
        String signature = RequestSigner.signWithAuthToken(context, "orders.v2.orderList", params);
        String param = RequestSigner.signAndBuildJson(context, "orders.v2.orderList", params);

        // The signature goes into the URL and param is the request body. Every list and view
        // change in the callbacks is posted with runOnUiThread.
        request.performRequest(Method.POST, ApiUrls.getOrderListV2Url(signature), param, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                final ExchangeListEntity result = JsonUtils.getJsonObject("orders.v2.orderList", responseBody, ExchangeListEntity.class);
                // A failed parse leaves the previous exchangeList in place rather than setting it
                // to null.
                if (result != null) {
                    exchangeList = result;
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parse failure: step page back so the next load-more retries the same
                        // page. For example, page goes 2 to 3, the load fails, and page returns to
                        // 2. Both indicators are stopped because the callback does not know which
                        // gesture started the load.
                        if (result == null) {
                            if (page > 1) {
                                page--;
                            }
                            if (holidayListView != null) {
                                holidayListView.stopLoadMore();
                                holidayListView.stopRefresh();
                            }
                        } else if (exchangeList.isSuccess()) {
                            updateList();
                        } else {
                            ToastUtils.show(context, exchangeList.getMsg());
                            if (page > 1) {
                                page--;
                            }
                            if (holidayListView != null) {
                                holidayListView.stopLoadMore();
                                holidayListView.stopRefresh();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String responseBody, ErrorInfo error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page > 1 guard keeps page at 1 when a refresh of the first page
                        // fails.
                        if (page > 1) {
                            page--;
                        }
                        if (holidayListView != null) {
                            holidayListView.stopLoadMore();
                            holidayListView.stopRefresh();
                        }
                    }
                });
            }
        });
    }

    /**
     * Page 1 replaces the rows and later pages append. With six results per page, page 1 leaves 6
     * records and page 2 brings them to 12.
     */
    public void updateList() {
        updateLoadState();
        if (page == 1) {
            records.clear();
        }
        records.addAll(exchangeList.getResults());
        adapter.notifyDataSetChanged();
    }

    private void updateLoadState() {
        if (holidayListView != null) {
            // Load-more is turned off on the last page. For example, page 3 of 3 disables it, and
            // a total of 0 pages also disables it because 1 >= 0.
            if (page >= exchangeList.getTotalPages()) {
                holidayListView.setPullLoadEnable(false);
            } else {
                holidayListView.setPullLoadEnable(true);
            }
            holidayListView.stopLoadMore();
            holidayListView.stopRefresh();
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

}
