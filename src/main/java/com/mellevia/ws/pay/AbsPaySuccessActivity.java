/*
 * Base screen shown after a payment. It inflates the result layout, sends the header's back button
 * to onBackClick and the start button to onStartClick, and then calls initData. A subclass fills
 * the titles and button text through the setters, and it must supply all three abstract hooks.
 */
package com.mellevia.ws.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.widget.HeadView;

/**
 * 支付结果页
 */
public abstract class AbsPaySuccessActivity extends WBaseActivity {

    @Bind(R.id.hv_head)
    HeadView hv_head;

    @Bind(R.id.btn_start)
    Button btn_start;

    @Bind(R.id.tv_big_title)
    TextView tv_big_title;

    @Bind(R.id.tv_small_title)
    TextView tv_small_title;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {

        // The bound view fields are used right after this call, so the layout must contain
        // hv_head, btn_start, tv_big_title and tv_small_title.
        setContentView(R.layout.activity_pay_success);

        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClick();
            }
        });

        // initData runs last, once the layout and both listeners are in place, so subclasses can
        // call setBigTitle, setSmallTitle and setStartButtonText from it.
        initData();
    }

    public abstract void onStartClick();

    public abstract void onBackClick();

    public abstract void initData();

    public void setStartButtonText(String text) {

        btn_start.setText(text);

    }

    public void setBigTitle(String text) {

        tv_big_title.setText(text);

    }

    public void setSmallTitle(String text) {

        tv_small_title.setText(text);

    }
}
