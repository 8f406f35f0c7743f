/*
 * Shows the detail of one gift exchange order and lets the user look up why it was cancelled or
 * how it was shipped. onCreateProxy sets the layout and reads the order from either a serialized
 * OrderDetail extra or a transaction number extra. loadOrderDetail then posts a signed request,
 * and showOrderDetail writes the response into the bound views. The results field set during that
 * display is shared state: the click handler and loadCancelOrExpressInfo read its status and
 * transaction number, so they depend on the detail having loaded. Network replies update the views
 * inside runOnUiThread.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.StringUtils;
import com.core.common.utils.SystemUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ExpressInfoEntity;
import com.mellevia.ws.model.mall.OrderCancelEntity;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderStatus;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 订单详情
 */
public class OrderGiftDetailActivity extends WBaseActivity {

    @Bind(R.id.tv_order_status)
    TextView orderStatusView;
    @Bind(R.id.tv_cancel_reason)
    TextView cancelReasonView;

    /**
     * Read by position in the id list: 0 is the name, 1 the mobile number and 2 the address.
     */
    @Bind({R.id.tv_customer_name,R.id.tv_customer_mobile,R.id.tv_customer_address})
    List<TextView> customerInfo;
    @Bind({R.id.tv_remark_content,R.id.tv_order_number,R.id.tv_exchange_time})
    List<TextView> remarkAndOrderInfo;
    @Bind({R.id.tv_gift_name,R.id.tv_gift_introduce,R.id.tv_price,R.id.tv_number,R.id.tv_order_total_money})
    List<TextView> giftInfo;

    /**
     * Order passed in by the caller. When it carries results, its transaction number replaces the
     * one from the string extra.
     */
    OrderDetail initialOrder;
    String transactionNo;
    OrderDetail orderDetail;
    /**
     * Results of the order on screen. This is set first from initialOrder and then from the
     * fetched detail, and OnClick reads it to choose which extra information to load.
     */
    OrderDetail.ResultsEntity results;
    OrderCancelEntity cancelReasonInfo;
    ExpressInfoEntity expressInfo;
    ExpressInfoEntity.ResultsEntity expressResults;
    /**
     * Text of the last cancel reason shown in the dialog; it starts empty.
     */
    String cancelReason = "";

    @Override
    public void onCreateProxy(Bundle state) {
        setContentView(R.layout.activity_exchange_gift_detail);

        // The order extra uses a literal key, while the transaction number uses AppKeys.orderCode;
        // either extra may be absent.
        initialOrder = (OrderDetail) getIntent().getSerializableExtra("IKEY_ORDER_INFO");
        transactionNo = getIntent().getStringExtra(AppKeys.orderCode);
        loadOrderDetail();
    }

    /**
     * Resolves the transaction number and requests the full detail. If there is neither an order
     * with results nor a transaction number extra, no request is made and the views keep what the
     * layout gives them.
     */
    void loadOrderDetail(){
        if (initialOrder != null){
            results = initialOrder.getResults();
            if (results != null){
                transactionNo = results.getTransactionNo();
            }
        }
        if (transactionNo != null){
            List<NameValuePair> valuePairs = new ArrayList<>();
            valuePairs.add(new NameValuePair("transactionNo",transactionNo));
        /*获取订单详情*/
            String signedParams = RequestSigner.signWithAuthToken(context, "orders.orderDetail", valuePairs);
            String requestBody = RequestSigner.signAndBuildJson(context, "orders.orderDetail", valuePairs);
            requestManager.performRequest(Method.POST, WeshareApiUrls.getOrderDetailRpcUrl(signedParams), requestBody, new RequestListener2() {
                @Override
                public void onSuccess(int i, String content) {
                    // A null parse result leaves the screen unchanged, and an unsuccessful reply
                    // shows the server message as a toast instead of the detail.
                    orderDetail = JsonUtils.getJsonObject("orders.orderDetail",content,OrderDetail.class);
                    if (orderDetail != null){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!orderDetail.getIsSuccess()){
                                    ToastUtils.show(context,orderDetail.getMsg());
                                } else {
                                    showOrderDetail();
                                }
                            }
                        });
                    }
                }

                // A failed request leaves the screen as it was.
                @Override
                public void onFailure(int i, String s, ErrorInfo errorInfo) {
                }
            });
        }
    }

    /**
     * Fills the views from the fetched detail and sets what the cancel-reason view offers: 取消原因
     * for a cancelled order, or 物流信息 for a shipped or completed one. OnClick later maps these same
     * statuses to the matching request.
     */
    private void showOrderDetail(){
    /*订单状态(订单取消            订单取消原因
              已发货/完成          物流信息)*/
        if (orderDetail != null){
            results = orderDetail.getResults();
            if (results != null){
                // The status text is written first so that the pending-confirmation branch below
                // can overwrite it with its own label.
                orderStatusView.setText(results.getStatus().getValue());
                if (results.getStatus() == OrderStatus.orderCancel){
                    cancelReasonView.setVisibility(View.VISIBLE);
                    cancelReasonView.setText("取消原因");
                } else if (results.getStatus() == OrderStatus.alreadyShipments || results.getStatus() == OrderStatus.alreadySuccess){
                    cancelReasonView.setVisibility(View.VISIBLE);
                    cancelReasonView.setText("物流信息");
                } else if (results.getStatus() == OrderStatus.procureDispose){//订单状态也有待确认
                    orderStatusView.setText("待确认");
                } else {
                    cancelReasonView.setVisibility(View.GONE);
                }

                List<OrderDetail.ResultsEntity.OrderContactsEntity> orderContacts = results.getOrderContacts();
                if (orderContacts != null && !orderContacts.isEmpty()){
                    // Only the first contact is shown. An empty or null list leaves the three
                    // contact views untouched.
                    OrderDetail.ResultsEntity.OrderContactsEntity orderContactsEntity = orderContacts.get(0);//只取第一个
                    customerInfo.get(0).setText(orderContactsEntity.getContactName());
                    customerInfo.get(1).setText(orderContactsEntity.getContactPhone());
                    customerInfo.get(2).setText(orderContactsEntity.getContactAddress());
                }
                giftInfo.get(0).setText(results.getProductName());
                // Index 1, the introduction, only gets a red text colour here; this method does
                // not set its text.
                giftInfo.get(1).setTextColor(context.getResources().getColor(R.color.red));

                // buildLabel greys characters 0 to 3, which is the whole label 单价：, so the range
                // ends where the appended value starts.
                giftInfo.get(2).setText(buildLabel("单价：",3));
                // A unit price of zero or less is left out, so the view then shows only the label.
                if (results.getProductIntegral() > 0){
                    giftInfo.get(2).append(NumberUtils.formatDouble(results.getProductIntegral()) + "积分");
                }
                giftInfo.get(3).setText(buildLabel("数量：",3));
                giftInfo.get(3).append(results.getQuantity()+"");

                // For example, if the formatted integral is 120, the text is 订单总额：120积分. The colon
                // and 积 are passed to the helper as the bounds of the price range.
                SpannableTextHelper.setMainPriceRange(context, giftInfo.get(4), "订单总额：" + NumberUtils.formatNumberString(results.getIntegral()) + "积分", "：", "积");

                remarkAndOrderInfo.get(0).setText(results.getCustomerMessage());
                // Each length matches its label: 订单号： has 4 characters and 兑换时间： has 5, so the
                // grey range ends exactly where the appended value begins.
                remarkAndOrderInfo.get(1).setText(buildLabel("订单号：", 4));
                remarkAndOrderInfo.get(1).append(results.getTransactionNo());

                remarkAndOrderInfo.get(2).setText(buildLabel("兑换时间：", 5));
                remarkAndOrderInfo.get(2).append(DateUtils.toDateTimeSlashMinute(results.getCreateDatetime()));
            }
        }
    }

    /**
     * An infoType of 0 requests the cancel reason, and any other value requests shipping
     * information. The two branches differ only in method name, URL and parse target. Nothing is
     * sent until a loaded detail has set results.
     */
    void loadCancelOrExpressInfo(final int infoType){//type 0取消原因,1物流信息
        if (results != null){
            List<NameValuePair> valuePairs = new ArrayList<>();
            valuePairs.add(new NameValuePair("transactionNo",results.getTransactionNo()));
            String signedParams,requestBody,url;
            if (infoType == 0){
                signedParams = RequestSigner.signWithAuthToken(context, "orders.cancelReason", valuePairs);
                requestBody = RequestSigner.signAndBuildJson(context, "orders.cancelReason", valuePairs);
                url = WeshareApiUrls.getCancelReasonUrl(signedParams);
            } else {
                signedParams = RequestSigner.signWithAuthToken(context, "orders.orderExpressInfo", valuePairs);
                requestBody = RequestSigner.signAndBuildJson(context, "orders.orderExpressInfo", valuePairs);
                url = WeshareApiUrls.getOrderExpressInfoUrl(signedParams);
            }

            requestManager.performRequest(Method.POST, url, requestBody, new RequestListener2() {
                @Override
                public void onSuccess(int i, String content) {
                    // The reply is stored in a field, and the same infoType is checked again
                    // inside the UI runnable to pick which field to show.
                    if (infoType == 0){
                        cancelReasonInfo = JsonUtils.getJsonObject("orders.cancelReason",content,OrderCancelEntity.class);
                    } else {
                        expressInfo = JsonUtils.getJsonObject("orders.orderExpressInfo",content,ExpressInfoEntity.class);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (infoType == 0){
                                if (cancelReasonInfo != null){
                                    if (!cancelReasonInfo.isSuccess()){
                                        ToastUtils.show(context, cancelReasonInfo.getMsg());
                                    } else {
                                        // The reason text is passed through StringUtils.getValue
                                        // and kept in cancelReason before the dialog shows it.
                                        cancelReason = StringUtils.getValue(cancelReasonInfo.getResults());
                                        PromptDialog.create(context, "订单取消原因",cancelReason, true).show();
                                    }
                                }
                            } else {
                                if (expressInfo != null){
                                    if (!expressInfo.isSuccess()){
                                        ToastUtils.show(context, expressInfo.getMsg());
                                    } else {
                                        expressResults = expressInfo.getResults();
                                        // Missing results are replaced by a new empty
                                        // ResultsEntity, so the three getters below run on an
                                        // object.
                                        if (expressResults == null){//防止空指针
                                            expressResults = new ExpressInfoEntity.ResultsEntity();
                                        }

                                        PromptDialog.createExpress(context, "物流信息",
                                                expressResults.getExpressCompany(),
                                                expressResults.getExpressNo(),
                                                expressResults.getShipmentsTime()).show();
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(int i, String s, ErrorInfo errorInfo) {
                }
            });
        }
    }

    /**
     * Handles clicks on three views; the ViewBinder attaches it through debouncing listeners.
     */
    @OnClick({R.id.tv_cancel_reason,R.id.ll_gift_introduce,R.id.tv_weshare_hot_line})
    void OnClick(View v){
        switch (v.getId()){
            case R.id.tv_cancel_reason:
                // Chooses the request type from the same statuses that made this view visible in
                // showOrderDetail. Any other status sends nothing.
                if (results.getStatus() == OrderStatus.orderCancel){
                    loadCancelOrExpressInfo(0);
                } else if (results.getStatus() == OrderStatus.alreadyShipments || results.getStatus() == OrderStatus.alreadySuccess){
                    loadCancelOrExpressInfo(1);
                }
                break;
            case R.id.tv_weshare_hot_line:
                // Dials the customer service number returned by CustomerServicePhone.
                SystemUtils.call(context, CustomerServicePhone.getCustomerServicePhone(context));
                break;
            case R.id.ll_gift_introduce:
                if (results != null){
                    // GiftDetailActivity receives the product id under the key param.
                    Bundle bundle = new Bundle();
                    bundle.putString("param",results.getProductId());
                    ActivityUtils.startNewActivity(context, GiftDetailActivity.class, bundle);
                }
                break;
        }

    }


    /**
     * Returns the label with characters 0 to cnSize coloured gray_7. Callers pass the label's
     * character count, for example 3 for 数量：.
     */
    public SpannableString buildLabel(String label, int cnSize) {
        return SpannableTextHelper.createColorSpan(context, label, 0, cnSize, R.color.gray_7);
    }
}
