/*
 * Lets the user pick a membership-fee card and create an order to pay for it. On create it shows
 * loading and reads the logged-in user's membership end time and member flag. It then requests the
 * card list and a promotion text, and titles the header by member status. The cards fill a list
 * whose adapter keeps exactly one row selected, starting with the first. The purchase click sends
 * the selected card, a price and a check-in/check-out period to the server, then opens the payment
 * screen with the cost and stores the card's gift values in preferences. Async callbacks return
 * early when head is null, which means the views were unbound.
 */
package com.mellevia.ws.mine.controller;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.mine.MemberMoneyEntity;
import com.mellevia.ws.model.pay.PayCost;
import com.mellevia.ws.pay.PayPlatformCostActivity;
import com.mellevia.ws.request.ApiNames;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.view.CheckImageView;
import com.mellevia.ws.view.StrikeTextView;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.MyListView;
import com.mellevia.ws.widget.PromptDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BecomeRightsExchangeMemberActivity extends WBaseActivity {

    @Bind(R.id.head)
    HeadView head;
    @Bind(R.id.mlv_list)
    MyListView listView;
    @Bind(R.id.tv_promotion_words)
    TextView tvPromotionWords;

    /**
     * Parsed from the server JSON in loadMemberCards; it stays null until then, or if parsing
     * returns null.
     */
    List<MemberMoneyEntity> memberCards;
    private MembershipFeeAdapter adapter;
    ResultRequest requestClient;

    /**
     * Stays null when there is no logged-in user; onClick uses it as the start of the new period
     * while DateUtils still reports remaining days for it.
     */
    String memberEndTime = null;
    /**
     * Taken from the intent extra "param" and sent as productName only when it is present.
     */
    String productName = null;
    /**
     * Written in onClick and read again in the order callback to build the period text, so both
     * hold the values of the latest purchase click.
     */
    private String checkInTime = null;
    private String checkOutTime = null;
    /**
     * Defaults to false when there is no user info, so that user is priced and titled as a
     * non-member.
     */
    boolean isMember;
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_become_rights_exchange_member);

        // Loading stays visible until one of the card-list callbacks dismisses it.
        showLoading();
        initPage();

    }

    private void initPage() {
        // If no user info is available, memberEndTime stays null and isMember stays false.
        if (LoginState.getUserInfo(context) != null) {
            memberEndTime = LoginState.getUserInfo(context).getPersonRightMenberEndTime();
            isMember = LoginState.getUserInfo(context).isPersonRightMenber();
        }

        Bundle bundle =getIntent().getExtras();
        if(bundle!=null){
            productName=bundle.getString("param");
        }

        // Must be created before loadMemberCards, which sends its request through it.
        requestClient = new ResultRequest(context);
        listView.setFocusable(false);


        loadMemberCards();

        // The config callback may not run on the UI thread, so the text is set through
        // runOnUiThread.
        ConfigLoader.requestConfig(context, "AppBecomeMember.Rule", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean returnParam, final CommonConfig config) {
                if (returnParam) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // head is tested as the marker for unbound views, since unbind clears
                            // all three view fields together.
                            if (head != null) {
                                tvPromotionWords.setText(DisplayUtils.nullToEmpty(config.getValue()));
                            }
                        }
                    });
                }
            }
        });

        // Only non-members get the back-button prompt; OK finishes the screen, and the cancel
        // button leaves the user on it.
        if(isMember){
            head.setTitle("会籍费选择");
        }else {
            head.setTitle("成为我享联盟会员");
            head.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PromptDialog.create(context, "您还没有成为我享联盟会员，无法完成激活").setCancelText("点错了").setOkText("好的").setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();

                }
            });
        }

    }

    /**
     * 请求会籍费
     */
    private void loadMemberCards() {
        // The overload that receives data parses and shows the cards; the other overload only
        // hides the loading state, which leaves the list without an adapter.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(int state, String info, String data, ResultInfo resultInfo) {
                // Returns without dismissLoading, because the views are already gone.
                if (head == null) {
                    return;
                }
                dismissLoading();
                memberCards = GsonUtils.fromJson(data, new TypeToken<List<MemberMoneyEntity>>() {
                }.getType());
                populateList();
            }

            @Override
            public void onResult(int state, String info, ResultInfo resultInfo) {
                dismissLoading();
            }
        };

        requestClient.request("app.equityCardConf.query", Method.POST, ApiUrls.getApiCenterUrl2(), callback);

    }

    /**
     * An empty or null card list leaves the list without an adapter, and onClick then returns
     * early because adapter is null.
     */
    private void populateList() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (head == null) {
                    return;
                }
                if (memberCards == null || memberCards.isEmpty()) return;

                // A new adapter is created on each call, so the selection resets to the first
                // card.
                adapter = new MembershipFeeAdapter(context, memberCards);
                listView.setAdapter(adapter);
            }
        });
    }

    @OnClick(R.id.btn_purchase)
    public void onClick() {
        // Nothing is sent until the cards have loaded and a row is selected.
        if (adapter == null || adapter.getSelectedCard() == null) {
            return;
        }

        final MemberMoneyEntity memberCard = adapter.getSelectedCard();

        Map<String, String> params = new HashMap<String, String>();
        params.put("quantity", "" + ApiNames.getSingleQuantity());
        params.put("productId", memberCard.getId());

        Date checkInDate = null;
        Date checkOutDate = null;
        Calendar calendar = Calendar.getInstance();
        // A membership with days left renews from its end time; otherwise the period starts today.
        if (memberEndTime != null && DateUtils.remainingDays(memberEndTime) != null) {
            checkInTime = DateUtils.toDateDash(memberEndTime);
            checkInDate = DateUtils.parseDateTime(memberEndTime);
        } else {
            checkInTime = DateUtils.formatDateDash(System.currentTimeMillis());
            checkInDate = new Date(System.currentTimeMillis());
        }
        calendar.setTime(checkInDate);
        // The period adds expiryYears whole years to the check-in date. For example, "2" moves a
        // check-in in year Y to the same month and day in Y+2. A value that is not an integer
        // string makes parseInt throw.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + Integer.parseInt(memberCard.getExpiryYears()));
        checkOutDate = calendar.getTime();
        checkOutTime = DateUtils.formatDate(checkOutDate);


        params.put("checkingInTime", checkInTime);
        params.put("checkOutTime", checkOutTime);

        OrderPay.Exchange exchange = new OrderPay.Exchange();
        OrderPay.Exchange.MoneyEntity moneyEntity = new OrderPay.Exchange.MoneyEntity();

        // The same rule as the adapter's price display. With original 100 and sale 80, a
        // non-member pays 80 and a member pays 100. When original equals sale, both pay the
        // original. When original is not positive, members pay the original and non-members pay
        // the sale price.
        final double price;
        if (memberCard.getOriginalPrice() > 0) {
            if(!isMember && memberCard.getOriginalPrice()!=memberCard.getSalePrice()){
                price = memberCard.getSalePrice();
            }else {
                price = memberCard.getOriginalPrice();

            }
        } else {
            if (isMember) {
                price = memberCard.getOriginalPrice();
            } else {
                price = memberCard.getSalePrice();
            }
        }

        // The double is concatenated, so 80 is sent as "80.0".
        moneyEntity.setValue("" + price);
        exchange.setMoney(moneyEntity);
        // The money entity travels as one JSON string inside the form parameters.
        params.put("exchange", GsonUtils.toJson(exchange));

        if(productName!=null){
            params.put("productName",productName);
        }

        showLoading();
        requestClient.request("payment.createOrderForAffiliation", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int state, String info, String data, ResultInfo resultInfo) {
                dismissLoading();
                // Loading is dismissed before the unbound check, so it is hidden even when the
                // screen is gone.
                OrderDetail.ResultsEntity order = GsonUtils.fromJson(data, OrderDetail.ResultsEntity.class);
                if (head == null || order == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                PayCost payCost = new PayCost();
                payCost.setPayMoney("" + price);
                // Dashes in each date become dots, and the two dates are joined with a dash, so
                // the only dash left separates start from end.
                payCost.setTime(checkInTime.replace("-", ".") + "-" + checkOutTime.replace("-", "."));
                payCost.setTransactionNo(order.getTransactionNo());
                bundle.putSerializable("IKEY_PAY_COST", payCost);

                // A gift that is not positive clears its key to null, so a value from an earlier
                // card does not carry over to the payment screen.
                if (memberCard.getPresentExchangeCurrency() > 0) {
                    mPreferences.setPrefString("PKEY_GIVEAWAY_TRAVEL_MONEY", "" + memberCard.getPresentExchangeCurrency());
                } else {
                    mPreferences.setPrefString("PKEY_GIVEAWAY_TRAVEL_MONEY", null);
                }

               if (memberCard.getPresentExchangeYears() > 0) {
                    mPreferences.setPrefString("PKEY_GIVEAWAY_YEAR_CARD", "" + memberCard.getPresentExchangeYears());
                } else {
                    mPreferences.setPrefString("PKEY_GIVEAWAY_YEAR_CARD", null);
                }

                ActivityUtils.startNewActivity(context, PayPlatformCostActivity.class, bundle);
            }

            @Override
            public void onResult(int state, String info, ResultInfo resultInfo) {
                dismissLoading();

            }
        });

    }



    /**
     * Keeps one Boolean per row position in checkedStates; a row's check image and getSelectedCard
     * both read from it.
     */
    private class MembershipFeeAdapter extends CommonBaseAdapter<MemberMoneyEntity> {
        SparseArray<Boolean> checkedStates;

        public MembershipFeeAdapter(Context context, List<MemberMoneyEntity> data) {
            super(context, data);
            // The first row starts selected. An empty list leaves no entries and no selection.
            checkedStates = new SparseArray(data.size());
            for (int i = 0; i < data.size(); i++) {
                if(i==0){
                    checkedStates.put(i,true);
                }else {
                    checkedStates.put(i, false);
                }
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView,
                    parent, R.layout.item_membership_fee);

            final MemberMoneyEntity moneyEntity = list.get(position);
            final CheckImageView civCheck = (CheckImageView) holder.getView(R.id.civ_check);
            LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
            // A tap on an unchecked row clears every state, marks this position and redraws, so
            // exactly one row stays selected. A tap on an already checked row changes nothing.
            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!civCheck.isChecked()) {
                        for (int i = 0; i < list.size(); i++) {
                            checkedStates.put(i, false);
                        }
                        checkedStates.put(position, true);
                        notifyDataSetChanged();
                    }
                }
            });

            // Each position from 0 to size-1 has an entry from the constructor, so unboxing here
            // finds a value.
            if (checkedStates.get(position)) {
                civCheck.setImageResource(R.mipmap.check_in_true);
            } else {
                civCheck.setImageResource(R.mipmap.check_in_false);
            }

            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            tvContent.setText(DisplayUtils.nullToEmpty(moneyEntity.getName()));

            ImageView ivPreferential = (ImageView) holder.getView(R.id.iv_preferential);
            TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
            StrikeTextView tvOriginalPrice = (StrikeTextView) holder.getView(R.id.tv_original_price);

            // A discount is shown only to non-members when the two prices differ: the original
            // price is struck through and the preferential icon is shown.
            if (moneyEntity.getOriginalPrice() > 0) {
                if(!isMember && moneyEntity.getOriginalPrice()!=moneyEntity.getSalePrice()){
                    ivPreferential.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText("￥" + NumberUtils.formatDouble(moneyEntity.getOriginalPrice()));
                    tvPrice.setText(NumberUtils.formatDouble(moneyEntity.getSalePrice()));
                }else {
                    ivPreferential.setVisibility(View.GONE);
                    tvOriginalPrice.setVisibility(View.GONE);
                    tvPrice.setText(NumberUtils.formatDouble(moneyEntity.getOriginalPrice()));
                }
            } else {
                if(isMember){
                    tvPrice.setText(NumberUtils.formatDouble(moneyEntity.getOriginalPrice()));
                }else {
                    tvPrice.setText(NumberUtils.formatDouble(moneyEntity.getSalePrice()));
                }

                tvOriginalPrice.setVisibility(View.GONE);
                ivPreferential.setVisibility(View.GONE);
            }

            TextView tvExplain = (TextView) holder.getView(R.id.tv_explain);
            // With both gifts the text reads 赠送, the currency amount with 换游币, then 及我享通惠卡, the
            // years and 年. With only years it reads 赠送我享通惠卡, the years and 年. With neither gift
            // the line is hidden.
            StringBuffer sb = new StringBuffer();
            sb.append("赠送");
            if (moneyEntity.getPresentExchangeCurrency() > 0) {
                sb.append(NumberUtils.formatDouble(moneyEntity.getPresentExchangeCurrency())+"换游币");

                if (moneyEntity.getPresentExchangeYears() > 0) {
                    sb.append("及我享通惠卡" + NumberUtils.formatDouble(moneyEntity.getPresentExchangeYears()) + "年");
                }

                tvExplain.setVisibility(View.VISIBLE);
                tvExplain.setText(sb);

            } else if (moneyEntity.getPresentExchangeYears() > 0) {
                sb.append("我享通惠卡" + NumberUtils.formatDouble(moneyEntity.getPresentExchangeYears()) + "年");
                tvExplain.setVisibility(View.VISIBLE);
                tvExplain.setText(sb);
            } else {
                tvExplain.setVisibility(View.GONE);
            }

            return holder.getConvertView();
        }

        /**
         * Scans every position and keeps the last checked one. Since taps keep a single true
         * entry, that is the selected row. It returns null when the list is empty.
         */
        private MemberMoneyEntity getSelectedCard() {
            int selectedPosition = -1;
            for (int i = 0; i < list.size(); i++) {
                if (checkedStates.get(i)) {
                    selectedPosition = i;
                }
            }
            if (selectedPosition != -1) {
                return list.get(selectedPosition);
            }
            return null;
        }
    }

}
