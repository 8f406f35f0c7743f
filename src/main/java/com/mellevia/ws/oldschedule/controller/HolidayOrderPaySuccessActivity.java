/*
 * Shows the screen after a holiday order is paid and offers three ways on. The header's left
 * button and the detail button open the order detail, the go button opens the main screen, and
 * tapping the image follows a link. On creation it sets the layout, wires the header and asks
 * ConfigLoader for the text under order.successPicUrl. That reply is parsed as JSON on the UI
 * thread into an image URL and a description. The description is kept in a field and read only
 * when the image is tapped.
 */
package com.mellevia.ws.oldschedule.controller;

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
import com.mellevia.ws.model.order.PaySuccessImage;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.web.RouteDispatcher;
import com.mellevia.ws.widget.HeadView;

public class HolidayOrderPaySuccessActivity extends WBaseActivity {

    @Bind(R.id.hv_head)
    HeadView hv_head;//自定义标题控件
    @Bind(R.id.iv_image)
    ImageView image;
    /**
     * Scheme opened by an image tap. It is set only from a parsed config reply, so it stays null
     * until one arrives or when parsing gives null.
     */
    private String description;


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {

        setContentView(R.layout.holiday_order_pay_success_activity);


        //标题点击事件
        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventReporter.reportEvent(context, TrackingIds.clickConfirmCount);
                Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
                // The order code comes from preferences under holidayOrderCode, not from this
                // activity's intent, so the detail page shows whichever order was stored there
                // last.
                intent.putExtra(AppKeys.orderCode,mPreferences.getPrefString(AppKeys.holidayOrderCode));
                startActivity(intent);
                // finish removes this screen, so pressing Back on the detail page does not return
                // here.
                finish();

            }
        });

        // Runs after the header is wired, so the screen is usable while the config request is
        // still pending.
        loadSuccessImage();

    }

    void loadSuccessImage() {
        ConfigLoader.requestConfigText(context, "order.successPicUrl", new ConfigLoader.ConfigTextCallback() {
            @Override
            public void onText(final String text) {

                // The update is posted with runOnUiThread, so the view and field are touched on
                // the UI thread whatever thread the callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // unbind sets image to null, so this check skips the update when the reply
                        // arrives after the views were released.
                        if (image != null) {

                            PaySuccessImage data = GsonUtils.fromJson(text, PaySuccessImage.class);

                            if (data != null) {
                                // With an empty URL no image load starts, but the description is
                                // still stored below.
                                if (!TextUtils.isEmpty(data.getValue())) {
                                    ImageLoaderUtils.loadImage(data.getValue(), image, R.mipmap.owner_vip, false);
                                }
                                HolidayOrderPaySuccessActivity.this.description = data.getDescription();
                            }
                        }

                    }
                });

            }
        });
    }

    //按钮事件
    @OnClick({R.id.btn_detail, R.id.btn_go, R.id.iv_image})
    void onButton(View v) {
        switch (v.getId()) {
            case R.id.btn_detail:
                //跳到订单详情页面
                Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
                // Same destination as the header's left button, built the same way from the stored
                // order code.
                intent.putExtra(AppKeys.orderCode,mPreferences.getPrefString(AppKeys.holidayOrderCode));
                startActivity(intent);
                finish();
                break;
            case R.id.btn_go:
                //跳到首页
                ActivityUtils.startNewActivity(context, MainActivity.class);
                finish();
                break;
            case R.id.iv_image:
                // Passes description, which is still null if the config reply has not set it yet.
                RouteDispatcher.openScheme(description, context);
                break;
        }
    }

}
