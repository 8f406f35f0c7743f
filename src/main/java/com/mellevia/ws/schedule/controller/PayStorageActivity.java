/*
 * Lets a user pay an order amount from one of their stored-value cards. The order amount, the coin
 * text, the card entity, the pay coin and a transaction number arrive in the launching intent's
 * extras. initView sizes the card list, shows the first card's price breakdown and handles card
 * taps. The selection lives in checkedStates, which the adapter seeds and the tap handler
 * rewrites. refreshPriceDisplay recomputes the fee and price for the chosen card and enables
 * paying only when that card's balance covers the price. Paying posts the selected card plus an
 * exchange JSON.
 */
package com.mellevia.ws.schedule.controller;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.utils.StringUtils;
import com.core.common.widget.pull.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mine.controller.BuyTravelMoney2Activity;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.schedule.PayStorageEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.view.CheckImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 储值用户支付页面
 */

public class PayStorageActivity extends WBaseActivity {

    @Bind(R.id.ll_not_balance)
    LinearLayout ll_not_balance;
    @Bind(R.id.tv_my_u)
    TextView tv_my_u;
    @Bind(R.id.tv_cha_u)
    TextView tv_cha_u;
    @Bind(R.id.lv_list)
    ListView lv_list;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_u)
    TextView tv_u;
    @Bind(R.id.tv_order_u)
    TextView tv_order_u;
    @Bind(R.id.tv_poundage)
    TextView tv_poundage;
    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.ll_poundage)
    LinearLayout ll_poundage;
    @Bind(R.id.ll_order)
    LinearLayout ll_order;
    @Bind(R.id.ll_total)
    LinearLayout ll_total;
    @Bind(R.id.tv_pay)
    TextView tv_pay;

    /**订单支付货币*/
    private double amount = 0;
    /**
     * Null when the extras lack it; debitCards then stays empty, so initView never calls
     * refreshPriceDisplay, which reads this entity's rates.
     */
    PayStorageEntity storageEntity;
    List<PayStorageEntity.DebitCardListBean> debitCards = new ArrayList<>();
    DebitCardAdapter cardAdapter;
    /**
     * Position-keyed selection flags created by DebitCardAdapter's constructor; whenever the list
     * is non-empty exactly one entry is true.
     */
    SparseArray<Boolean> checkedStates;
    private String myCoin;
    private String payCoin;
    private double usefulBalance;               //可用余额
    private double poundage;                    //手续费
    private double totalAmount;                 //总共需要余额
    private double payPrice;                    //支付金额
    private String transactionNo;               //交易号

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_storage);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getDouble returns 0 when "param" is absent, so amount stays zero without that extra.
            amount = bundle.getDouble("param");
            myCoin = bundle.getString("IKEY_MY_U");
            storageEntity = (PayStorageEntity) bundle.getSerializable("IKEY_STORAGE");
            payCoin = bundle.getString("IKEY_PAY_U");
            transactionNo = bundle.getString("IKEY_TRANSACTION_NO");
        }
        if (storageEntity != null) {
            debitCards = storageEntity.getDebitCardList();
        }
        // The adapter wraps this same list, so a position in the ListView indexes debitCards
        // directly.
        cardAdapter = new DebitCardAdapter(context, debitCards);
        lv_list.setAdapter(cardAdapter);
        // When the space left under the h_343 offset is below h_300, the list takes that space
        // only if more cards exist than h_83 rows fit. For example, with 250 px left and h_83 at
        // 83 px, 250/83 is 3 by integer division, so four cards fix the height at 250 px while
        // three wrap. With more room, over three cards are capped at h_300.
        int height = PhoneUtils.getScreenHeight(context) - getResources().getDimensionPixelSize(R.dimen.h_343);
        // This cast requires lv_list's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lv_list.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (height < getResources().getDimensionPixelSize(R.dimen.h_300)) {
            if (debitCards.size() > height / getResources().getDimensionPixelSize(R.dimen.h_83)) {
                layoutParams.height = height;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            if (debitCards.size() > 3) {
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.h_300);
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        lv_list.setLayoutParams(layoutParams);

        tv_my_u.setText(myCoin);
        tv_cha_u.setText(NumberUtils.formatDouble(amount));
        if (!debitCards.isEmpty()) {
            // Card 0 is the one the adapter pre-checks, so the first breakdown matches the first
            // selection.
            refreshPriceDisplay(debitCards.get(0));
        }

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tap on the already-checked card skips the reset and the recompute.
                if (!checkedStates.get(position)) {
                    // Every flag is cleared before the tapped one is set, so only one card stays
                    // selected.
                    for (int j = 0; j < debitCards.size(); j++) {
                        checkedStates.put(j, false);
                    }
                    checkedStates.put(position, true);
                    cardAdapter.notifyDataSetChanged();
                    refreshPriceDisplay(debitCards.get(position));
                }
            }
        });
    }

    /**刷新价格面板数据*/
    private void refreshPriceDisplay(PayStorageEntity.DebitCardListBean debitCard) {
        // The fee is amount times the fee rate, rounded up; total is amount plus fee; price is
        // total divided by the price rate, rounded up. For example, amount 150, fee rate 0.25 and
        // price rate 8 give fee ceil(37.5)=38, total 188 and price ceil(23.5)=24. Paying is
        // enabled only if 24 does not exceed the card's usable balance.
        usefulBalance = debitCard.getAppUsefulBalance();
        //计算手续费
        poundage = Math.ceil(amount * storageEntity.getDebitFeeRate());
        tv_poundage.setText(NumberUtils.formatDouble(poundage));
        totalAmount = poundage + amount;
        payPrice = Math.ceil(totalAmount / storageEntity.getPriceRate());
        // tv_order_u, tv_u and tv_money are written only in this branch, so when the balance falls
        // short their hidden rows keep earlier values.
        if (payPrice <= usefulBalance) {
            ll_not_balance.setVisibility(View.GONE);
            ll_total.setVisibility(View.VISIBLE);
            ll_order.setVisibility(View.VISIBLE);
            ll_poundage.setVisibility(View.VISIBLE);

            tv_poundage.setText(NumberUtils.formatDouble(poundage));
            tv_order_u.setText(NumberUtils.formatDouble(amount));
            tv_u.setText(NumberUtils.formatDouble(totalAmount));
            tv_money.setText(NumberUtils.formatDouble(payPrice));
            tv_pay_price.setTextColor(context.getResources().getColor(R.color.color_price));
            tv_pay.setBackgroundColor(context.getResources().getColor(R.color.main));
            tv_pay.setClickable(true);

        } else {
            ll_not_balance.setVisibility(View.VISIBLE);
            ll_total.setVisibility(View.GONE);
            ll_order.setVisibility(View.GONE);
            ll_poundage.setVisibility(View.GONE);
            tv_pay_price.setTextColor(context.getResources().getColor(R.color.gray_c));
            tv_pay.setBackgroundColor(context.getResources().getColor(R.color.gray_c));
            tv_pay.setClickable(false);

        }
        // Written in both branches, so the required price shows even when the balance is too low.
        tv_pay_price.setText("¥" + NumberUtils.formatDouble(payPrice));
    }

    @OnClick({R.id.tv_pay, R.id.tv_recharge, R.id.tv_phone})
    void onCLick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // With no checked card there is nothing to pay from, so no request is sent.
                if (cardAdapter.getSelectedCard() == null) {
                    return;
                }
                // The loading indicator is hidden in both result callbacks of payWithStorage.
                showLoading();
                payWithStorage();
                break;
            case R.id.tv_recharge:
                Bundle bundle = new Bundle();
                // Recharge is handed the same amount and coin text, under the same keys this
                // screen reads at start.
                bundle.putDouble("param", amount);
                bundle.putString("IKEY_MY_U", myCoin);
                ActivityUtils.startNewActivity(context, BuyTravelMoney2Activity.class, bundle);
                break;
        }
    }

    /**
     * 借记卡（储值卡）支付
     */
    private void payWithStorage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("transaction_no", transactionNo);//订单交易号
        params.put("paymentChannelCode", "platformmoneypay");//支付通道编码
        params.put("appType", "APP");
        params.put("debitCardNo", cardAdapter.getSelectedCard().getCardNo());
        params.put("debitCardId", cardAdapter.getSelectedCard().getId());

        // The exchange JSON carries two values: the pay coin from IKEY_PAY_U, normalized by
        // formatNumberString, and the order amount formatted from amount.
        OrderPay.Exchange exchange = new OrderPay.Exchange();
        OrderPay.Exchange.Value tourCoin = new OrderPay.Exchange.Value();
        OrderPay.Exchange.Value debitCard = new OrderPay.Exchange.Value();
        tourCoin.setValue(NumberUtils.formatNumberString(payCoin));
        debitCard.setValue(NumberUtils.formatDouble(amount));
        exchange.setTourCoin(tourCoin);
        exchange.setDebitCard(debitCard);
        params.put("exchange", GsonUtils.toJson(exchange));
        params.put("hotelName", cardAdapter.getSelectedCard().getHotelName());
        params.put("cardType", cardAdapter.getSelectedCard().getCardType());
        // The callback with an error-message argument hides the loading indicator and opens
        // StoragePaySuccessActivity; the other callback only hides the loading indicator.
        requestManager.request("payment.v2.payDebitCard", Method.POST,
                WeshareApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
                    @Override
                    public void onResult(int resultCode, String errorMsg, String result, ResultInfo resultInfo) {
                        dismissLoading();
                        ActivityUtils.startNewActivity(context, StoragePaySuccessActivity.class);
                    }

                    @Override
                    public void onResult(int resultCode, String result, ResultInfo resultInfo) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Description: 储值卡列表适配器
     */
    private class DebitCardAdapter extends CommonBaseAdapter<PayStorageEntity.DebitCardListBean> {

        /**
         * Replaces the activity's checkedStates with a fresh array: card 0 checked, the rest
         * unchecked. An empty list leaves it empty.
         */
        public DebitCardAdapter(Context context, List<PayStorageEntity.DebitCardListBean> list) {
            super(context, list);
            checkedStates = new SparseArray<Boolean>(list.size());
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    checkedStates.put(i, true);
                } else {
                    checkedStates.put(i, false);
                }
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.storage_card_item);
            final PayStorageEntity.DebitCardListBean cardListBean = list.get(position);

            ((TextView) holder.getView(R.id.tv_name)).setText(StringUtils.getValue(cardListBean.getHotelName()));
            CheckImageView iv_check = (CheckImageView) holder.getView(R.id.ic_check);

            ((TextView) holder.getView(R.id.tv_balance)).setText(NumberUtils.formatDouble(cardListBean.getAppUsefulBalance()));
            // The icon follows checkedStates, so notifyDataSetChanged after a tap redraws the
            // check marks.
            if (checkedStates.get(position)) {
                iv_check.setImageResource(R.mipmap.ic_storage_pay_y);
            } else {
                iv_check.setImageResource(R.mipmap.ic_storage_pay_n);
            }
            return holder.getConvertView();
        }

        /**
         * 返回当前选中的储值卡
         **/
        private PayStorageEntity.DebitCardListBean getSelectedCard() {
            // Keeps the last true index; under single selection that is the chosen card, and -1
            // (returned as null) only for an empty list.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (checkedStates.get(i)) {
                    index = i;
                }
            }
            return index != -1 ? list.get(index) : null;
        }
    }
}
