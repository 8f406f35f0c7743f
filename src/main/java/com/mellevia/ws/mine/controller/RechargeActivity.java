/*
 * Presents fixed recharge tiers in a grid, shows the amount, bonus and total for the chosen tier,
 * and links to the privacy page from part of the protocol text. initViews builds the tier list and
 * the adapter, whose constructor fills the shared selectedStates map with the first tier selected.
 * A grid tap updates that map, redraws the grid through the adapter and refreshes the three amount
 * labels. The recharge button opens RechargePayActivity.
 */
package com.mellevia.ws.mine.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mine.RechargeEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.view.ActionClickSpan;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends WBaseActivity {
    /**
     * Created in initViews before the grid listener that calls notifyDataSetChanged on it.
     */
    RechargeOptionAdapter adapter;
    @Bind(R.id.tv_recharge_money)
    TextView tv_recharge_money;
    @Bind(R.id.tv_present_money)
    TextView tv_present_money;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.mgv_recharge_list)
    MyGridView mgv_recharge_list;
    @Bind(R.id.tv_recharge_protocol)
    TextView tv_recharge_protocol;
    @Bind(R.id.tv_my_balance)
    TextView tv_my_balance;

    /**
     * Holds the eight tiers from createRechargeOptions. An index in this list is both the grid
     * position and the key in selectedStates.
     */
    List<RechargeEntity> rechargeList = new ArrayList<>();
    /**
     * 充值列表项选中情况记录集合
     */
    SparseArray<Boolean> selectedStates;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.recharge_activity);
        initViews();
    }

    private void initViews() {
        // 隐私条款
        SpannableString sp = new SpannableString(tv_recharge_protocol.getText());
        // Makes characters 17 to 24 of the protocol text a link, since the end index 25 is
        // exclusive. The layout text must be at least 25 characters long or setSpan throws.
        setClickableSpan(tv_recharge_protocol, sp, 17, 25, new ActionClickSpan(new ActionClickSpan.SpanActionListener() {
            @Override
            public void onSpanClick() {
                Bundle bundle = new Bundle();
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "隐私条款");
                bundle.putString("param", ApiUrls.getPrivacyPolicyUrl());
                ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
            }

            @Override
            public void updateSpanPaint(TextPaint ds) {
                // The link is drawn in the color_00c7d4 colour and underlined.
                ds.setColor(context.getResources().getColor(R.color.color_00c7d4));
                ds.setUnderlineText(true);
            }
        }));
        rechargeList.addAll(createRechargeOptions());
        // Shows the first tier before any tap, matching the adapter's default selection of
        // position 0. Example: 500 and 200 give a total of 700.
        tv_recharge_money.setText(NumberUtils.formatDouble(rechargeList.get(0).getValue()));
        tv_present_money.setText(NumberUtils.formatDouble(rechargeList.get(0).getPresent()));
        tv_total_money.setText(NumberUtils.formatDouble(rechargeList.get(0).getValue() + rechargeList.get(0).getPresent()));
        // Constructing the adapter creates selectedStates, which the item listener and getView
        // both unbox, so the map must exist before either runs.
        adapter = new RechargeOptionAdapter(context, rechargeList);
        mgv_recharge_list.setAdapter(adapter);
        mgv_recharge_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the tier that is already selected does nothing. Otherwise every entry is
                // cleared, the tapped one is set, and the grid and amounts are redrawn. Every
                // index has an entry, so the Boolean is never null when unboxed.
                if (!selectedStates.get(position)) {
                    for (int i = 0; i < rechargeList.size(); i++) {
                        selectedStates.put(i, false);
                    }
                    selectedStates.put(position, true);
                    adapter.notifyDataSetChanged();
                    showRechargeAmounts(rechargeList.get(position));
                }
            }
        });
    }

    private void showRechargeAmounts(RechargeEntity rechargeEntity) {
        tv_recharge_money.setText(NumberUtils.formatDouble(rechargeEntity.getValue()));
        tv_present_money.setText(NumberUtils.formatDouble(rechargeEntity.getPresent()));
        tv_total_money.setText(NumberUtils.formatDouble(rechargeEntity.getValue() + rechargeEntity.getPresent()));
    }

    @OnClick(R.id.tv_recharge)
    void onClick() {
        // Starts the pay screen without passing the chosen tier.
        startActivity(new Intent(context, RechargePayActivity.class));
    }

    private void setClickableSpan(TextView textView, SpannableString spannable, int start, int end, ClickableSpan clickableSpan) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan.
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Grid adapter whose constructor also resets the outer selectedStates, so building another
     * adapter returns the selection to the first tier.
     */
    private class RechargeOptionAdapter extends CommonBaseAdapter<RechargeEntity> {

        public RechargeOptionAdapter(Context context, List<RechargeEntity> list) {
            super(context, list);
            selectedStates = new SparseArray<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    selectedStates.put(i, true);
                } else {
                    selectedStates.put(i, false);
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.recharge_list_item);
            TextView tv_money_value = (TextView) holder.getView(R.id.tv_money_value);
            tv_money_value.setText("¥ " + NumberUtils.formatDouble(list.get(position).getValue()));
            // Both branches set the background and the text colour, so a cell is fully redrawn
            // whatever state its view had before.
            if (selectedStates.get(position)) {
                tv_money_value.setBackgroundResource(R.mipmap.bg_recharge_yes);
                tv_money_value.setTextColor(context.getResources().getColor(R.color.recharge_red));
            } else {
                tv_money_value.setBackgroundResource(R.mipmap.bg_recharge_no);
                tv_money_value.setTextColor(context.getResources().getColor(R.color.gray_3));
            }
            return holder.getConvertView();
        }
    }

    /**
     * 固定的充值档位（充值金额、赠送金额）
     */
    private List<RechargeEntity> createRechargeOptions() {
        // Each entry is an id, a recharge value and a bonus, and the total shown is their sum.
        // Example: tier "3" gives 1200 + 600 = 1800. The first entry is the default selection.
        List<RechargeEntity> rechargeOptions = new ArrayList<>();
        rechargeOptions.add(new RechargeEntity("1", 500, 200));
        rechargeOptions.add(new RechargeEntity("2", 800, 400));
        rechargeOptions.add(new RechargeEntity("3", 1200, 600));
        rechargeOptions.add(new RechargeEntity("4", 2000, 800));
        rechargeOptions.add(new RechargeEntity("5", 3000, 1000));
        rechargeOptions.add(new RechargeEntity("6", 5000, 1200));
        rechargeOptions.add(new RechargeEntity("7", 10000, 2000));
        rechargeOptions.add(new RechargeEntity("8", 20000, 10000));
        return rechargeOptions;
    }
}
