/*
 * Shows a full-screen bottom popup that lets the user pick between two payment options and
 * confirm. The constructor inflates the layout and then binds listeners. The confirm button, close
 * icon and empty area each dismiss the popup, and confirm also forwards the click to the caller's
 * listener. Changes to either radio button are reported through CheckedListener with a flag that
 * tells the two options apart. Callers set the text, visibility and checked state through the
 * setters before or after calling show.
 */
package com.mellevia.ws.mall.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mellevia.ws.R;

public class ExchangePopup extends PopupWindow {

    private Context context;
    private View emptyView;
    private View disView;
    private Button confirmButton;
    private TextView integralText;
    private RadioButton integralRadio;
    private RadioButton integralAndCashRadio;
    private ImageView dismissImage;
    private View.OnClickListener confirmListener;
    private CheckedListener checkedListener;

    // returns the integral text view instead of the inflated layout
    @Override
    public View getContentView() {
        return getIntegralText();
    }

    public ExchangePopup(Context context) {
        super(context);
        this.context = context;
        initView();
        bindListeners();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange, null);
        emptyView = view.findViewById(R.id.view_empty);
        disView = view.findViewById(R.id.view_dis);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        integralText = (TextView) view.findViewById(R.id.tv_integral);
        integralRadio = (RadioButton) view.findViewById(R.id.rb_integral);
        integralAndCashRadio = (RadioButton) view.findViewById(R.id.rb_integral_and_cash);
        dismissImage = (ImageView) view.findViewById(R.id.iv_dismiss);
        // Both dimensions match the parent, so the popup covers the whole screen. The empty view
        // is the area outside the visible panel that closes it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        // The drawable is an empty BitmapDrawable, so the popup gets a background with no image.
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 设置积分兑换选项是否显示
     */
    public void setIntegralOptionVisible(boolean flag) {
        // Whatever the flag, this makes the integral-and-cash option visible. The divider view
        // follows the flag together with the integral option.
        integralRadio.setVisibility(flag ? View.VISIBLE : View.GONE);
        integralAndCashRadio.setVisibility(View.VISIBLE);
        disView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置积分 加 现金兑换是否可选
     */

    public void setIntegralAndCashVisible(boolean flag) {
        integralAndCashRadio.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the caller's listener runs, so the listener sees
                // it already closed. A null listener only dismisses.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        dismissImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This field is initialised at its declaration, which runs before the constructor body, so
        // it is already non-null when bindListeners attaches it here.
        integralRadio.setOnCheckedChangeListener(checkedChangeListener);
        integralAndCashRadio.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void show() {
        // The anchor is a new View that belongs to no window. Gravity.BOTTOM with zero offsets
        // places the full-screen popup at the bottom edge.
        showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
    }

    public void setIntegralText(CharSequence text) {
        // The field is null only if the layout has no tv_integral view, and in that case the call
        // does nothing.
        if (integralText != null)
            integralText.setText(text);
    }


    public TextView getIntegralText() {
        return integralText;
    }

    public void setIntegralChecked(boolean flag) {
        // setChecked also fires checkedChangeListener when the state actually changes, so the
        // CheckedListener hears about programmatic changes as well.
        integralRadio.setChecked(flag);
    }

    public void setIntegralAndCashChecked(boolean flag) {
        integralAndCashRadio.setChecked(flag);
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private CheckBox.OnCheckedChangeListener checkedChangeListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The listener fires for both checking and unchecking, and isChecked tells which. The
            // last argument is true for the integral option and false for integral-and-cash. Other
            // ids are ignored.
            switch (buttonView.getId()) {
                case R.id.rb_integral:
                    if (checkedListener != null) {
                        checkedListener.onChecked(buttonView, isChecked, true);
                    }
                    break;
                case R.id.rb_integral_and_cash:
                    if (checkedListener != null) {
                        checkedListener.onChecked(buttonView, isChecked, false);
                    }
                    break;
            }
        }
    };

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface CheckedListener {

        void onChecked(View view, boolean isChecked, boolean integral);
    }
}
