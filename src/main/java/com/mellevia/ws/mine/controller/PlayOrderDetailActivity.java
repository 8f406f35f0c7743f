/*
 * Shows the details of one play order. onCreateProxy sets the layout and calls loadPlayOrder,
 * which reads the order id from the launching intent and fetches the order with an authenticated
 * GET while a loading dialog is shown. A non-empty response is parsed into playOrder, and on the
 * UI thread bindOrderDetail fills in the house info, stay dates, contact, order id and time,
 * status text and comment button. playOrder stays null until that parse, so onClick checks it
 * before opening the house detail screen, while the hotline click needs no order.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.mine.adapter.ContactInfoAdapter;
import com.mellevia.ws.mine.model.ContactInfo;
import com.mellevia.ws.mine.model.InstantRushCottage;
import com.mellevia.ws.mine.model.PlayOrderEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单详情
 */
public class PlayOrderDetailActivity extends WBaseActivity {
    @Bind(R.id.ll_list)
    LinearLayoutForListView listView;
    @Bind(R.id.sriv_image)
    SelectableRoundedImageView imageView;
    @Bind(R.id.tv_house_name)
    TextView textViewHouseName;
    @Bind(R.id.tv_house_address)
    TextView textViewHouseAddress;
    @Bind(R.id.tv_orderCheckedIn)
    TextView textViewOrderCheckedIn;
    @Bind(R.id.btn_commentStatus)
    Button buttonCommentStatus;
    @Bind(R.id.tv_play_order_list_item_unit)
    TextView textViewUnit;
    @Bind(R.id.tv_jianshu)
    TextView textViewJianshu;

    // 几天、入住时间、离店时间 等信息
    @Bind({R.id.tv_earliest_check_in_time, R.id.tv_late_check_out_time, R.id.tv_total_days, R.id.tv_check_in_time, R.id.tv_check_out_time})
    List<TextView> textViewCheckLists;
    // 订单编号、时间
    @Bind({R.id.tv_order_id, R.id.tv_place_an_order_time})
    List<TextView> textViewOrders;


    /**
     * 一个订单
     */
    private PlayOrderEntity playOrder;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout is set before the request starts, so the views exist when the response is
        // shown.
        setContentView(R.layout.play_order_detail_activity);

        loadPlayOrder();
    }

    /**
     * 获取服务器订单信息
     */
    private void loadPlayOrder() {
        Intent intent = getIntent();
        if (null != intent) {
            // The key matches the one PlayOrderFragment.onItemClick writes into the bundle when a
            // row is clicked.
            String playOrderId = intent.getExtras().getString("IKEY_PLAY_ORDER_ID");
            // Both callbacks dismiss this dialog, so it closes whether the request succeeds or
            // fails.
            LoadingDialog2.showDefault(context);
            new AuthHttpRequest(PlayOrderDetailActivity.this).performRequest(Method.GET, ApiUrls.getInstantRushOrderUrl(playOrderId), new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, String responseString) {
                    // Dismissing first closes the dialog even when the body is empty and nothing
                    // is shown.
                    LoadingDialog2.dismissDialog(context);

                    if (!TextUtils.isEmpty(responseString)) {
                        playOrder = GsonUtils.fromJson(responseString, PlayOrderEntity.class);
                        // runOnUiThread runs the view updates at once when already on the UI
                        // thread and posts them otherwise.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If parsing yields null, the screen keeps its layout defaults.
                                if (null != playOrder) {
                                    bindOrderDetail();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, String responseString, ErrorInfo error) {
                    // On failure only the dialog closes; playOrder stays null and the views stay
                    // unfilled.
                    LoadingDialog2.dismissDialog(context);
                }
            });
        }
    }

    private void bindOrderDetail() {
        // 房源信息
        bindHouseInfo();
        // 入住时间信息
        bindCheckTimes();
        // 绑定订单ID和时间
        bindOrderIds();
        // 状态
        String status = PlayOrderEntity.getOrderStatusText(playOrder.getOrderStatus(), playOrder.isProfileStatus(), playOrder.isOrderCheckedIn());
        // The status text is derived by PlayOrderEntity.getOrderStatusText from order status,
        // profile status and checked-in flag together.
        textViewOrderCheckedIn.setText(status);

        // 评论按钮
        String commentStatus = playOrder.getCommentStatus();
        // The button shows only when all three hold: checked in, comment status "YES" and order
        // status "DEFAULT"; for example, checked in with "NO" hides it. Constants come first in
        // equals, so a null status hides the button.
        if (playOrder.isOrderCheckedIn() && "YES".equals(commentStatus) && "DEFAULT".equals(playOrder.getOrderStatus())) {
            // 显示评论按钮
            buttonCommentStatus.setVisibility(View.VISIBLE);
        } else {
            // 隐藏评论按钮
            buttonCommentStatus.setVisibility(View.GONE);
        }
    }

    /**
     * 房源信息
     */
    private void bindHouseInfo() {
        // Every level from schedule to cottage to resort must be present. If any is null, the
        // image, name, unit, address and room count are all left unset.
        InstantRushCottage instantRushCottage = playOrder.getInstantRushCottageSchedule();
        if (null != instantRushCottage) {
            InstantRushCottage.RushCottage rushCottage = instantRushCottage.getInstantRushCottage();
            if (null != rushCottage) {
                InstantRushCottage.CottageInfo cottageInfo = rushCottage.getCottage();
                if (null != cottageInfo) {
                    InstantRushCottage.ResortEntity resortEntity = rushCottage.getResort();
                    if (null != resortEntity) {
                        imageView.setCornerRadiiDP(4, 4, 4, 4);
                        // The loader gets the cottage's default image URL together with
                        // R.drawable.house.
                        ImageLoaderUtils.loadImage(cottageInfo.getDefaultImage(), imageView, R.drawable.house);

                        textViewHouseName.setText(resortEntity.getName());
                        textViewUnit.setText(cottageInfo.getUnit());
                        textViewHouseAddress.setText(resortEntity.getAddress());

                        // The room count is fixed text for one room, whatever the order contains.
                        textViewJianshu.setText("1间");

                    }
                }
            }
        }
    }

    /**
     * 绑定订单ID和时间
     */
    private void bindOrderIds() {

        String orderId = playOrder.getId();
        // An empty id or date leaves that view's text as it is; otherwise the value fills the
        // format string resource.
        if (!TextUtils.isEmpty(orderId)) {
            textViewOrders.get(0).setText(String.format(getString(R.string.order_id), orderId));
        }
        String time = playOrder.getCreateDate();
        if (!TextUtils.isEmpty(time)) {
            textViewOrders.get(1).setText(String.format(getString(R.string.place_an_order_time), time));
        }
    }

    /**
     * 入住时间信息
     */
    private void bindCheckTimes() {
        // With no schedule, nothing below runs: no dates, nights, contact list or fixed 12:00
        // rows.
        InstantRushCottage instantRushCottage = playOrder.getInstantRushCottageSchedule();
        if (null != instantRushCottage) {

            // Each date row is shown only when its string is non-empty. The value is parsed by
            // DateUtils.parseDateTime and re-formatted from its millisecond time with
            // formatDateSlashAlt.
            if (!TextUtils.isEmpty(instantRushCottage.getStartTime())) {
                textViewCheckLists.get(3).setVisibility(View.VISIBLE);
                Date checkinDate = DateUtils.parseDateTime(instantRushCottage.getStartTime());
                textViewCheckLists.get(3).setText(DateUtils.formatDateSlashAlt(checkinDate.getTime()));
            }


            if (!TextUtils.isEmpty(instantRushCottage.getEndTime())) {
                textViewCheckLists.get(4).setVisibility(View.VISIBLE);
                Date checkoutDate = DateUtils.parseDateTime(instantRushCottage.getEndTime());
                textViewCheckLists.get(4).setText(DateUtils.formatDateSlashAlt(checkoutDate.getTime()));
            }

            // dayCnt is a string used as is; for example "3" gives "共3晚", three nights in total.
            if (!TextUtils.isEmpty(instantRushCottage.getDayCnt())) {
                textViewCheckLists.get(2).setVisibility(View.VISIBLE);

                String totalDays = "";
                if (!TextUtils.isEmpty(instantRushCottage.getDayCnt())) {
                    totalDays = instantRushCottage.getDayCnt();
                }
                textViewCheckLists.get(2).setText("共" + totalDays + "晚");
            }

            // The contact list holds one entry built from the customer's name and mobile. Because
            // it sits inside the schedule check, a missing schedule also leaves the list without
            // an adapter.
            if (playOrder.getCustomer() != null) {
                List<ContactInfo> contactInfoList = new ArrayList<ContactInfo>();
                ContactInfo contactInfo = new ContactInfo(playOrder.getCustomer().getName(), playOrder.getCustomer().getMobile());
                contactInfoList.add(contactInfo);
                ContactInfoAdapter contactInfoAdapter = new ContactInfoAdapter(this, contactInfoList);
                listView.setAdapter(contactInfoAdapter);
            }


            // 最早入住时间
            textViewCheckLists.get(0).setVisibility(View.VISIBLE);
            // The earliest check-in and latest check-out are the fixed time "12:00" put into
            // format string resources. They are shown whenever a schedule exists.
            textViewCheckLists.get(0).setText(String.format(getString(R.string.earliest_check_in_time), "12:00"));
            // 最晚离店时间
            textViewCheckLists.get(1).setVisibility(View.VISIBLE);
            textViewCheckLists.get(1).setText(String.format(getString(R.string.late_check_out_time), "12:00"));
        }
    }

    @OnClick({R.id.tv_hot_line_counseling, R.id.ll_hot_house})
    void onClick(View view) {
        switch (view.getId()) {
            // 热线咨询
            case R.id.tv_hot_line_counseling:
                // The hotline dialog does not depend on the order, so it works before the load
                // finishes.
                new CallDialogHelper(this).showDefaultCallDialog();
                break;

            // 跳转到房源详情
            case R.id.ll_hot_house:

                // the order may not be loaded yet
                InstantRushCottage instantRushCottage = null != playOrder ? playOrder.getInstantRushCottageSchedule() : null;
                // Navigation needs a loaded order with a schedule, rush cottage and resort that
                // has a non-empty id; if any is missing, the click does nothing.
                if (null != instantRushCottage) {
                    if (null != instantRushCottage.getInstantRushCottage()) {
                        if (null != instantRushCottage.getInstantRushCottage().getResort()) {

                            String id = instantRushCottage.getInstantRushCottage().getResort().getId();

                            if (null != id && !TextUtils.isEmpty(id)) {
                                Bundle bundle = new Bundle();
                                // The resort id is passed to HouseDetailActivity under the key
                                // "param".
                                bundle.putString("param", id);

                                ActivityUtils.startNewActivity(context, HouseDetailActivity.class, bundle);
                                // finish closes this detail screen after the house screen starts,
                                // so going back does not return here.
                                finish();
                            }

                        }

                    }

                }
                break;
        }
    }

}
