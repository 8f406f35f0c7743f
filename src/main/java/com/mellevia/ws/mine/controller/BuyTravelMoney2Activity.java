/*
 * Loads purchase settings from the server, builds one row with a count picker for each coin
 * denomination plus a matching summary row, keeps running money and coin totals, and creates an
 * order before opening the payment screen. Control runs onCreateProxy, then initViews,
 * loadCardConfig, bindCardInfo and addCardItems; each picker change goes through updateItem to
 * updateTotals, and the buy button goes through onClick to submitOrder. The rows share
 * travelMoneyMap, whose entries are summed into totalMoney and totalTravelMoney. uInfo stays null
 * until the settings arrive, and both the buy button and the card checkbox do nothing until then.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.mine.TravelMoneyPropertyEntity;
import com.mellevia.ws.model.mine.UInfoEntity;
import com.mellevia.ws.model.pay.PayCost;
import com.mellevia.ws.pay.PayHuanYouBiActivity;
import com.mellevia.ws.request.ApiNames;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.view.ActionClickSpan;
import com.mellevia.ws.view.TravelMoneyPopupWindow;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyTravelMoney2Activity extends WBaseActivity {

    /**
     * Created in initViews; shown under the card row once the user confirms giving up the card.
     */
    TravelMoneyPopupWindow cardPopup; //会员卡弹框
    /**
     * Built in bindCardInfo after the settings load; while it is null, cb_buy clicks are ignored.
     */
    PromptDialog confirmDialog; //会员卡确认弹框

    /**
     * ll_u_difference 换游币差额
     */
    @Bind(R.id.ll_u_difference)
    LinearLayout ll_u_difference;

    /**
     * tv_u_balance 换游币余额
     */
    @Bind(R.id.tv_u_balance)
    TextView tv_u_balance;

    /**
     * tv_u_difference 换游币差额
     */
    @Bind(R.id.tv_u_difference)
    TextView tv_u_difference;

    /**
     * ll_buy_card 购买会员卡
     */
    @Bind(R.id.ll_buy_card)
    LinearLayout ll_buy_card;

    /**
     * tv_card_price 会员卡价格
     */
    @Bind(R.id.tv_card_price)
    TextView tv_card_price;

    /**
     * cb_buy 是否购买会员卡
     */
    @Bind(R.id.cb_buy)
    CheckBox cb_buy;

    /**
     * tv_give_u 赠送的换游币
     */
    @Bind(R.id.tv_give_u)
    TextView tv_give_u;

    /**
     * tv_proportion 换游币价格比例
     */
    @Bind(R.id.tv_proportion)
    TextView tv_proportion;

    /**
     * tv_quota 单次购买额度
     */
    @Bind(R.id.tv_quota)
    TextView tv_quota;

    /**
     * ll_select_money_list 选择列表
     */
    @Bind(R.id.ll_select_money_list)
    LinearLayout ll_select_money_list;

    /**
     * LinearLayout ll_u_list 换游币列表
     */
    @Bind(R.id.ll_u_list)
    LinearLayout ll_u_list;

    /**
     * tv_get_u 获得换游币数
     */
    @Bind(R.id.tv_get_u)
    TextView tv_get_u;

    /**
     * cb_select_clause 使用规则复选框
     */
    @Bind(R.id.cb_select_clause)
    CheckBox cb_select_clause;

    /**
     * tv_clause 使用规则
     */
    @Bind(R.id.tv_clause)
    TextView tv_clause;

    /**
     * tv_price 应付总额
     */
    @Bind(R.id.tv_price)
    TextView tv_price;

    /**
     * ll_get_u 获得换游币
     */
    @Bind(R.id.ll_get_u)
    LinearLayout ll_get_u;

    /**
     * headView 自定义头部
     */
    @Bind(R.id.hv_head)
    HeadView headView;

    /**
     * tv_be_write 年卡会员购买提示
     */
    @Bind(R.id.tv_be_write)
    TextView tv_be_write;

    private double difference = 0; //用户的换游币差额
    private String myUBalance; //我的换游币余额


    /**
     * Holds one entry per card, keyed by its index in cardList, and for non-members a gift entry
     * at key cardList.size(). updateTotals reads keys 0 to size()-1, so the keys must stay
     * contiguous from 0.
     */
    SparseArray<TravelMoneyPropertyEntity> travelMoneyMap = new SparseArray<TravelMoneyPropertyEntity>();
    /**
     * Count and total labels of the summary rows, appended in card order so a list index equals
     * the card's position.
     */
    List<TextView> countViews = new ArrayList<>();
    List<TextView> totalViews = new ArrayList<>();

    /**
     * The denomination list from the settings with nulls removed; its size is also the key of the
     * gift entry.
     */
    List<UInfoEntity.CardListBean> cardList;

    /**
     * The checks run in order and the first one that fails shows a toast and stops: settings not
     * loaded, nothing priced, a non-member whose coins are only the gift, rules not accepted, or
     * over the limit.
     */
    @OnClick(R.id.tv_buy)
    void onClick() {
        if (uInfo == null) {
            return;
        }

        // For a non-member totalMoney already includes the card price, so this check alone does
        // not catch an empty selection.
        if (totalMoney <= 0) {
            ToastUtils.show(context, "请至少选择一项换游币面值");
            return;
        }

        // Example: gift 50 and no denominations picked gives totalTravelMoney 50, which is not
        // above 50, so the purchase is refused even though totalMoney holds the card price.
        if (!uInfo.isYearCardMenber() && cb_buy.getVisibility() == View.VISIBLE && totalTravelMoney <= uInfo.getPresentCurrency()) {
            ToastUtils.show(context, "请至少选择一项换游币面值");
            return;
        }

        if (!cb_select_clause.isChecked()) {
            ToastUtils.show(context, "请阅读我享度假换游币使用规则并接受");
            return;
        }

        // The limit stays 5000 when getExchangeTour does not parse as a number, including when it
        // is null.
        double limit = 5000;
        try {
            limit = Double.valueOf(uInfo.getExchangeTour());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uInfo.isYearCardMenber()) {
            if (totalMoney > limit) {
                ToastUtils.show(context, "您购买的换游币超过上限，请重新认购");
                return;
            }
        } else {
            // For non-members the card price is taken off first, so the limit covers coins only.
            // Example: limit 5000, card price 100, totalMoney 5080 gives 4980, which passes.
            if (totalMoney - uInfo.getExchangeCardYearPrice() > limit) {
                ToastUtils.show(context, "您购买的换游币超过上限，请重新认购");
                return;
            }
        }

        //跳转支付
        if (uInfo.isYearCardMenber()) {//已经购买了年卡，就只创建换游币订单
            // Members already hold a card, so false creates a coins-only order; true for
            // non-members makes the order cover both the card and the coins.
            submitOrder(false);
        } else {
            submitOrder(true);

        }
    }

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // initViews uses the view fields, so it runs after the layout is set.
        setContentView(R.layout.activity_buy_travel_money_2);

        initViews();
    }

    private void initViews() {
        // Extras are optional. With them, the balance and shortfall row is shown and difference is
        // read from "param". Without them, the row is hidden and difference stays 0, which is
        // still sent as buyCurrency.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ll_u_difference.setVisibility(View.VISIBLE);
            // getDouble gives 0.0 when a present bundle has no "param".
            difference = bundle.getDouble("param");
            myUBalance = bundle.getString("IKEY_MY_U");
            tv_u_balance.setText(NumberUtils.formatNumberString(myUBalance));
            tv_u_difference.setText(NumberUtils.formatDouble(difference));
        } else {
            ll_u_difference.setVisibility(View.GONE);
        }

        // The header's back button asks first; only the OK button finishes the activity.
        headView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptDialog.create(context, null, "您的购买还未完成，是否确认返回？")
                        .setOkText("是")
                        .setCancelText("否")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .show();
            }
        });

        //设置协议点击效果
        setClickableSpan(tv_clause, new SpannableString(tv_clause.getText()), 3,
                10, new ActionClickSpan(new ActionClickSpan.SpanActionListener() {
                    @Override
                    public void onSpanClick() {
                        // Tapping the span opens WebViewActivity with the rules page URL passed
                        // under "param".
                        Bundle bundle = new Bundle();
                        bundle.putString("param", WeshareApiUrls
                                .getCurrencyConstitutionPageUrl());
                        ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateSpanPaint(TextPaint ds) {
                        // Draws the span blue and underlined so it reads as a link.
                        ds.setColor(context.getResources().getColor(R.color.holiday_blue));
                        ds.setUnderlineText(true);
                    }
                }));

        cardPopup = new TravelMoneyPopupWindow(context);

        //复选框点击事件
        cb_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null) {
                    // The tap has already toggled the box, so unchecked here means the user tried
                    // to untick it. The box is ticked back and the decision is left to the dialog.
                    if (!cb_buy.isChecked()) {
                        cb_buy.setChecked(true);
                        confirmDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After confirming, the popup is anchored to the card row and made
                                // non-focusable.
                                if (cardPopup != null) {
                                    cardPopup.showAtView(ll_buy_card);
                                    cardPopup.setFocusable(false);
                                    // Only the "是" button actually unchecks the box. The gift
                                    // check in onClick applies whether or not the box is checked.
                                    cb_buy.setChecked(false);

                                }
                            }
                        });

                        confirmDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing "否" keeps the box ticked.
                                cb_buy.setChecked(true);
                            }
                        });
                        confirmDialog.show();
                    } else {
                        // Ticking the box again closes the popup, making it focusable first.
                        if (cardPopup != null) {
                            cardPopup.setFocusable(true);
                            cardPopup.dismissMenu();
                        }
                    }
                }
            }
        });
        loadCardConfig();
    }

    /**
     * Null until the settings call returns a parsable body; onClick and the row building both read
     * it.
     */
    private UInfoEntity uInfo;

    /**
     * 加载会员卡配置
     */
    private void loadCardConfig() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The server receives the shortfall as buyCurrency, as formatted by formatDouble.
        params.put("buyCurrency", NumberUtils.formatDouble(difference)); //传递换游币差额


        // On failure only the loading indicator is cleared, so uInfo stays null and the buy button
        // and card checkbox stay inert.
        requestManager.request("holiday.exchangeCardConf.getConfigInfo", Method.POST, WeshareApiUrls.getApiCenterUrl2(), params,
                new ResultCallback() {
                    @Override
                    public void onResult(int code, String message, String response, ResultInfo resultInfo) {
                        dismissLoading();
                        // A body that parses to null leaves the screen without any card rows.
                        uInfo = GsonUtils.fromJson(response, UInfoEntity.class);
                        if (uInfo != null) {
                            // bindCardInfo changes views, so it is run through runOnUiThread,
                            // which runs it at once if the callback is already on that thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bindCardInfo();
                                }
                            });
                        }
                    }

                    @Override
                    public void onResult(int code, String message, ResultInfo resultInfo) {
                        dismissLoading();
                    }
                }
        );

    }

    /**
     * Runs only with a non-null uInfo. It fills the price, gift, quota and rate texts, builds
     * confirmDialog's message from the card price and gift, then cleans cardList and builds the
     * rows.
     */
    private void bindCardInfo() {
        // Members hide the card purchase row; addCardItems also leaves out the gift entry for
        // them.
        if (uInfo.isYearCardMenber()) {
            ll_buy_card.setVisibility(View.GONE);
        } else {
            ll_buy_card.setVisibility(View.VISIBLE);
        }
        tv_card_price.setText(NumberUtils.formatDouble(uInfo.getExchangeCardYearPrice()));
        tv_give_u.setText(NumberUtils.formatDouble(uInfo.getPresentCurrency()));
        tv_be_write.setText("成为" + NumberUtils.formatDouble(uInfo.getExchangeCardYearPrice()) + "元年卡会员才可购买换游币");
        confirmDialog = PromptDialog.create(context,
                null,
                "购买" + NumberUtils.formatDouble(uInfo.getExchangeCardYearPrice()) + "元我享通惠卡即可获赠"
                        + NumberUtils.formatDouble(uInfo.getPresentCurrency())
                        + "换游币，是否确定放弃？"+ "\n成为"+ NumberUtils.formatDouble(uInfo.getExchangeCardYearPrice())+"元年卡会员才可购买换游币",
                false);
        confirmDialog.setOkText("是");
        confirmDialog.setCancelText("否");
        //点击外边区域不消失
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setKeyListener(new PromptDialog.OnKeyDownListener() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                return false;
            }
        });


        // The quota text shows the same getExchangeTour value that onClick parses as the purchase
        // limit.
        tv_quota.setText("一次性购买金额不超过" + NumberUtils.formatNumberString(uInfo.getExchangeTour()));
        tv_proportion.setText("1人民币=" + uInfo.getPriceRate() + "换游币");
        // When getIsOrNotBuy is "Y", the rules box and its text are hidden and the box is
        // pre-ticked, so onClick's rules check passes without any action from the user.
        if("Y".equals(uInfo.getIsOrNotBuy())){
            cb_select_clause.setVisibility(View.GONE);
            tv_clause.setVisibility(View.GONE);
            cb_select_clause.setChecked(true);
        }else{
            cb_select_clause.setVisibility(View.VISIBLE);
            tv_clause.setVisibility(View.VISIBLE);
        }


        // An absent list becomes an empty one so that removeAll can run. With no cards,
        // addCardItems returns at once, so no gift row is added and the totals stay 0.
        cardList = uInfo.getCardList();
        if (cardList == null || cardList.size() == 0) {
            cardList = new ArrayList<>();
        }
        // Null entries are dropped, so card positions, map keys and rows stay contiguous.
        cardList.removeAll(Collections.singleton(null));

        addCardItems();
    }

    /**
     * 添加用户的换游币面值列表
     */

    private void addCardItems() {
        // Returning here also skips the gift entry and updateTotals, so onClick's totalMoney check
        // blocks any purchase.
        if (cardList == null || cardList.isEmpty()) {
            return;
        }

        // For each card, a picker row goes into ll_u_list, a summary row goes into
        // ll_select_money_list at the same index, and a map entry is stored at key i.
        for (int i = 0; i < cardList.size(); i++) {
            final UInfoEntity.CardListBean card = cardList.get(i);
            if (card == null) {
                continue;
            }
            final TravelMoneyPropertyEntity property = new TravelMoneyPropertyEntity();
            travelMoneyMap.put(i, property);

            View view = View.inflate(context, R.layout.new_travel_money_item, null);

            TextView tv_travel_money = (TextView) view.findViewById(R.id.tv_travel_money);
            //换游面额
            tv_travel_money.setText(NumberUtils.formatDouble(card.getRechargeDeno()) + "换游币");
            TextView tv_sale_price = (TextView) view.findViewById(R.id.tv_sale_price);
            //换游币对应的价格
            tv_sale_price.setText("¥" + NumberUtils.formatDouble(card.getSalePrice()));

            AddSubNumberPicker picker = (AddSubNumberPicker) view.findViewById(R.id.asnp_picker);
            /**
             * 设置加，灰加，减减，灰减图标
             */
            picker.setIcon(R.mipmap.ic_add_new, R.mipmap.ic_un_add_new, R.mipmap.ic_sub_new, R.mipmap.ic_sub_gray_new);
            //数字颜色
            picker.setNumberTextColor(R.color.gray_3);
            //默认显示数字
            picker.setDefaultNumber(card.getDefaultNum());
            //最大依次购买限制
            picker.setMaxLimit(999);
            // The index is captured so the listener updates this card's entry, summary row and
            // labels.
            final int position = i;
            /**
             * 设置数字改变监听
             */
            picker.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {
                @Override
                public void onCountChanged(int count) {
                    updateItem(count, position, card);
                }
            });

            //结算列表
            final View selectView = View.inflate(context, R.layout.new_travel_money_select_item, null);
            TextView tv_select_u = (TextView) selectView.findViewById(R.id.tv_select_u);
            TextView tv_select_number = (TextView) selectView.findViewById(R.id.tv_select_number);
            TextView tv_select_total_u = (TextView) selectView.findViewById(R.id.tv_select_total_u);

            tv_select_u.setText(NumberUtils.formatDouble(card.getRechargeDeno()) + "换游币");

            // Example: count 2, denomination 100, price 10 shows "X 2" and 200, and the entry
            // holds money 20 and coins 200. A count of 0 only hides the row.
            if (picker.getCount() > 0) {
                selectView.setVisibility(View.VISIBLE);
                tv_select_number.setText("X " + picker.getCount());
                tv_select_total_u.setText(NumberUtils.formatDouble(picker.getCount() * card.getRechargeDeno()));
                travelMoneyMap.get(i).setTotalMoney(picker.getCount() * card.getSalePrice());
                travelMoneyMap.get(i).setTotalTravelMoney(picker.getCount() * card.getRechargeDeno());

            } else {
                selectView.setVisibility(View.GONE);
            }

            // Labels are appended for every card whatever its count, so list index stays equal to
            // position.
            countViews.add(tv_select_number);
            totalViews.add(tv_select_total_u);
            ll_u_list.addView(view);
            // Card summary rows come before the gift row, so getChildAt(position) in updateItem
            // reaches the card's own row.
            ll_select_money_list.addView(selectView);
        }

        // For non-members this adds a gift row with no count and an entry at key cardList.size()
        // holding the card price as money and the gift as coins, so both totals include the card.
        // Example: price 100, gift 50 and one 200-coin item at 20 give totalMoney 120 and
        // totalTravelMoney 250.
        if (!uInfo.isYearCardMenber()) {
            //结算列表中的会员赠送项
            final View selectView = View.inflate(context, R.layout.new_travel_money_select_item, null);
            TextView tv_select_u = (TextView) selectView.findViewById(R.id.tv_select_u);
            TextView tv_select_number = (TextView) selectView.findViewById(R.id.tv_select_number);
            TextView tv_select_total_u = (TextView) selectView.findViewById(R.id.tv_select_total_u);
            tv_select_number.setVisibility(View.GONE);
            tv_select_total_u.setText(NumberUtils.formatDouble(uInfo.getPresentCurrency()));
            tv_select_u.setText(NumberUtils.formatDouble(uInfo.getExchangeCardYearPrice()) + "元会员赠送");
            ll_select_money_list.addView(selectView);

            final TravelMoneyPropertyEntity property = new TravelMoneyPropertyEntity();
            travelMoneyMap.put(cardList.size(), property);
            travelMoneyMap.get(cardList.size()).setTotalTravelMoney(uInfo.getPresentCurrency());
            travelMoneyMap.get(cardList.size()).setTotalMoney(uInfo.getExchangeCardYearPrice());

        }

        // Computes the first totals once every entry exists, including default counts.
        updateTotals();

    }

    /**
     * Both totals are reset and recomputed by updateTotals; onClick checks them and submitOrder
     * sends them.
     */
    private double totalTravelMoney; //总共换游币
    private double totalMoney; //总共金额

    /**
     * 根据数量更新控件
     */
    private void updateItem(int count, int position, UInfoEntity.CardListBean bean) {
        if (count > 0) {
            ll_select_money_list.getChildAt(position).setVisibility(View.VISIBLE);
            countViews.get(position).setText("X " + count);
            totalViews.get(position).setText(NumberUtils.formatDouble(count * bean.getRechargeDeno()));
        } else {
            ll_select_money_list.getChildAt(position).setVisibility(View.GONE);
        }
        travelMoneyMap.get(position).setTotalMoney(count * bean.getSalePrice());
        travelMoneyMap.get(position).setTotalTravelMoney(count * bean.getRechargeDeno());


        updateTotals();
    }

    /**
     * Sums entries by key from 0 to size()-1. SparseArray.get returns null for a missing key, so a
     * gap in the keys would throw here. Example: entries (20, 200) and gift (100, 50) give 120 and
     * 250.
     */
    private void updateTotals() {
        totalTravelMoney = 0;
        totalMoney = 0;
        for (int i = 0; i < travelMoneyMap.size(); i++) {
            totalTravelMoney += travelMoneyMap.get(i).getTotalTravelMoney();
            totalMoney += travelMoneyMap.get(i).getTotalMoney();
        }
        // The coins row is hidden when no coins are counted, for example for a member with every
        // count at 0.
        if (totalTravelMoney > 0) {
            ll_get_u.setVisibility(View.VISIBLE);
            tv_get_u.setText(NumberUtils.formatDouble(totalTravelMoney));
        } else {
            ll_get_u.setVisibility(View.GONE);
        }
        SpannableTextHelper.setPriceWithYuan(context, tv_price, "应付总额：", totalMoney);
    }


    /**
     * 提交订单
     */
    private void submitOrder(final boolean isYearCard) {
        Map<String, String> params = new HashMap<>();
        params.put("quantity", "" + ApiNames.getSingleQuantityValue());
        params.put("checkingInTime", DateUtils.formatDateDash(System.currentTimeMillis()));
        params.put("checkOutTime", DateUtils.formatDateDash(System.currentTimeMillis()));
        OrderPay.Exchange exchange = new OrderPay.Exchange();
        OrderPay.Exchange.MoneyEntity moneyEntity = new OrderPay.Exchange.MoneyEntity();
        // String concatenation uses Double's text form, so 120 is sent as "120.0".
        moneyEntity.setValue("" + totalMoney);
        OrderPay.Exchange.Value moneyValue = new OrderPay.Exchange.Value();
        if (isYearCard) {
            // The gift comes with the card, so it is removed from the coins ordered. Example: 250
            // - 50 = 200 coins, while the money value 120 still includes the card.
            moneyValue.setValue("" + (totalTravelMoney - uInfo.getPresentCurrency()));
        } else {
            moneyValue.setValue("" + totalTravelMoney);
        }

        OrderPay.Exchange.TypeEntity typeEntity = new OrderPay.Exchange.TypeEntity();
        typeEntity.setValue("3");
        exchange.setMoney(moneyEntity);
        exchange.setTourCoin(moneyValue);
        exchange.setType(typeEntity);
        params.put("exchange", GsonUtils.toJson(exchange));
        showLoading();
        // The API name follows isYearCard, matching the choice made in onClick.
        String apiName = isYearCard ? "payment.createOrderForCardYearAndExchangeTour" : "payment.createOrderForExchangeTour";
        this.requestManager.request(apiName, Method.POST, WeshareApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int i, String s, String content, ResultInfo resultInfo) {
                dismissLoading();

                // If parsing gives null, nothing happens beyond clearing the loading indicator.
                OrderDetail.ResultsEntity resultEntity = GsonUtils.fromJson(content, OrderDetail.ResultsEntity.class);
                if (resultEntity != null) {

                    // A positive platform amount is saved as text; otherwise the preference is set
                    // to null so no earlier value remains.
                    if(resultEntity.getProductPlatformMoney()>0){
                        mPreferences.setPrefString("PKEY_PRODUCT_PLATFORM_MONEY",""+resultEntity.getProductPlatformMoney());
                    }else{
                        mPreferences.setPrefString("PKEY_PRODUCT_PLATFORM_MONEY",null);
                    }
                    Bundle params = new Bundle();
                    PayCost payCost = new PayCost();
                    //设置支付金额
                    payCost.setPayMoney(totalMoney+"");
                    payCost.setTransactionNo(resultEntity.getTransactionNo());
                    // Card orders pass the card price to the payment screen, and coins-only orders
                    // pass the coin total instead.
                    if(isYearCard){
                        payCost.setYearCardPrice(uInfo.getExchangeCardYearPrice()+"");
                    }else{
                        payCost.setTravelMoney(totalTravelMoney+"");
                    }
                    params.putSerializable("IKEY_PAY_COST", payCost);
                    ActivityUtils.startNewActivity(context, PayHuanYouBiActivity.class, params);
                }
            }

            @Override
            public void onResult(int i, String s, ResultInfo resultInfo) {
                // On failure the user stays on this screen with the selection unchanged.
                dismissLoading();
            }
        });

    }

    /**
     * 给文本的指定区间设置可点击效果
     */
    private void setClickableSpan(TextView view, SpannableString text, int start, int end, ClickableSpan span) {
        // The range 3 to 10 needs a text of at least 10 chars, or setSpan throws.
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set after the span is applied, and LinkMovementMethod lets the span receive
        // taps.
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
