/*
 * Lists the user's orders page by page, filtered by the launch extra "param", and lets a row be
 * opened in HolidayOrderDetailActivity, deleted after confirmation, or shared. initViews sets the
 * title, wires the adapter and listeners, and starts the first loadOrders. A successful response
 * stores pageInfo, lets stopRefreshing decide whether load-more stays enabled, and hands the
 * parsed orders to showOrders. pageNo, pageInfo and orders are shared by the list listeners, the
 * request callbacks and the UI-thread runnables. Sharing takes two steps: the adapter's
 * onRecordCancel stores selectedOrder and opens sharePopup, and each platform button then builds
 * its content from that order.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.widget.pull.XMoveListView;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.home.view.SharePopupWindow;
import com.mellevia.ws.mall.utils.HouseDescriptionFormatter;
import com.mellevia.ws.mine.adapter.MyOrderAdapter;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mall.ExchangeRecordEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.schedule.controller.HolidayOrderDetailActivity;
import com.mellevia.ws.wechat.WeChatShare;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.SharePointsHelper;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends WBaseActivity {

    @Bind(R.id.lv_content)
    XMoveListView lv_content;
    @Bind(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @Bind(R.id.hv_head)
    HeadView hv_head;
    /**订单*/
    MyOrderAdapter orderAdapter;
    /**订单类型*/
    String orderFilter;
    /**分页信息*/
    ResultInfo pageInfo;
    /**
     * Page last requested, starting at 1; onRefresh resets it, onLoadMore advances it, and a
     * failed request steps it back.
     */
    int pageNo = 1;

    /**
     * Backing list shared with orderAdapter; the shown code clears and refills it in place and
     * never reassigns it, so the adapter keeps seeing the same list.
     */
    List<ExchangeRecordEntity> orders = new ArrayList<>();
    /**
     * Order chosen for sharing; it is set by the adapter's onRecordCancel callback and read by
     * prepareShareContent.
     */
    ExchangeRecordEntity selectedOrder;
    private WeChatShare wxShareHelper;
    private UmengShareHelper umengShareHelper;
    private SharePopupWindow sharePopup;
    /**
     * Share fields that prepareShareContent fills just before each platform call; they keep their
     * previous values when no order with a product is selected.
     */
    String shareTitle="";
    String shareDesc="";
    String shareImage="";
    String shareUrl ="";

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
        initViews();
        initShare();
    }


    private void initViews(){
        orderAdapter = new MyOrderAdapter(context,orders);
        lv_content.setAdapter(orderAdapter);
        // The launch extra "param" picks the filter; with no extras or an unknown value, the
        // screen lists all orders under the generic title.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            orderFilter = bundle.getString("param");
        }
        if("IKEY_ORDER_UNREALIZED".equals(orderFilter)) {
            hv_head.setTitle("未出行订单");
        }else if("IKEY_ORDER_NO_PAY".equals(orderFilter)) {
            hv_head.setTitle("待付款订单");
        }else {
            hv_head.setTitle("我的订单");
        }

        // The first page loads right away; either callback of loadOrders dismisses the loading
        // indicator.
        showLoading();
        loadOrders();
        lv_content.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1, so showOrders replaces the list instead of
                // appending to it.
                pageNo=1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                // Fetches another page while the last known total allows it or no total is known;
                // e.g. at page 3 of 3 nothing happens.
                if(pageInfo == null || pageNo < pageInfo.getTotalPages()){
                    pageNo++;
                    loadOrders();
                }
            }
        });
        // Load-more starts disabled; stopRefreshing enables it after a successful response if more
        // pages remain.
        lv_content.setPullLoadEnable(false);

        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The list position is shifted down by one before indexing orders, so a row
                // reported at position 1 opens orders[0].
                bundle.putString(AppKeys.orderCode,orders.get(position-1).getTransactionNo());
                ActivityUtils.startNewActivity(context, HolidayOrderDetailActivity.class,bundle);
            }
        });
        orderAdapter.setListener(new ExchangeRecordListener() {
            @Override
            public void onRecordExchange(final int position,final ExchangeRecordEntity record) {
                // onRecordExchange asks for confirmation and deletes the order only from the
                // dialog's OK button.
                if(record!=null){
                    PromptDialog.create(context, null, "确认删除订单？一经删除，不可恢复哦", false).setOkText("好的").setCancelText("不用了").setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteOrder(position,record);
                            }
                        }).show();
                }
            }


            @Override
            public void onRecordCancel(int position, ExchangeRecordEntity record) {
                if(record!=null){
                    // The order is stored before the popup opens because the share buttons read it
                    // later through prepareShareContent.
                    selectedOrder = record;
                    sharePopup.showAtBottom();
                }
            }
        });
    }

    private void loadOrders(){
        Map<String,String> params = new HashMap<>();
        params.put("page", "" + pageNo);
        // Status is waitForVisit for orders not yet travelled and waitPay for unpaid ones; for any
        // other filter it is left out, so all statuses come back. orderType is always
        // HOTAILROOMKIND.
        if("IKEY_ORDER_UNREALIZED".equals(orderFilter)) {
            params.put("status", "waitForVisit");
        }else if("IKEY_ORDER_NO_PAY".equals(orderFilter)) {
            params.put("status", "waitPay");
        }
        params.put("orderType", "HOTAILROOMKIND");
        requestManager.request("orders.v2.orderList", Method.POST, WeshareApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, String data, ResultInfo resultInfo) {
                dismissLoading();
                // A null parse result leaves the list as it is, but pageInfo and the load-more
                // state are still updated.
                List<ExchangeRecordEntity> newOrders = GsonUtils.fromJson(data,new TypeToken<List<ExchangeRecordEntity>>(){}.getType());
                // pageInfo must be stored before stopRefreshing runs, because stopRefreshing
                // compares pageNo with its total page count.
                pageInfo = resultInfo;
                stopRefreshing();
                if(newOrders!=null){
                    showOrders(newOrders);
                }

            }

            @Override
            public void onResult(int code, String msg, ResultInfo resultInfo) {
                dismissLoading();
                // On failure the page counter steps back, so the next load-more asks for the same
                // page again; e.g. a failed request for page 3 leaves pageNo at 2. Page 1 is never
                // decremented.
                if(pageNo>1){
                    pageNo--;
                }
                // The spinners are stopped on the UI thread, and lv_content is checked for null
                // since the binder's unbind clears it.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(lv_content!=null) {
                            lv_content.stopLoadMore();
                            lv_content.stopRefresh();
                        }
                    }
                });
            }

        });
    }

    private void deleteOrder(final int position,final ExchangeRecordEntity record){
        Map<String,String> params = new HashMap<>();
        // Deletion goes through payment.updateOrderStatus with only the record's transaction
        // number; a failed request leaves the list unchanged.
        params.put("transaction_no", record.getTransactionNo());
        requestManager.request("payment.updateOrderStatus", Method.POST, WeshareApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, String data, ResultInfo resultInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The record is removed by equality rather than by its tapped position,
                        // and the empty-state view appears once nothing is left.
                        orders.remove(record);
                        if(orders!=null&&orders.size()!=0){
                            ll_no_data.setVisibility(View.GONE);
                        }else{
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                        orderAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onResult(int code, String msg, ResultInfo resultInfo) {

            }

        });
    }

    /**
     * 刷新到页面
     */
    private void showOrders(final List<ExchangeRecordEntity> newOrders){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Page 1 replaces the current orders and later pages append, so right after a
                // refresh the list holds only the new page.
                if(pageNo == 1) {
                    orders.clear();
                }
                orders.addAll(newOrders);
                if(orders!=null&&orders.size()!=0){
                    ll_no_data.setVisibility(View.GONE);
                }else{
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载结束，停止加载更多
     */
    private void stopRefreshing(){
        runOnUiThread(new Runnable() {@Override
        public void run() {
            if(lv_content!=null) {
                // Load-more is turned off once the last page is reached; e.g. pageNo 2 with 2
                // total pages disables it, while pageNo 1 of 2, or an unknown total, keeps it on.
                if(pageInfo!=null && pageNo >= pageInfo.getTotalPages()){
                    lv_content.setPullLoadEnable(false);
                }else{
                    lv_content.setPullLoadEnable(true);
                }
                // Both spinners are stopped, whichever gesture started the request.
                lv_content.stopLoadMore();
                lv_content.stopRefresh();
            }
        }
        });
    }

    private void initShare() {
        wxShareHelper = new WeChatShare(this);
        umengShareHelper = new UmengShareHelper(context);
        sharePopup = new SharePopupWindow(context);
        // Each share button first refreshes the share fields from selectedOrder, then calls the
        // Umeng helper for QQ and Sina or the WeChat helper for friends and moments.
        sharePopup.setQqClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareShareContent();
                umengShareHelper.share(SHARE_MEDIA.QQ, shareDesc, shareTitle, shareUrl, umengShareHelper.createImage(shareImage), shareListener);
            }
        });
        sharePopup.setSinaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareShareContent();
                umengShareHelper.share(SHARE_MEDIA.SINA, shareDesc, shareTitle, shareUrl, umengShareHelper.createImage(shareImage), shareListener);
            }
        });
        sharePopup.setWechatFriendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareShareContent();
                wxShareHelper.shareWebpageByExtension(false,shareUrl,shareImage,shareTitle,shareDesc,null);
            }
        });
        sharePopup.setWechatCircleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareShareContent();
                // Moments gets the title and description joined into the title with an empty
                // description, unlike the friend share, which passes them separately.
                wxShareHelper.shareWebpageByExtension(true,shareUrl,shareImage,shareTitle+shareDesc,"",null);
            }
        });
    }

    /**
     * 准备赋值分享内容
     */
    private void prepareShareContent(){
        // Without a selected order or a product, the share fields are left untouched.
        if(selectedOrder!=null&&selectedOrder.getProduct()!=null){
            // A blank share title falls back to a fixed prefix plus the project name.
            if(TextUtils.isEmpty(selectedOrder.getProduct().getShareTitle())) {
                shareTitle = "Weshare精选："+selectedOrder.getProduct().getProjectName();
            }else{
                shareTitle = selectedOrder.getProduct().getShareTitle();
            }
            if(TextUtils.isEmpty(selectedOrder.getProduct().getShareDesc())) {
                // A blank share description is built from the product name, the formatted area and
                // the formatted room counts, separated by two spaces.
                shareDesc = DisplayUtils.nullToEmpty(selectedOrder.getProduct().getProductName())+"  "+HouseDescriptionFormatter.formatArea(selectedOrder.getProduct().getArea())+"  "+
                        HouseDescriptionFormatter.formatRooms(selectedOrder.getProduct().getRoomNum(), selectedOrder.getProduct().getHallNum(), selectedOrder.getProduct().getWashroomNum());
            }else{
                shareDesc = selectedOrder.getProduct().getShareDesc();
            }
            if(!DisplayUtils.nullToEmpty(selectedOrder.getProduct().getHotmailDetailUrl()).contains("https://")&&
                    !DisplayUtils.nullToEmpty(selectedOrder.getProduct().getHotmailDetailUrl()).contains("http://")){
                shareUrl = "http://" + DisplayUtils.nullToEmpty(selectedOrder.getProduct().getHotmailDetailUrl());
            }else {
                shareUrl = DisplayUtils.nullToEmpty(selectedOrder.getProduct().getHotmailDetailUrl());
            }
            shareImage = selectedOrder.getProduct().getPicture();
        }

    }

    /**
     * Only a successful Umeng share awards share points, keyed by hotailEstate and the shared URL;
     * errors and cancels are ignored.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            SharePointsHelper.addSharePoints(context,"hotailEstate",shareUrl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng helper so that shares which went through another app
        // can report back.
        UmengShareHelper.onActivityResult(context,requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed before the activity goes away, so its window is not left
        // attached.
        if(sharePopup != null) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }
}
