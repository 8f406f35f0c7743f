/*
 * A linear layout that inflates the bottom pay bar, shows a price built from two separately styled
 * spans, and exposes the pay button's clicks. The currency sign and the formatted number each get
 * their own text appearance, which lets the sign be styled apart from the digits. Both fields are
 * filled by ButterKnife binding, so setPrice and setOnPayListener need that binding to have run
 * first.
 */
package com.mellevia.ws.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.BaseLinearLayout;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.support.SpanHelper;

public class PayView extends BaseLinearLayout {

    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.btn_pay)
    Button btn_pay;

    public PayView(Context context) {
        super(context);
    }

    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.view_pay_bottom);
    }

    public void setPrice(String price) {
        // The text is cleared first so that each call replaces the shown price instead of
        // appending to the last one.
        tv_price.setText(null);
        tv_price.append(SpanHelper.textAppearanceSpan(getContext(), "¥", 0, "¥".length(), R.style.PriceViewHeadStyle));
        // The formatted string replaces the argument before the second span is built, so the
        // span's end index uses the formatted length.
        price = NumberUtils.formatNumberString(price);
        tv_price.append(SpanHelper.textAppearanceSpan(getContext(), price, 0, price.length(), R.style.PriceViewStyle));
    }

    public void setOnPayListener(View.OnClickListener listener) {
        // A null listener is ignored, which leaves any listener set earlier in place.
        if (listener != null)
            btn_pay.setOnClickListener(listener);
    }

}
