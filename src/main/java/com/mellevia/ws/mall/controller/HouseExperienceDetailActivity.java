package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.SystemUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.utils.DeviceDialogUtil;
import com.mellevia.ws.mall.utils.ProductButtons;
import com.mellevia.ws.mall.view.DeviceDialog;
import com.mellevia.ws.mall.view.ExperienceDetailContent;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.mall.ExchangeType;
import com.mellevia.ws.model.mall.HouseExperienceDetail;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.CustomerServicePhone;

import java.util.List;

/**
 * 度假屋体验详情。id 来自 extra "param"；下拉刷新重新加载；兑换先检查商城开关，
 * 再去确认订单（未登录时先登录）。
 */
public class HouseExperienceDetailActivity extends WBaseActivity {

    XMoveScrollView scrollView;
    Button exchangeButton;
    ExperienceDetailContent detailContent;
    DeviceDialog deviceDialog;

    String experienceId;
    HouseExperienceDetail detail;
    OrderInfo orderInfo = new OrderInfo();

    // Blocks repeated exchange clicks while the config request is pending
    boolean exchangeEnabled = true;

    Handler handler = new Handler();

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_experience_detail);
        scrollView = getView(R.id.sv_experience);
        exchangeButton = getView(R.id.btn_exchange);

        getView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeFinish();
                finish();
            }
        });

        detailContent = new ExperienceDetailContent(context);
        scrollView.setView(detailContent);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadDetail(experienceId);
            }

            @Override
            public void onLoadMore() {

            }
        });

        detailContent.setonPhoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    SystemUtils.call(context, getPhoneNumber());
                }
            }
        });
        detailContent.setonMatchingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceDialog != null) {
                    deviceDialog.show();
                }
            }
        });
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });

        experienceId = getIntent().getStringExtra("param");
        if (TextUtils.isEmpty(experienceId)) {
            LogManager.w("id is null");
            return;
        }
        loadDetail(experienceId);
    }

    private void loadDetail(String id) {
        requestManager.performRequest(Method.GET, WeshareApiUrls.getExperiencedDetailUrl(id), new RequestListener2() {
            @Override
            public void onSuccess(int code, String content) {
                stopRefreshing();
                final HouseExperienceDetail result = GsonUtils.fromJson(content, HouseExperienceDetail.class);
                if (result != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            detail = result;
                            bindDetail();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String msg, ErrorInfo error) {
                stopRefreshing();
            }
        });
    }

    private void stopRefreshing() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.stopRefresh();
                    scrollView.stopLoadMore();
                }
            }
        }, 100);
    }

    private void bindDetail() {
        detailContent.setPicture(detail.getPicture());
        detailContent.setName(detail.getName());
        detailContent.setRoomInfo(detail.getRoomNum(), detail.getHallNum(), detail.getWashroomNum(), detail.getArea(), detail.getLiveNum());
        detailContent.setAddress(detail.getAddress());
        detailContent.setMobile(detail.getMobile());
        detailContent.setIntegral(detail.getFirstIntegral(), (float) detail.getFirstMoney(), detail.getCouponAmount());
        detailContent.setOriginalPrice(detail.getOriginalPrice());

        boolean hasDevices = !isEmpty(detail.getElectricals()) || !isEmpty(detail.getDailyNecessities()) || !isEmpty(detail.getServices());
        detailContent.setMatchingTitleVisibility(hasDevices ? View.VISIBLE : View.GONE);
        if (deviceDialog == null) {
            deviceDialog = new DeviceDialog(context);
        }
        deviceDialog.bindDevices(DeviceDialogUtil.getElectricals(detail.getElectricals()),
                DeviceDialogUtil.getDailyNecessities(detail.getDailyNecessities()),
                DeviceDialogUtil.getServices(detail.getServices()));

        ProductButtons.updateButtonState(context, detail.getProdStatus(), exchangeButton);
        detailContent.loadDetailWeb(detail.getDetails());
    }

    private static boolean isEmpty(List<String> list) {
        return list == null || list.isEmpty();
    }

    private String getPhoneNumber() {
        if (TextUtils.isEmpty(detail.getMobile())) {
            return CustomerServicePhone.getCustomerServicePhone(context);
        }
        return detail.getMobile();
    }

    /**
     * Only the value "Y" of the shop switch leads on to ordering; a failed request shows nothing.
     */
    private void exchange() {
        if (detail != null && exchangeEnabled) {
            exchangeEnabled = false;
            ConfigLoader.requestConfig(context, ConfigLoader.pointShopOpenTime, new ConfigLoader.ConfigCallback() {
                @Override
                public void onConfig(boolean succeeded, CommonConfig config) {
                    if (succeeded) {
                        if ("Y".equals(config.getValue())) {
                            goToOrderConfirm();
                        } else {
                            ToastUtils.show(context, "很抱歉，暂不可兑换商品");
                        }
                    }
                    exchangeEnabled = true;
                }
            });
        }
    }

    /**
     * The order is cash plus points at the first price. When not logged in, the bundle goes to
     * LoginActivity with the confirm screen under IKEY_ORDER_LOGIN_CLASS.
     */
    private void goToOrderConfirm() {
        orderInfo.setExchangeType(ExchangeType.MIXED);
        orderInfo.setId(detail.getId());
        orderInfo.setTitle(detail.getName());
        orderInfo.setSubTitle(detailContent.buildRoomInfo(detail.getRoomNum(), detail.getHallNum(), detail.getWashroomNum(), detail.getArea(), detail.getLiveNum()));
        orderInfo.setIntegral(String.valueOf(detail.getFirstIntegral()));
        orderInfo.setMoney(NumberUtils.formatDouble(detail.getFirstMoney()));
        orderInfo.setFirstCouponNum(String.valueOf(detail.getFirstCouponNum()));
        orderInfo.setCouponAmount(NumberUtils.formatDouble(detail.getCouponAmount()));

        Bundle bundle = new Bundle();
        bundle.putSerializable("IKEY_ORDER_INFO", orderInfo);
        if (!LoginState.isLoginSucceed(mPreferences)) {
            bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", OrderExpConfirmActivity.class);
            ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
        } else {
            ActivityUtils.startNewActivity(context, OrderExpConfirmActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        if (deviceDialog != null) {
            deviceDialog.dismiss();
        }
        detailContent.initWebView();
        super.onDestroy();
        requestManager.cancelRequest();
    }
}
