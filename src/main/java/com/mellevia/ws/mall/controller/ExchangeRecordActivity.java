/*
 * Shows a paged list of exchange records that can be filtered by order type through a popup menu
 * opened from the header title. onCreateProxy sets the layout, lets initViews wire the adapter,
 * popup, pull-to-refresh, load-more and item clicks, then calls loadRecords. loadRecords sends a
 * signed "orders.orderList" request with orderType, page and page_size and stores the parsed reply
 * in listEntity. On success appendRecords replaces or extends records, and updateLoadState enables
 * load-more against the total page count. Every trigger (filter choice, refresh, load more) first
 * sets the shared page and selectedOrderType fields, then calls loadRecords.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.mall.adapter.ExchangeRecordAdapter;
import com.mellevia.ws.mall.utils.ExchangeTypes;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ExchangeListEntity;
import com.mellevia.ws.model.mall.ExchangeRecordEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.MenuPopupWindow;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends WBaseActivity {

    @Bind(R.id.hv_head)
    HeadView headView;


    @Bind(R.id.lv_list)
    XMoveListView listView;

    /**
     * Last parsed list response; onLoadMore and updateLoadState read its total page count. It is
     * null until a reply parses.
     */
    private ExchangeListEntity listEntity;
    /**
     * Menu entries in menu order, so a clicked position indexes straight into this list for both
     * the title name and the filter value.
     */
    private List<NameValuePair> filterOptions = new ArrayList<>();
    private MenuPopupWindow popupSelector;
    ExchangeRecordAdapter adapter;
    /**
     * Backing list handed to the adapter; it is only changed in place so the adapter keeps seeing
     * it.
     */
    private List<ExchangeRecordEntity> records = new ArrayList<>();
    private int page = 1;//默认页码为1
    /**
     * Starts empty, so a request made before any filter is picked sends an empty orderType.
     */
    private String selectedOrderType = "";//订单的类型 过滤
    private int pageSize = 6;//每页默认显示的数量
    /**
     * Order type passed in by the caller's intent; null when no such extra was given.
     */
    private String initialOrderType;
    LoadingDialog2 loadingDialog;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exchange_record);
        initViews();
        loadRecords();
    }

    private void initViews() {
        initialOrderType = getIntent().getStringExtra(AppKeys.orderType);
        adapter = new ExchangeRecordAdapter(context, records);
        listView.setAdapter(adapter);
        // The title shows the down arrow while the menu is closed; the title click switches it to
        // the up arrow and the dismiss listener restores it.
        headView.setTitleImage(null, null, getResources().getDrawable(R.mipmap.ic_down_arrow), null);
        headView.setTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupSelector is assigned further down in initViews, but this only runs on a
                // tap, after initViews has finished.
                popupSelector.showAtView(v);
                headView.setTitleImage(null, null, getResources().getDrawable(R.mipmap.ic_up_arrow), null);
            }
        });

        filterOptions.addAll(ExchangeTypes.getExchangeTypes());
        popupSelector = new MenuPopupWindow(context, filterOptions);
        popupSelector.setItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Picking a filter closes the menu, shows its name as the title, stores its value
                // and goes back to page 1, so appendRecords replaces the old records instead of
                // appending.
                popupSelector.dismissMenu();
                headView.setTitle(filterOptions.get(position).getName());
                selectedOrderType = filterOptions.get(position).getValue();
                page = 1;
                loadRecords();
            }
        });
        // Preselects the menu item whose value equals the intent's order type, sets the title and
        // filter, and loads page 1; with no match the filter stays empty.
        if (initialOrderType != null) {
            for (int i = 0; i < filterOptions.size(); i++) {
                if (initialOrderType.equals(filterOptions.get(i).getValue())) {
                    popupSelector.setSelectedPosition(i);
                    headView.setTitle(filterOptions.get(i).getName());
                    selectedOrderType = initialOrderType;
                    page = 1;
                    loadRecords();
                }
            }
        }

        popupSelector.setMenuDismissListener(new PopupWindow.OnDismissListener() {
                                               @Override
                                               public void onDismiss() {
                                                   headView.setTitleImage(null, null, getResources().getDrawable(R.mipmap.ic_down_arrow), null);
                                               }
                                           }
        );
        //listview的分页
        listView.setXListViewListener(new XMoveListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                page = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page only while the last reply reports more pages, e.g. page 2
                // of 3 requests page 3; otherwise it just stops the footer spinner.
                if (listEntity != null && page < listEntity.getTotalPages()) {
                    page++;
                    loadRecords();
                } else {
                    listView.stopLoadMore();
                }
            }
        });
        // Load-more starts off; updateLoadState turns it on once a reply shows page below the
        // total.
        listView.setPullLoadEnable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // List positions are one ahead of records, so record i sits at list position i +
                // 1.
                bundle.putString(AppKeys.orderCode, records.get(position - 1).getTransactionNo());
                String orderType = records.get(position - 1).getOrderType();
                // A null orderType makes this String switch throw NullPointerException; types
                // other than the four cases open nothing.
                switch (orderType) {
                    case "TICKET"://门票订单
                        ActivityUtils.startNewActivity(context, OrderTicketDetailActivity.class, bundle);
                        break;
                    case "ROUTELINE"://路线订单
                        ActivityUtils.startNewActivity(context, OrderTourDetailActivity.class, bundle);
                        break;
                    case "EXPERIENCED"://体验订单
                        ActivityUtils.startNewActivity(context, OrderExperienceDetailActivity.class, bundle);
                        break;
                    case "GIFT"://礼品订单
                        ActivityUtils.startNewActivity(context, OrderGiftDetailActivity.class, bundle);
                        break;
                }
            }
        });
        listView.setEmptyView("暂无兑换记录");

        //网络层请求时 加载框
        loadingDialog = LoadingDialog2.createDialog(context, getString(R.string.default_loading));
        loadingDialog.show();
    }

    //加载订单列表 orders.orderList
    private void loadRecords() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("orderType", selectedOrderType));
        // page and page_size are sent as decimal strings, e.g. "1" and "6".
        params.add(new NameValuePair("page", page + ""));
        params.add(new NameValuePair("page_size", pageSize + ""));

        // The same method name and parameters produce both the token placed in the URL and the
        // signed JSON body.
        String authToken = RequestSigner.signWithAuthToken(context, "orders.orderList", params);//拼接成一个字符串带签名
        String requestEntity = RequestSigner.signAndBuildJson(context, "orders.orderList", params);//拼接成一个json 带签名
        requestManager.performRequest(Method.POST, ApiUrls.getOrderListUrl(authToken), requestEntity, new RequestListener2() {
            @Override
            public void onSuccess(int code, String result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // View updates that depend on this parse are posted through runOnUiThread.
                listEntity = JsonUtils.getJsonObject("orders.orderList", result, ExchangeListEntity.class);
                ExchangeRecordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An unparsable reply only stops the spinners; page is not stepped back
                        // here.
                        if (listEntity == null) {
                            if (listView != null) {
                                listView.stopLoadMore();
                                listView.stopRefresh();
                            }
                        } else {
                            if (listEntity.isSuccess()) {
                                appendRecords();
                            } else {
                                ToastUtils.show(context, listEntity.getMsg());
                                // Undoes the increment from onLoadMore so the next attempt asks
                                // for the same page, e.g. a failed page 3 leaves page at 2; page 1
                                // is never lowered.
                                if (page > 1) {
                                    page--;
                                }
                                if (listView != null) {
                                    listView.stopLoadMore();
                                    listView.stopRefresh();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg, ErrorInfo errorinfo) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same rollback as for a server-reported failure, since the requested page
                        // was not shown.
                        if (page > 1) {
                            page--;
                        }
                        if (listView != null) {
                            listView.stopLoadMore();
                            listView.stopRefresh();
                        }
                    }
                });

            }
        });
    }

    /**
     * Needs a non-null, successful listEntity; page 1 replaces the records, later pages append to
     * them.
     */
    public void appendRecords() {
        updateLoadState();
        if (page == 1) {
            records.clear();
        }
        records.addAll(listEntity.getResults());
        adapter.notifyDataSetChanged();
    }

    private void updateLoadState() {
        if (listView != null) {
            // e.g. page 2 of 2 turns load-more off, and page 1 of 3 turns it on; both spinners
            // stop either way.
            if (page >= listEntity.getTotalPages()) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
            listView.stopLoadMore();
            listView.stopRefresh();
        }
    }
}
