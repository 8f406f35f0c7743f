/*
 * Shows the page after the platform fee is paid. It lists the gifts that were stored in
 * preferences, fills the action word into the tips and button text, and links on to activation.
 * initData copies the two gift values and then clears them from preferences, so showGiveaways must
 * run after it and works from the copies. The back arrow opens MainActivity, and the go button
 * opens ActivatedActivity. onDestroy removes the gift keys again.
 */
package com.mellevia.ws.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mine.controller.ActivatedActivity;
import com.mellevia.ws.widget.HeadView;

/**
 * 支付平台费成功页面
 */
public class PayPlatformCostSuccessActivity extends WBaseActivity {

    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.btn_go)
    TextView btnGo;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.head)
    HeadView head;
    @Bind(R.id.iv_bar)
    ImageView ivBar;

    /**
     * Word inserted into the tips text and the button text. It must be set before applyActionText
     * runs.
     */
    private String actionText;
    /**
     * Counts the gift rows added so far. It numbers them as 1., 2. and decides whether the detail
     * block is hidden.
     */
    private int itemCount;

    private String travelMoney;
    private String yearCard;

    /**
     * The order matters: initData reads the gift values before clearing them, initActionText sets
     * the word before it is applied, and showGiveaways runs last so it can use the copied values.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_platform_cost_success);
        initData();
        initActionText();
        applyActionText(tvTips);
        applyActionText(btnGo);

        showGiveaways();
    }

    private void initData() {
        // The back arrow opens MainActivity with "param" set to "4" instead of returning to the
        // previous screen.
        head.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("param", 4 + "");
                ActivityUtils.startNewActivity(context, MainActivity.class, bundle);
            }
        });
        // The values are copied into fields before the keys are cleared below, so a recreated page
        // finds no gifts.
        travelMoney = mPreferences.getPrefString("PKEY_GIVEAWAY_TRAVEL_MONEY");
        yearCard = mPreferences.getPrefString("PKEY_GIVEAWAY_YEAR_CARD");
        mPreferences.setPrefString("PKEY_GIVEAWAY_TRAVEL_MONEY", null);
        mPreferences.setPrefString("PKEY_GIVEAWAY_YEAR_CARD", null);
        // Login phone and user keys are cleared here as well.
        mPreferences.setPrefString("KEY_PHONE", null);
        mPreferences.setPrefString("KEY_USER", null);
    }

    /**
     * Example: travelMoney "100" with yearCard empty adds one coin row numbered 1. and keeps the
     * detail visible. When both are empty, itemCount stays 0 and the bar and the detail block are
     * hidden.
     */
    private void showGiveaways() {
        if (!TextUtils.isEmpty(travelMoney)) {
            addGiveawayItem(NumberUtils.formatNumberString(travelMoney), 1);
        }
        if (!TextUtils.isEmpty(yearCard)) {
            addGiveawayItem(NumberUtils.formatNumberString(yearCard), 2);
        }
        if (itemCount == 0) {
            ivBar.setVisibility(View.GONE);
            llDetail.setVisibility(View.GONE);
        }
    }

    /**
     * A null number adds nothing. Type 1 builds a coin row, and type 2 builds a card row showing
     * years. Any other type adds a TextView with no text and does not raise itemCount.
     */
    private void addGiveawayItem(String number, int type) {
        StringBuilder builder = new StringBuilder();
        if (number != null) {
            TextView item = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Only a bottom margin is set, which spaces the rows apart vertically.
            params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.h_12));
            if (type == 1) {
                // The count is incremented before it is printed, so the first row reads "1.".
                builder.append((++itemCount) + ".");
                builder.append(number + "换游币");
                item.setText(builder);
                item.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.label_tour_coin, 0);
                item.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.h_9));

            } else if (type == 2) {
                builder.append((++itemCount) + ".");
                builder.append("我享通惠卡" + "（" + number + "年）");
                item.setText(builder);
                item.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.label_travel_card, 0);
                item.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.h_9));
            }
            item.setText(builder);
            item.setLayoutParams(params);
            llDetail.addView(item);
        }
    }

    private void initActionText() {// 拼接中间的对话文字
        actionText = "激活";
    }

    /**
     * Each view is formatted once. A second call would find no placeholder left in the already
     * formatted text.
     */
    private void applyActionText(TextView view) {
        formatText(view, actionText);
    }

    /**
     * The view's current text is used as the format pattern. For example, a text of "go %s"
     * becomes "go 激活". A null view is skipped.
     */
    private void formatText(TextView view, String mostPart) {
        if (view != null)
            view.setText(String.format(view.getText().toString(), mostPart));
    }

    /**
     * Wired up by the view binder's debounced listener on btn_go.
     */
    @OnClick(R.id.btn_go)
    public void onClick() {
        ActivityUtils.startNewActivity(context, ActivatedActivity.class);
    }

    /**
     * Removes the gift keys again when the page is destroyed. initData already set them to null on
     * creation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPreferences.remove("PKEY_GIVEAWAY_TRAVEL_MONEY");
        mPreferences.remove("PKEY_GIVEAWAY_YEAR_CARD");
    }
}
