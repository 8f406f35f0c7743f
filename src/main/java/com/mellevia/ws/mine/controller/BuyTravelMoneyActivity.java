/*
 * onCreateProxy only sets the layout, starts BuyTravelMoney2Activity and finishes this screen. The
 * rest of the class describes the purchase flow. initContent loads the user's year-card dates, the
 * purchase quota and the clause link. loadTravelMoneyList fetches the face values, and
 * showMoneyOptions builds one row with a number picker for each value. Each picker change writes
 * that row's subtotal into propertyEntities under the row's list position, and refreshTotals then
 * sums every entry into totalMoney and totalTravelMoney. onClick checks those totals, the clause
 * checkbox, quotaLimit and year-card membership before submitExchangeOrder sends the totals to the
 * server and opens the payment screen.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.mine.TravelMoneyEntity;
import com.mellevia.ws.model.mine.TravelMoneyPropertyEntity;
import com.mellevia.ws.model.pay.PayCost;
import com.mellevia.ws.pay.PayHuanYouBiActivity;
import com.mellevia.ws.request.ApiNames;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.view.ActionClickSpan;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class implements OnLayoutChangeListener so that contentLayout can report height changes,
 * which are read as the soft keyboard opening or closing.
 */
@Deprecated
public class BuyTravelMoneyActivity extends WBaseActivity implements
        View.OnLayoutChangeListener {

    @Bind(R.id.tv_time)
    TextView timeView;

    @Bind(R.id.tv_total_travel_money)
    TextView totalTravelMoneyView;

    @Bind(R.id.cb_select_clause)
    CheckBox selectClauseView;

    @Bind(R.id.tv_clause)
    TextView clauseView;

    @Bind(R.id.ll_select_money_list)
    LinearLayout selectMoneyListView;

    @Bind(R.id.tv_money)
    TextView totalMoneyView;

    @Bind(R.id.tv_quota)
    TextView quoteView;

    @Bind(R.id.ll_content)
    FrameLayout contentLayout;

    @Bind(R.id.ll_time)
    LinearLayout timeLayout;

    @Bind(R.id.scroll_view)
    ScrollView scroll_view;

    /**
     * Holds the last list parsed by loadTravelMoneyList; it is null until that request succeeds.
     */
    List<TravelMoneyEntity> travelMoneyList;
    // 用户添加picker的管理
    List<AddSubNumberPicker> pickers = new ArrayList<AddSubNumberPicker>();
    // 选择的面值总旅游币
    private double totalTravelMoney;
    // 选择的面值总金额
    private double totalMoney;
    // 所有添加项统计
    SparseArray<TravelMoneyPropertyEntity> propertyEntities = new SparseArray<TravelMoneyPropertyEntity>();
    // 年卡有效期
    String yearCardEndTime = null;
    /**
     * Both dates come from the login-info response and are also saved to preferences.
     */
    String yearCardBeginTime = null;
    /**
     * Raw quota string from the "order.exchangeTour" config. It stays null until that config
     * loads; onClick then falls back to 5000 because parsing null throws.
     */
    String quotaLimit = null;

    /**
     * finish() runs straight after the next screen starts, so this screen closes at once and none
     * of the loaders below run from here.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buy_travel_money);
        ActivityUtils.startNewActivity(context,BuyTravelMoney2Activity.class);
        finish();
    }

    /**
     * The order of steps matters: the login request is asynchronous, so the layout listener, the
     * clause link and the zeroed totals are set up before its answer arrives. The quota request
     * then runs alongside it.
     */
    private void initContent() {
        LoginState.requestLoginInfo(context, new RequestListener2() {
            @Override
            public void onSuccess(int code, String data) {
                // The response is parsed on the callback thread; all view changes are posted to
                // the UI thread.
                final UserInfo userInfo = GsonUtils.fromJson(data, UserInfo.class);
                if (userInfo != null) {
                    yearCardBeginTime = userInfo.getYearCardMenberBeginTime();
                    yearCardEndTime = userInfo.getYearCardMenberEndTime();
                    mPreferences.setPrefString("PKEY_YEAR_CARD_BEGIN", yearCardBeginTime);
                    mPreferences.setPrefString("PKEY_YEAR_CARD_END", yearCardEndTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The validity row is shown only when the remaining days can be
                            // computed and the user is a member. onClick later uses the row's
                            // visibility as the membership test.
                            if (DateUtils.remainingDays(yearCardEndTime) != null && userInfo.isYearCardMenber()) {
                                timeLayout.setVisibility(View.VISIBLE);
                                SpannableTextHelper.setColorFromObject(context,
                                        timeView, DateUtils.toDateDot(yearCardBeginTime) + "-"
                                                + DateUtils.toDateDot(yearCardEndTime) + "(还剩" + DateUtils.remainingDays(yearCardEndTime) + "天)", "(");
                            } else {
                                timeLayout.setVisibility(View.GONE);
                            }
                            // When getIsOrNotBuy returns "Y", the clause link and the checkbox are
                            // hidden, but the box is checked first so that the clause test in
                            // onClick still passes.
                            if ("Y".equals(userInfo.getIsOrNotBuy())) {
                                clauseView.setVisibility(View.GONE);
                                selectClauseView.setChecked(true);
                                selectClauseView.setVisibility(View.GONE);
                            }
                        }
                    });

                }
            }

            // On failure nothing changes, so timeLayout keeps whatever visibility the layout gave
            // it.
            @Override
            public void onFailure(int code, String message, ErrorInfo errorInfo) {
            }
        });


        contentLayout.addOnLayoutChangeListener(this);
        // The span covers characters 3 to 9 of the clause text, because the end index 10 is
        // exclusive. The text must be at least 10 characters long, or setSpan throws. A tap on the
        // span opens the rules page in WebViewActivity, passing the URL under "param".
        setClickableText(clauseView, new SpannableString(clauseView.getText()),
                3, 10,
                new ActionClickSpan(
                        new ActionClickSpan.SpanActionListener() {

                            @Override
                            public void updateSpanPaint(TextPaint ds) {
                                ds.setColor(context.getResources().getColor(
                                        R.color.holiday_blue));
                                ds.setUnderlineText(true);
                            }

                            @Override
                            public void onSpanClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("param", ApiUrls.getCurrencyConstitutionPageUrl());
                                ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
                            }
                        }));
        // At this point propertyEntities is still empty, so both totals show 0.
        refreshTotals();
        loadExchangeRate();
    }

    private void loadExchangeRate() {
        // Only a successful load changes anything. The same config value goes into quotaLimit,
        // which onClick uses, and into quoteView for display.
        ConfigLoader.requestConfig(context, "order.exchangeTour", new ConfigLoader.ConfigCallback() {

            @Override
            public void onConfig(boolean isSuccess, final CommonConfig config) {
                if (isSuccess) {
                    quotaLimit = config.getValue();
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            quoteView.setText(config.getValue());
                        }
                    });
                }
            }
        });
    }

    /**
     * Both callback overloads dismiss the loading indicator, so it closes whether or not data came
     * back.
     */
    private void loadTravelMoneyList() {
        showLoading();
        requestManager.request("holiday.exchangeCardConf.query", Method.POST,
                ApiUrls.getApiCenterUrl2(), new ResultCallback() {

                    @Override
                    public void onResult(int code, String message,
                                          ResultInfo resultInfo) {
                        dismissLoading();
                    }

                    @Override
                    public void onResult(int code, String message, String data,
                                          ResultInfo resultInfo) {
                        dismissLoading();
                        // scroll_view is null once the views are unbound, so a late response does
                        // not touch a torn-down screen.
                        if (scroll_view != null) {
                            // A parse failure leaves the list null, and showMoneyOptions then
                            // returns without adding rows.
                            travelMoneyList = GsonUtils.fromJson(data,
                                    new TypeToken<List<TravelMoneyEntity>>() {
                                    }.getType());
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    showMoneyOptions(travelMoneyList);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 创建换游币订单
     */
    private void submitExchangeOrder() {
        // The check-in and check-out dates are both set to today's date.
        Map<String, String> params = new HashMap<String, String>();
        params.put("quantity", "" + ApiNames.getSingleQuantityValue());// 购买活动数量
        params.put("checkingInTime",
                DateUtils.formatDateDash(System.currentTimeMillis()));
        params.put("checkOutTime",
                DateUtils.formatDateDash(System.currentTimeMillis()));
        // 换款类型
        OrderPay.Exchange exchange = new OrderPay.Exchange();
        OrderPay.Exchange.MoneyEntity money = new OrderPay.Exchange.MoneyEntity();
        // Numbers become strings through concatenation, so a totalMoney of 100 is sent as "100.0".
        money.setValue(totalMoney + "");
        OrderPay.Exchange.Value tourCoin = new OrderPay.Exchange.Value();
        tourCoin.setValue(totalTravelMoney + "");
        OrderPay.Exchange.TypeEntity type = new OrderPay.Exchange.TypeEntity();
        type.setValue("3");
        exchange.setMoney(money);
        exchange.setTourCoin(tourCoin);
        exchange.setType(type);
        // The exchange object is sent as a JSON string inside a single form parameter.
        params.put("exchange", GsonUtils.toJson(exchange));
        showLoading();
        requestManager.request("payment.createOrderForExchangeTour", Method.POST,
                ApiUrls.getApiCenterUrl2(), params,
                new ResultCallback() {

                    @Override
                    public void onResult(int code, String message,
                                          ResultInfo resultInfo) {
                        dismissLoading();
                    }

                    @Override
                    public void onResult(int code, String message, String data,
                                          ResultInfo resultInfo) {
                        dismissLoading();
                        OrderDetail.ResultsEntity resultEntity = GsonUtils.fromJson(data,
                                OrderDetail.ResultsEntity.class);
                        // A positive platform amount is saved as a string; any other value clears
                        // the preference to null.
                        if (scroll_view != null && resultEntity != null) {
                            if (resultEntity.getProductPlatformMoney() > 0) {
                                mPreferences
                                        .setPrefString(
                                                "PKEY_PRODUCT_PLATFORM_MONEY",
                                                ""
                                                        + resultEntity
                                                        .getProductPlatformMoney());
                            } else {
                                mPreferences.setPrefString(
                                        "PKEY_PRODUCT_PLATFORM_MONEY", null);
                            }
                            // PayCost passes the same totals that were submitted, plus the
                            // server's transaction number, to PayHuanYouBiActivity under
                            // "IKEY_PAY_COST". This screen is not finished, so going back returns
                            // here.
                            Bundle bundle = new Bundle();
                            PayCost payCost = new PayCost();
                            payCost.setPayMoney("" + totalMoney);
                            payCost.setTransactionNo(resultEntity
                                    .getTransactionNo());
                            payCost.setTravelMoney("" + totalTravelMoney);
                            bundle.putSerializable("IKEY_PAY_COST",
                                    payCost);
                            ActivityUtils.startNewActivity(context,
                                    PayHuanYouBiActivity.class, bundle);
                        }
                    }
                });
    }

    /**
     * 显示换游币面值选项列表
     */
    private void showMoneyOptions(final List<TravelMoneyEntity> travelMoneyList) {
        // Each call appends rows and pickers without clearing the earlier ones, and it reuses the
        // same propertyEntities keys.
        if (travelMoneyList == null || travelMoneyList.isEmpty()) return;
        for (int i = 0; i < travelMoneyList.size(); i++) {
            final TravelMoneyEntity entity = travelMoneyList.get(i);
            // A null entry gets no row and no propertyEntities entry.
            if (entity != null) {
                final TravelMoneyPropertyEntity property = new TravelMoneyPropertyEntity();
                // Keyed by list position. The listeners below use the same key, so each
                // picker updates only its own entry.
                propertyEntities.put(i, property);
                View v = View.inflate(context, R.layout.travel_money_item, null);
                TextView tv_travel_money = (TextView) v
                        .findViewById(R.id.tv_travel_money);
                tv_travel_money.setText(NumberUtils.formatDouble(entity
                        .getRechargeDeno()));
                TextView tv_sale_price = (TextView) v
                        .findViewById(R.id.tv_sale_price);
                tv_sale_price.setText(NumberUtils.formatDouble(entity
                        .getSalePrice()));
                AddSubNumberPicker picker = (AddSubNumberPicker) v
                        .findViewById(R.id.asnp_picker);
                // Every row starts at 0, so it adds nothing to the totals until the user changes
                // it; counts are capped at 999.
                picker.setDefaultNumber(0);
                picker.setMaxLimit(999);
                picker.setEditable(true);
                final int position = i;
                // This listener handles the add and subtract buttons; the text listener below
                // handles typed input. Both feed updateItemTotals with the same position.
                picker.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {

                    @Override
                    public void onCountChanged(int num) {
                        updateItemTotals(num, position, entity);
                    }
                });
                picker.setTextChangedListener(new AddSubNumberPicker.TextChangeListener() {

                    @Override
                    public void onTextChanged(String content) {
                        // Empty text is ignored while the user is editing, so the row keeps its
                        // previous subtotal.
                        if (!TextUtils.isEmpty(content)) {
                            int num = Integer.parseInt(content);
                            updateItemTotals(num, position, entity);
                        }
                    }
                });
                // The pickers are kept so that onLayoutChange can refill the empty ones when the
                // keyboard closes.
                pickers.add(picker);
                selectMoneyListView.addView(v);
            }
        }
    }

    /**
     * 更新单项的价格
     *
     * @param num    选择个数
     * @param position 位置
     * @param entity 数据实体类
     */
    private void updateItemTotals(int num, int position, TravelMoneyEntity entity) {
        // The row's subtotals are replaced, not added to. For example, 3 items with a salePrice of
        // 95 and a rechargeDeno of 100 store 285 and 300. refreshTotals then recomputes the grand
        // totals from every row.
        propertyEntities.get(position).setTotalMoney(num * entity.getSalePrice());
        propertyEntities.get(position).setTotalTravelMoney(
                num * entity.getRechargeDeno());
        refreshTotals();
    }

    /**
     * 刷新数据
     */
    private void refreshTotals() {
        // Both totals are rebuilt from zero on each call, so repeated updates never add a row
        // twice. The loop reads keys 0 to size()-1, so it needs every position in that range to
        // hold an entry. For example, rows holding 285/300 and 50/50 give a totalMoney of 335 and
        // a totalTravelMoney of 350.
        totalTravelMoney = 0;
        totalMoney = 0;
        for (int i = 0; i < propertyEntities.size(); i++) {
            totalTravelMoney += propertyEntities.get(i).getTotalTravelMoney();
            totalMoney += propertyEntities.get(i).getTotalMoney();
        }
        totalTravelMoneyView.setText(NumberUtils.formatDouble(totalTravelMoney));
        SpannableTextHelper.setPriceWithYuan(context,
                totalMoneyView, "应付金额：", totalMoney);
    }

    @OnClick(R.id.btn_pay)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // The checks run in this order and stop at the first failure: something selected,
                // clause accepted, within quota, then membership.
                if (totalMoney <= 0) {
                    ToastUtils.show(context, "请至少选择一项换游币面值");
                    return;
                }
                if (!selectClauseView.isChecked()) {
                    ToastUtils.show(context, "请阅读悦途假日换游币使用规则并接受");
                    return;
                }
                // If quotaLimit is null or not a number, the exception is caught and 5000 stays as
                // the limit.
                double limit = 5000;
                try {
                    limit = Double.valueOf(quotaLimit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The test is strict, so a total equal to the limit is allowed. With quotaLimit
                // "3000", a total of 3500 is rejected and a total of 3000 passes.
                if (totalMoney > limit) {
                    ToastUtils.show(context, "您购买的换游币超过上限，请重新认购");
                    return;
                }
                // isShown is true only when timeLayout and all its ancestors are visible.
                // initContent makes it visible only for members whose remaining days can be
                // computed. Otherwise, confirming the prompt opens PurchaseTourCardActivity.
                if (timeLayout.isShown()) {
                    submitExchangeOrder();
                } else {
                    PromptDialog.create(context, null, "您还不是通惠卡会员，是否先成为悦途通惠卡会员？", false).setCancelText("不用了").
                            setOkListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    ActivityUtils.startNewActivity(context, PurchaseTourCardActivity.class);
                                }
                            }).show();
                }
                break;
        }
    }

    private void setClickableText(final TextView textView,
                                  SpannableString string, int start, int end, ClickableSpan span) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span outside it.
        string.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(string);
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The handler is created with the activity on the main thread, so its delayed scroll runs
     * there. onDestroy clears it.
     */
    private Handler handler = new Handler();

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 布局变矮（软键盘弹出）时向上滚动内容
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > 100) {
            // Any pending scroll is dropped, so that several shrinks in a row scroll only once.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (scroll_view != null) {
                        // The scroll waits 150 ms so that it happens after the resized layout
                        // settles, and it moves the content up by the h_74 dimension.
                        scroll_view.scrollBy(
                                0,
                                (int) context.getResources().getDimension(
                                        R.dimen.h_74));
                    }
                }
            }, 150);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > 100) {
            // 软键盘收起时，数量为空的输入框恢复为1
            for (int i = 0; i < pickers.size(); i++) {
                // The edit text is checked rather than a stored count, because empty input was
                // ignored in the text listener and so never updated the row.
                if (TextUtils
                        .isEmpty(pickers.get(i).getContentEdit().getText().toString())) {
                    pickers.get(i).setDefaultNumber(1);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the keyboard on pause keeps it from staying open over whatever screen comes next.
        KeyboardUtils.hideActivitySoftInput(context);
    }

    @Override
    protected void onDestroy() {
        // Pending scroll runnables are removed before the views go away, so none of them runs
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
