/*
 * Reusable payment result screen. It inflates the result layout and exposes up to two action
 * buttons and an optional reward row, which subclasses fill in from onCreateProxy. Leaving by the
 * header's back button or by the system back key calls onLeave, an empty hook that subclasses may
 * override.
 */
package com.mellevia.ws.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.widget.HeadView;

/**
 * 复用支付结果页面
 */
public class BaseSimplePaySuccessActivity extends WBaseActivity {

    @Bind(R.id.hv_head)
    HeadView hv_head;

    @Bind(R.id.ll_huanyoubi)
    LinearLayout ll_Huanyoubi;

    @Bind(R.id.btn_01)
    TextView btn01;

    @Bind(R.id.btn_02)
    TextView btn02;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_huanyoubi)
    TextView tvHuanyoubi;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {

        setContentView(R.layout.activity_base_simple__pay_success);

        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onLeave runs before finish on this path.
                onLeave();
                finish();
            }
        });

    }

    public void setFirstButton(String text, View.OnClickListener listener) {

        // A button becomes visible only when its setter is called, so a subclass that never calls
        // one leaves that button as the layout defines it.
        btn01.setVisibility(View.VISIBLE);
        btn01.setText(text);
        btn01.setOnClickListener(listener);

    }

    public void setSecondButton(String text, View.OnClickListener listener) {

        btn02.setVisibility(View.VISIBLE);
        btn02.setText(text);
        btn02.setOnClickListener(listener);
    }

    @Override
    public void onBackPressed() {
        // Here onLeave runs after super.onBackPressed, the reverse order of the header path.
        super.onBackPressed();
        onLeave();
    }

    public void onLeave() {

    }

    public void showHuanyoubiInfo(String title, String huanyoubi) {

        // With empty or null huanyoubi text, the row is left untouched and the title is not set
        // either.
        if (!TextUtils.isEmpty(huanyoubi)) {

            ll_Huanyoubi.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            tvHuanyoubi.setText(huanyoubi);

        }

    }

}
