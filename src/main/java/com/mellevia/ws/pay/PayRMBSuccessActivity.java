/*
 * Screen that offers two exits, to the holiday order detail or to the main screen, and finishes
 * itself on either path. onCreateProxy sets the layout and wires the header's left button, while
 * the two body buttons go through the @OnClick handler. The header button and the first button
 * both read the order number from preferences under holidayOrderCode and pass it to
 * HolidayOrderDetailActivity as the orderCode extra.
 */
package com.mellevia.ws.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.schedule.controller.HolidayOrderDetailActivity;
import com.mellevia.ws.widget.HeadView;

public class PayRMBSuccessActivity extends WBaseActivity {
    @Bind(R.id.hv_head)
    HeadView hv_head;
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_rmb_success);
        // The header's left action does not go back to the previous screen; it opens the order
        // detail instead, the same as the first button.
        hv_head.setLeftListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tracking event is reported only on this path; the first button opens the same
                // screen without reporting.
                EventReporter.reportEvent(context, TrackingIds.clickConfirmCount);
                Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
                // The order number must already be stored under holidayOrderCode before this screen
                // opens.
                intent.putExtra(AppKeys.orderCode, mPreferences.getPrefString(AppKeys.holidayOrderCode));
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back from the
                // order detail does not return here.
                finish();
            }
        });

    }

    /**
     * Both ids share one handler; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.btn_01, R.id.btn_02})
    void onButton(View view) {
        switch (view.getId()) {
            case R.id.btn_01:
                Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
                intent.putExtra(AppKeys.orderCode, mPreferences.getPrefString(AppKeys.holidayOrderCode));
                startActivity(intent);
                finish();
                break;
            case R.id.btn_02:
                Bundle bundle = new Bundle();
                bundle.putString("param", "0");
                ActivityUtils.startNewActivity(context, MainActivity.class, bundle);
                finish();
                break;
        }
    }

}
