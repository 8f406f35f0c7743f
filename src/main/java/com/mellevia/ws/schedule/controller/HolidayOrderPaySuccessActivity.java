/*
 * Shows the screen after a holiday order is paid and offers the next steps. onCreateProxy inflates
 * the layout and starts fetching the configured success-image entry. The header's left action and
 * the detail button both open the order detail screen with the order code read from preferences,
 * then close this screen. The go button opens the main activity and finishes. A tap on the image
 * opens whatever scheme the config callback stored in description, so it depends on that callback
 * having run.
 */
package com.mellevia.ws.schedule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.model.order.PaySuccessImage;
import com.mellevia.ws.web.RouteDispatcher;
import com.mellevia.ws.widget.HeadView;

/**
 * 休假订单支付成功界面
 */

public class HolidayOrderPaySuccessActivity extends WBaseActivity {

    @Bind(R.id.hv_head)
    HeadView hv_head;
    @Bind(R.id.iv_image)
    ImageView image;
    /**
     * Set only by the config callback, and only when the text parses to a non-null object; until
     * then an image tap passes null to RouteDispatcher.
     */
    private String description;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.holiday_order_pay_success_activity);
        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEvent(context, TrackingIds.clickConfirmCount);
                Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
                // The order code comes from preferences, not from this activity's intent, so it is
                // whatever was last saved under holidayOrderCode.
                intent.putExtra(AppKeys.orderCode, mPreferences.getPrefString(AppKeys.holidayOrderCode));
                startActivity(intent);
                finish();
            }
        });
        loadPaySuccessImage();
    }

    void loadPaySuccessImage() {
        ConfigLoader.requestConfigText(context, "order.successPicUrl", new ConfigLoader.ConfigTextCallback() {
            @Override
            public void onText(final String text) {
                // Posting to the UI thread keeps the ImageView update and the description write on
                // the main thread, whichever thread delivers the config text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // unbind nulls image, so this skips the work if the screen was unbound
                        // before the posted runnable ran.
                        if (null == image) {
                            return;
                        }
                        PaySuccessImage paySuccessImage = GsonUtils.fromJson(text,
                                PaySuccessImage.class);
                        // A null parse result changes nothing; an empty value leaves the image as
                        // it is, but description is still taken.
                        if (null != paySuccessImage) {
                            if (!TextUtils.isEmpty(paySuccessImage.getValue())) {
                                ImageLoaderUtils.loadImage(paySuccessImage.getValue(), image, R.mipmap.owner_vip, false);
                            }
                            description = paySuccessImage.getDescription();
                        }
                    }
                });

            }
        });
    }

    @OnClick({R.id.btn_go, R.id.iv_image, R.id.btn_detail})
    void onButton(View v) {
        switch (v.getId()) {
            case R.id.btn_go:
                ActivityUtils.startNewActivity(context, MainActivity.class);
                finish();
                break;
            case R.id.iv_image:
                RouteDispatcher.openScheme(description, context);
                break;
            case R.id.btn_detail:
                Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
                intent.putExtra(AppKeys.orderCode, mPreferences.getPrefString(AppKeys.holidayOrderCode));
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
