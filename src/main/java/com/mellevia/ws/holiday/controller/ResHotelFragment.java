/*
 * Builds one scrolling page of recommendations for the current param. loadRecommend fetches a
 * single response, and showRecommend turns its hotel, estate and coupon lists into titled sections
 * inside a LinearLayout. The fragment's root is a pull-to-refresh scroll view that wraps the
 * content, and refresh is the only pull gesture that fetches. Each section's more link posts a
 * MessageEvent carrying the section id, and coupon rows open their detail page. Loading starts
 * from setParam when isLoad is set; otherwise it waits in pendingLoad until onResume.
 */
package com.mellevia.ws.holiday.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.TransferBaseFragment;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.holiday.binder.HouseDetailBinder;
import com.mellevia.ws.model.MessageEvent;
import com.mellevia.ws.model.ResCoupon;
import com.mellevia.ws.model.ResDetailInfo;
import com.mellevia.ws.model.ResRecommend;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.web.WebUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ResHotelFragment extends TransferBaseFragment {

    XMoveScrollView scrollView;
    View contentView;
    LinearLayout container;
    View emptyView;

    private String param;
    /**
     * Set when setParam arrives while isLoad is false; onResume then runs the deferred load once
     * and clears the flag.
     */
    private boolean pendingLoad;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No load starts in this method. Loading begins from setParam, from onResume with a
        // pending load, or from pull-to-refresh.
        autoLoad = false;

        // The scroll view is inflated with no parent, and the fragment layout is placed inside it
        // through setView below.
        scrollView = (XMoveScrollView) inflater.inflate(R.layout.tab_member_fragment_ui, null);
        contentView = setContentView(R.layout.fragment_res_hotel);

        this.container = (LinearLayout) contentView.findViewById(R.id.ll_container);
        emptyView = contentView.findViewById(R.id.v_null);

        // the pull-to-refresh scroll view wraps the content and becomes the fragment's root
        mView = scrollView;
        scrollView.setView(contentView);

        scrollView.setPullRefreshEnable(true);
        // Pull-up loading is off because the recommendation comes as one response; if onLoadMore
        // fires anyway it only ends the refresh state.
        scrollView.setPullLoadEnable(false);

        scrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadRecommend();
            }

            @Override
            public void onLoadMore() {
                stopRefresh();
            }
        });
    }

    public void loadRecommend() {
        requestManager.performRequest(Method.GET, ExchangeApiUrls.getRecommendUrl(param), new RequestListener2() {
            @Override
            public void onSuccess(int requestCode, String content) {
                // A reply that arrives before the section container exists is dropped, and in that
                // case the refresh is not stopped here.
                if (container != null) {

                    ResRecommend recommend = GsonUtils.fromJson(content, ResRecommend.class);
                    // showRecommend posts its work to the UI thread, so stopRefresh can run before
                    // the rows are built.
                    showRecommend(recommend);
                    stopRefresh();
                }
            }

            @Override
            public void onFailure(int requestCode, String content, ErrorInfo errorInfo) {
                stopRefresh();
            }
        });
    }

    /**
     * Rebuilds the container from scratch. Every earlier row is removed, then hotel, estate and
     * coupon sections are appended in that order, each row freshly inflated with no parent.
     */
    private void showRecommend(final ResRecommend recommend) {

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.removeAllViews();

                List<ResDetailInfo> hotels = recommend.getHotel();
                List<ResDetailInfo> estates = recommend.getHotailEstate();
                List<ResCoupon> coupons = recommend.getCoupon();

                // The empty view shows only when all three lists are null or empty; one non-empty
                // list is enough to hide it.
                if ((hotels == null || hotels.isEmpty()) &&
                        (estates == null || estates.isEmpty()) &&
                        (coupons == null || coupons.isEmpty())) {
                    emptyView.setVisibility(View.VISIBLE);

                } else {
                    emptyView.setVisibility(View.GONE);

                    LayoutInflater inflater = LayoutInflater.from(context);

                    if (hotels != null) {
                        for (int i = 0; i < hotels.size(); i++) {

                            View convertView = inflater.inflate(R.layout.item_res_hotel, null);
                            LinearLayout ll_more = (LinearLayout) convertView.findViewById(R.id.ll_more);

                            // Only the first row of a section carries the header with its title
                            // and more link; later rows hide it. Two hotels and one coupon give
                            // three rows, with headers on hotel row 0 and coupon row 0.
                            if (i == 0) {
                                ll_more.setVisibility(View.VISIBLE);
                                TextView tv_more_title = (TextView) convertView.findViewById(R.id.tv_more_title);
                                TextView tv_more_hint = (TextView) convertView.findViewById(R.id.tv_more_hint);
                                tv_more_title.setText("精品酒店");
                                tv_more_hint.setText("更多");

                                tv_more_hint.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Id 1 marks the hotel section; the estate section posts 2
                                        // and the coupon section posts 3.
                                        postMoreEvent(1);
                                    }
                                });

                            } else {
                                ll_more.setVisibility(View.GONE);
                            }

                            // Hotel and estate rows share the item_res_hotel layout and
                            // HouseDetailBinder; only the section title and the event id differ.
                            HouseDetailBinder.bindViewDetail(convertView, hotels.get(i));
                            container.addView(convertView);
                        }
                    }

                    if (estates != null) {
                        for (int i = 0; i < estates.size(); i++) {
                            View convertView = inflater.inflate(R.layout.item_res_hotel, null);
                            LinearLayout ll_more = (LinearLayout) convertView.findViewById(R.id.ll_more);

                            if (i == 0) {
                                ll_more.setVisibility(View.VISIBLE);
                                TextView tv_more_title = (TextView) convertView.findViewById(R.id.tv_more_title);
                                TextView tv_more_hint = (TextView) convertView.findViewById(R.id.tv_more_hint);
                                tv_more_title.setText("度假民宿");
                                tv_more_hint.setText("更多");

                                tv_more_hint.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        postMoreEvent(2);
                                    }
                                });

                            } else {
                                ll_more.setVisibility(View.GONE);
                            }

                            HouseDetailBinder.bindViewDetail(convertView, estates.get(i));

                            container.addView(convertView);
                        }
                    }

                    if (coupons != null) {
                        for (int i = 0; i < coupons.size(); i++) {
                            // Coupon rows use their own layout and are bound inline here instead
                            // of through a binder.
                            View convertView = inflater.inflate(R.layout.item_res_coupon_v2, null);
                            LinearLayout ll_more = (LinearLayout) convertView.findViewById(R.id.ll_more);

                            if (i == 0) {
                                ll_more.setVisibility(View.VISIBLE);
                                TextView tv_more_title = (TextView) convertView.findViewById(R.id.tv_more_title);
                                TextView tv_more_hint = (TextView) convertView.findViewById(R.id.tv_more_hint);
                                tv_more_title.setText("优惠券");
                                tv_more_hint.setText("更多");

                                tv_more_hint.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        postMoreEvent(3);
                                    }
                                });

                            } else {
                                ll_more.setVisibility(View.GONE);
                            }

                            ImageView iv_image = (ImageView) convertView.findViewById(R.id.ic_image);
                            ImageView iv_coupon = (ImageView) convertView.findViewById(R.id.iv_coupon);

                            // Declared final so this row's click listener can read the coupon's
                            // batch code.
                            final ResCoupon coupon = coupons.get(i);

                            ImageLoaderUtils.loadImage(coupon.getCouponPictureUrl(), iv_image, R.drawable.house);

                            final TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                            TextView tv_introduce = (TextView) convertView.findViewById(R.id.tv_introduce);
                            TextView tv_tour_b_price = (TextView) convertView.findViewById(R.id.tv_tour_b_price);
                            TextView tv_coupon_title = (TextView) convertView.findViewById(R.id.tv_coupon_title);
                            TextView tv_coupon_price = (TextView) convertView.findViewById(R.id.tv_coupon_price);
                            TextView tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);

                            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.ll_coupon_price);

                            tv_title.setText(coupon.getCouponName());
                            tv_introduce.setText(coupon.getCouponIntro());
                            tv_tour_b_price.setText(NumberUtils.formatNumberString(coupon.getCouponTourAmount()));

                            // The type check ignores case. Any other value, including null, takes
                            // the voucher branch with the red background and the deduction amount.
                            if ("consume".equalsIgnoreCase(coupon.getCouponType())) {
                                iv_coupon.setImageResource(R.mipmap.ic_blue_bg_coupon);

                                tv_coupon_title.setText("消费券");
                                layout.setVisibility(View.GONE);

                            } else {
                                iv_coupon.setImageResource(R.mipmap.ic_red_bg_coupon);

                                tv_coupon_title.setText("代金券");
                                // With no deduction amount, the unit label is hidden and the price
                                // text is cleared, so the price area shows neither a number nor a
                                // unit.
                                if (TextUtils.isEmpty(coupon.getDeductibleMonery())) {
                                    tv_unit.setVisibility(View.GONE);
                                    tv_coupon_price.setText(null);

                                } else {
                                    tv_unit.setVisibility(View.VISIBLE);
                                    tv_coupon_price.setText(NumberUtils.formatNumberString(coupon.getDeductibleMonery()));
                                }

                                layout.setVisibility(View.VISIBLE);
                            }

                            // Each coupon row opens that coupon's detail page, the same target the
                            // coupon list fragment opens on a tap.
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WebUtils.openWebView(context, ExchangeApiUrls.getCouponDetailsPageUrl(coupon.getBatchCode()));
                                }
                            });

                            container.addView(convertView);
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts on the default EventBus. The id is the only payload, and it names the section whose
     * more link was tapped.
     */
    private void postMoreEvent(int id) {
        EventBus.getDefault().post(new MessageEvent(id));
    }

    /**
     * Posts the stop to the UI thread; if the scroll view was never created there is nothing to
     * stop.
     */
    private void stopRefresh() {
        if (scrollView != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scrollView.stopRefresh();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so one setParam gives one deferred fetch even across
        // repeated resumes.
        if (pendingLoad) {
            pendingLoad = false;
            loadRecommend();
        }
    }

    @Override
    public void setParam(String param) {
        this.param = param;

        // A param set while isLoad is false is not dropped: it is kept and fetched on the next
        // onResume.
        if (isLoad) {
            loadRecommend();
        } else {
            pendingLoad = true;
        }
    }
}
