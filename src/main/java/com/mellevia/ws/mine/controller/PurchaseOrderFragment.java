/*
 * Lists the user's purchase orders and counts down each order's remaining time on screen. onStart
 * fetches the orders every time the fragment starts. The callback parses them and posts updateList
 * to the UI thread. updateList creates or refreshes the adapter and starts a CountdownHandler, or
 * shows the empty view when there are no orders. The handler ticks every REFRESH_DELAY_MS, lowers
 * each order's remaining time by that amount (never below zero) and schedules itself again;
 * onPause removes its pending ticks. The orders list is shared by the adapter, the handler and the
 * item-click lookup.
 */
package com.mellevia.ws.mine.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.adapter.SubscribeOrderAdapter;
import com.mellevia.ws.mine.model.SubscribeOrderEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.LoadingDialog2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderFragment extends BaseFragment {

    /**
     * Serves both as the tick interval and as the amount taken off each order's remaining time per
     * tick, so remaining time is counted in the same unit.
     */
    public static final int REFRESH_DELAY_MS = 1000;

    @Bind(R.id.lv_order_purchase_list)
    ListView listView;

    @Bind(R.id.rl_no_result)
    RelativeLayout relativeLayout;

    @Bind(R.id.tv_no_result)
    TextView textView;

    private SubscribeOrderAdapter adapter;

    /**
     * Changed in place by the countdown and indexed by click position, so it must stay the list
     * the adapter is showing.
     */
    private List<SubscribeOrderEntity> orders;

    /**
     * 展示loading
     */
    boolean showLoading = false;

    /**
     * 加载对话框
     */
    LoadingDialog2 loadingDialog;

    /**
     * Holds only the newest handler; earlier ones are stopped in updateList before this is
     * replaced.
     */
    CountdownHandler countdownHandler;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.mine_order_purchase_fragment);
    }


    @Override
    public void onStart() {
        // Runs on every start, so returning to the fragment fetches fresh orders and restarts the
        // countdown.
        loadOrders();//加载数据
        super.onStart();
    }

    /**
     * 加载数据
     */
    private void loadOrders() {

        //准备好对话框
        loadingDialog = LoadingDialog2.createDialog(context,"正在加载,请稍后");
        // A new dialog is created on every load, but it is shown only when setShowLoading(true)
        // was called earlier.
        if (showLoading) {
            loadingDialog.show();
        }
        new AuthHttpRequest(context).performRequest(Method.GET, WeshareApiUrls.getMyOrdersUrl(), new RequestListener2() {
            @Override
            public void onSuccess(final int code, final String entity) {
                //关闭对话框
                loadingDialog.dismiss();
                // The result is dropped once the views have been unbound.
                if (listView == null) {
                    return;
                }
                // An empty body leaves orders unchanged, so updateList redraws the previous
                // orders.
                if (!TextUtils.isEmpty(entity)) {
                    orders = GsonUtils.fromJson(entity, new TypeToken<List<SubscribeOrderEntity>>() {
                    }.getType());
                }

                Activity activity = getActivity();
                // When the fragment is detached there is no activity, and the update is skipped.
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //更新列表
                            updateList();
                        }
                    });
                }

            }

            @Override
            public void onFailure(int code, String message, ErrorInfo error) {
                //关闭对话框
                loadingDialog.dismiss();
            }
        });
    }

    private void updateList() {
        if (orders != null && orders.size() > 0) {
            // A new adapter is made when there is none yet or the list view has lost its adapter,
            // such as after a new view was bound; otherwise the existing adapter receives the new
            // list.
            if (adapter == null || listView.getAdapter() == null) {
                adapter = new SubscribeOrderAdapter(context, orders);
                listView.setAdapter(adapter);
            } else {
                adapter.updateOrders(orders);
            }
            relativeLayout.setVisibility(View.GONE);
            // Each successful update stops the previous handler's ticks and starts a new handler.
            // The field keeps only the newest one, and onPause clears that one's messages.
            if (countdownHandler != null) {
                countdownHandler.removeCallbacksAndMessages(null);
            }
            countdownHandler = new CountdownHandler(context);
            // The first tick comes one interval after the list is shown.
            countdownHandler.sendEmptyMessageDelayed(0,REFRESH_DELAY_MS);
        } else {
            showEmpty();
        }
    }

    @OnItemClick(R.id.lv_order_purchase_list)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The list position is used directly as an index into orders, and the order number goes to
        // the detail screen under "IKEY_PURCHASE_ORDER_ID".
        bundle.putString("IKEY_PURCHASE_ORDER_ID", orders.get(position).getOrderno());
        ActivityUtils.startNewActivity(context, SubscribeOrderDetailActivity.class, bundle);

    }

    private void showEmpty() {
        relativeLayout.setVisibility(View.VISIBLE);
        textView.setText(getString(R.string.no_resulit_dingdan));
        // Sets the empty-result text and puts the no-orders image above it.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_no_resulit_dingdan);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void onPause() {
        // Stopping the ticks here means the countdown restarts only when onStart reloads and
        // updateList creates a new handler.
        super.onPause();
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog from the latest load, if one was created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Created in updateList on the UI thread without a Looper argument, so its ticks run on that
     * thread. As an inner class it also holds the fragment; the weak reference covers only the
     * context.
     */
    public class CountdownHandler extends Handler {
        WeakReference<Context> contextRef;

        public CountdownHandler(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the context has been collected, the handler returns without scheduling again,
            // which ends the countdown.
            if (contextRef.get() == null) {
                return;
            }
            List<SubscribeOrderEntity> newOrders = new ArrayList<>();
            for (SubscribeOrderEntity order : orders) {
                // For example, 5000 becomes 4000, and 400 would become -600, so it is set to 0 and
                // stays there on later ticks.
                long remainTime = order.getRemaindtime() - REFRESH_DELAY_MS;
                if (remainTime >= 0) {
                    order.setRemaindtime(remainTime);
                } else {
                    order.setRemaindtime(0);
                }
                newOrders.add(order);
            }

            // The same order objects go back in the same order, so the adapter's list keeps its
            // contents while showing the new times.
            orders.clear();
            orders.addAll(newOrders);
            adapter.notifyDataSetChanged();
            // Schedules through the field, which holds the newest handler, not necessarily this
            // one.
            countdownHandler.sendEmptyMessageDelayed(0,REFRESH_DELAY_MS);
        }
    }

    /**
     * Read in loadOrders, so it takes effect only if set before the next onStart.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
