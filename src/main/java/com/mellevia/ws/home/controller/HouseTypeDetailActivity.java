/*
 * Shows the details of one cottage house type. onCreateProxy sets the layout and fires a GET
 * request for the id passed in the launching Intent. When a non-empty response arrives it is
 * parsed into houseTypeEntity, and showDetail then fills the title, gallery, price, layout,
 * deposit, other-cottage strip and gift packs on the UI thread. houseTypeEntity is shared by the
 * display code and the click handler, and stays null until the response is parsed, so actions that
 * need it do nothing before then. Tapping another cottage opens a new copy of this activity with
 * that cottage's id.
 */
package com.mellevia.ws.home.controller;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.feature.model.PhotosEntity;
import com.mellevia.ws.home.adapter.HouseDepositAdapter;
import com.mellevia.ws.home.model.CottageEntity;
import com.mellevia.ws.home.model.HouseTypeEntity;
import com.mellevia.ws.home.model.ResortType;
import com.mellevia.ws.home.view.DrawableTextView;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.GalleryImage;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型详情
 */
public class HouseTypeDetailActivity extends WBaseActivity {
    @Bind(R.id.hv_head)
    HeadView headView;
    @Bind(R.id.gi_house_type_image)
    GalleryImage galleryImage;
    @Bind(R.id.shlv_house_type_detail_deposit_more)
    ScrollHorizontalListView moreHorizontalListView;
    @Bind(R.id.tv_more_title)
    TextView textViewMore;
    @Bind(R.id.tv_deposit_total)
    TextView textViewDepositTotal;
    @Bind(R.id.tv_resort)
    TextView textViewResort;            // 类型
    @Bind(R.id.tv_introduce)
    TextView textViewIntroduce;         // 介绍
    @Bind(R.id.tv_saleCount)
    TextView textViewSaleCount;         // 已售份数
    @Bind(R.id.ll_already_sold)
    LinearLayout linearLayoutAlreadySale; // 是否显示已售份数
    @Bind(R.id.ll_detail_deposit_more)
    LinearLayout linearLayoutMore;
    @Bind(R.id.tv_area)
    TextView textViewArea;              // 面积
    @Bind(R.id.tv_totalPrice)
    TextView textViewTotalPrice;         // 单价
    @Bind(R.id.tv_unit)
    TextView textViewUnit;              // 几室几厅
    @Bind(R.id.tv_deposit)
    TextView textViewDeposit;           // 订金
    @Bind(R.id.tv_resort_name)
    TextView textViewResortName;        // 名字
    @Bind(R.id.ll_house_type_detail_deposit_info)
    LinearLayout linearLayoutDepositInfo;
    @Bind(R.id.btn_deposit_pay_deposit)
    Button mBtnDeposit;              // 支付订金
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind({R.id.tv_deposit_discount, R.id.tv_deposit_fund, R.id.tv_deposit_integral})
    List<DrawableTextView> textViews;

    /**
     * Parsed detail from the server. It is written in the request callback and read by showDetail
     * and onClick, so it is null before the response.
     */
    HouseTypeEntity houseTypeEntity;
    /**
     * Kept as a field so the item click listener can look up the tapped cottage by position.
     */
    List<CottageEntity> cottageList;
    /**
     * Held in a field so the OK listener created in onClick can dismiss the same dialog it belongs
     * to.
     */
    private PromptDialog dialog;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout is set before the request starts, so the views exist by the time the response
        // is shown.
        setContentView(R.layout.home_house_type_detail_activity);
        requestDetail();
    }

    /**
     * 请求数据
     */
    private void requestDetail() {
        // The id comes from the extra IKEY_HOUSE_COTTAGE_ID, which is the same key this activity
        // writes when it opens itself for another cottage. A missing or empty id becomes "", so
        // the URL builder always receives a non-null string.
        String cottageId = null;
        Intent intent = getIntent();
        if (intent != null) {
            cottageId = intent.getExtras().getString("IKEY_HOUSE_COTTAGE_ID");
        }
        if (TextUtils.isEmpty(cottageId)) {
            cottageId = "";
        }

        AuthHttpRequest request = new AuthHttpRequest(this);
        request.performRequest(Method.GET, WeshareApiUrls.getCottageDetailUrl(cottageId),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // A null headView means the views are not bound or have been released by
                        // unbind, so the response is ignored. An empty body is also ignored, and
                        // houseTypeEntity keeps its old value.
                        if (headView != null && !TextUtils.isEmpty(response)) {
                            houseTypeEntity = GsonUtils.fromJson(response, HouseTypeEntity.class);
                            // Parsing happens in the callback, but the view updates in showDetail
                            // are posted to the UI thread, because Android views must be changed
                            // there.
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run() {
                                    showDetail();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String responseString, ErrorInfo errorInfo) {

                    }
                });
    }

    /**
     * 显示数据
     */
    private void showDetail() {
        if (houseTypeEntity == null || headView == null) {
            return;
        }

        // The title is the room layout when any room, hall or bathroom count is positive, and the
        // house type's name otherwise.
        if (houseTypeEntity.getCountF() > 0 || houseTypeEntity.getCountT() > 0 || houseTypeEntity.getCountW() > 0) {
            headView.setTitle(houseTypeEntity.getUnit());
        } else
            headView.setTitle(houseTypeEntity.getName());

        List<PhotosEntity> photos = houseTypeEntity.getPhotos();

        // 设置头图及图片数量
        galleryImage.setShowCount(true);
        // The gallery gets one URL per photo, in the entity's order.
        galleryImage.setImageUrl(buildPhotoUrls());
        galleryImage.setTextCountBackgroundDrawable(R.drawable.general_gray2_bg);

        // The resort type code is turned into a label. An empty label hides the type view rather
        // than showing a blank.
        String resortType = ResortType.getType(houseTypeEntity.getResortType());
        if (TextUtils.isEmpty(resortType)) {
            textViewResort.setVisibility(View.GONE);
        } else {
            textViewResort.setText(resortType);
        }

        // If the introduction is empty, the view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(houseTypeEntity.getIntroduce())) {
            textViewIntroduce.setText(houseTypeEntity.getIntroduce());
        }

        // The "already sold" row appears only for a positive count, which is filled into the
        // house_type_detail_saled_fen format.
        if (houseTypeEntity.getSaledCount() <= 0) {
            linearLayoutAlreadySale.setVisibility(View.GONE);
        } else {
            linearLayoutAlreadySale.setVisibility(View.VISIBLE);
            textViewSaleCount.setText(String.format(getString(R.string.house_type_detail_saled_fen),
                    houseTypeEntity.getSaledCount()));
        }


        textViewArea.setText(String.format(getString(R.string.pingfang), houseTypeEntity.getArea()));

        // A total price of 0 means no price yet: the price shows the fixed "价格待定" text and tvCount
        // is hidden. Any non-zero value is formatted with min_unit_price.
        if (houseTypeEntity.getTotalPrice() != 0) {
            tvCount.setVisibility(View.VISIBLE);
            textViewTotalPrice.setText(String.format(getString(R.string.min_unit_price), houseTypeEntity.getTotalPrice()));
        } else
        {
            tvCount.setVisibility(View.GONE);
            textViewTotalPrice.setText("价格待定");
        }

        // Each count shows as its number when positive and as "-" otherwise, followed by its unit
        // character. For example, rooms 2, halls 1 and baths 0 give "2室1厅-卫".
        StringBuffer unitText = new StringBuffer();
        String rooms = (houseTypeEntity.getCountF() > 0 ? houseTypeEntity.getCountF()+"" : "-");
        String halls = (houseTypeEntity.getCountT() > 0 ? houseTypeEntity.getCountT()+"" : "-");
        String baths = (houseTypeEntity.getCountW() > 0 ? houseTypeEntity.getCountW()+"" : "-");
        rooms += "室";
        halls += "厅";
        baths += "卫";
        unitText.append(rooms + halls + baths);
        textViewUnit.setText(unitText);
        // A deposit of 0 or less disables the pay button and greys it out, so onClick never sees a
        // tap to order a house type without a deposit. A positive deposit enables the button with
        // the orange background and shows the RMB prefix followed by the amount.
        if (houseTypeEntity.getDeposit() <= 0) {
            mBtnDeposit.setEnabled(false);
            mBtnDeposit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray_bg));
            textViewDeposit.setText("价格待定");
        } else {
            mBtnDeposit.setEnabled(true);
            mBtnDeposit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_orange_bg));
            textViewDeposit.setText(getString(R.string.house_type_detail_RMB) + houseTypeEntity.getDeposit());
        }


        cottageList = houseTypeEntity.getOtherCottageList();
        // The "more" section is hidden when there are no other cottages. Otherwise the horizontal
        // list gets an adapter, and the title is formatted with the cottage count.
        if (cottageList == null || cottageList.isEmpty()) {
            linearLayoutMore.setVisibility(View.GONE);
        } else {
            moreHorizontalListView.setAdapter(new HouseDepositAdapter(this, cottageList));
            textViewMore.setText(String.format(getString(R.string.house_type_detail_deposit_more), cottageList.size()));
            moreHorizontalListView.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object object, int position) {
                    // The tapped cottage's id is passed under the same key that requestDetail
                    // reads, so the new screen loads that cottage.
                    if (cottageList == null || cottageList.isEmpty() || cottageList.get(position) == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("IKEY_HOUSE_COTTAGE_ID", cottageList.get(position).getId());
                    ActivityUtils.startNewActivity(context, HouseTypeDetailActivity.class, bundle);
                }
            });
        }
        // The displayed name is the resort name, plus a space and the formatted house type name
        // when that name is non-empty.
        String name = DisplayUtils.nullToEmpty(houseTypeEntity.getResortName());
        if (!TextUtils.isEmpty(houseTypeEntity.getName())) {
            name += " " + String.format(getString(R.string.more_deposit_name), houseTypeEntity.getName());
        }
        textViewResortName.setText(name);

        showGiftPacks();
    }

    /**
     * Fills the deposit gift section. Only showDetail calls it, after its null check, so
     * houseTypeEntity is set here.
     */
    private void showGiftPacks() {
        // An empty gift amount hides the whole deposit info block. The text "0" hides only the
        // total line, and the gift pack list is still processed.
        if (!TextUtils.isEmpty(houseTypeEntity.getGiftPackAmnt())) {
            String giftPackAmnt = houseTypeEntity.getGiftPackAmnt();
            if ("0".equals(giftPackAmnt)) {
                textViewDepositTotal.setVisibility(View.GONE);
            } else {
                String deposit = String.format(getString(R.string.house_type_detail_deposit_one), giftPackAmnt);
                SpannableStringBuilder ssb = new SpannableStringBuilder(deposit);
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                // Both spans start at the first "￥" in the formatted text and cover 1 + the
                // amount's length characters. For amount "500" that is four characters, the symbol
                // plus the three digits when they follow it directly. Those characters are drawn
                // black and bold.
                ssb.setSpan(new ForegroundColorSpan(Color.BLACK), deposit.indexOf("￥"), deposit.indexOf("￥") + giftPackAmnt.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(span, deposit.indexOf("￥"), deposit.indexOf("￥") + giftPackAmnt.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewDepositTotal.setText(ssb);
            }

            List<String> giftPacks = houseTypeEntity.getGiftPacks();
            if (giftPacks != null && !giftPacks.isEmpty()) {
                // Entry i goes to text view i, in the order discount, fund, integral. An empty
                // entry is skipped, so its view keeps the visibility the layout gave it.
                for (int i = 0; i < giftPacks.size(); i++) {
                    if (TextUtils.isEmpty(giftPacks.get(i))) {
                        continue;
                    }
                    textViews.get(i).setVisibility(View.VISIBLE);
                    textViews.get(i).setText(giftPacks.get(i));
                }
            } else {
                // With no gift packs, all three gift text views are hidden.
                for (DrawableTextView textView : textViews) {
                    textView.setVisibility(View.GONE);
                }
            }
        } else {
            linearLayoutDepositInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the four clickable views, told apart by id. Taps reach this method through the
     * debounced listeners set up by the view binder.
     */
    @OnClick({R.id.iv_subscription_process, R.id.tv_free_consultation, R.id.iv_hint, R.id.btn_deposit_pay_deposit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_subscription_process:
                // 认购流程
                Bundle bundle = new Bundle();
                // Opens the subscription-process page in the web view activity, passing its URL
                // and title under the keys that activity reads.
                bundle.putString("param", WeshareApiUrls.getBuyLinePageUrl());
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "认购流程");
                ActivityUtils.startNewActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.tv_free_consultation:
                CallDialogHelper call = new CallDialogHelper(this);
                // The call dialog is created on every tap, but it is only shown once the detail
                // has loaded and supplies a phone number.
                if (houseTypeEntity != null) {
                    call.showCallDialog(houseTypeEntity.getPhoneNumber());
                }
                break;
            case R.id.btn_deposit_pay_deposit:
                if (houseTypeEntity != null) {
                    Bundle orderBundle = new Bundle();
                    // Opens order confirmation for the current cottage's id. The button is only
                    // enabled when the deposit is positive.
                    orderBundle.putString("IKEY_HOUSE_COTTAGE_ID", houseTypeEntity.getId());
                    ActivityUtils.startNewActivity(context, OrderConfirmActivity.class, orderBundle);
                }
                break;
            case R.id.iv_hint:
                String message = getString(R.string.house_type_detail_hint);
                // Shows a fixed hint message in a prompt dialog whose OK button only dismisses it.
                dialog = PromptDialog.create(context, message);
                dialog.setOkText("知道了");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Returns the photo URLs in order, or an empty list when no detail has been loaded.
     */
    private List<String> buildPhotoUrls() {
        List<String> urls = new ArrayList<String>();
        List<PhotosEntity> photos;
        if (houseTypeEntity != null) {
            photos = houseTypeEntity.getPhotos();
            for (PhotosEntity photo : photos) {
                urls.add(photo.getUrl());
            }
        }
        return urls;
    }

}
