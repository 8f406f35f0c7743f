/*
 * An ImageView that carries a checked flag: setChecked only stores the value and isChecked returns
 * it, and neither call redraws the view or notifies anyone.
 */
package com.mellevia.ws.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CheckImageView extends ImageView {
    /**
     * Starts as false, because no constructor sets it.
     */
    private boolean checked;

    public CheckImageView(Context context) {
        super(context);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckImageView(Context context, AttributeSet attrs, int defStyle, int privateDefStyle) {
        super(context, attrs, defStyle, privateDefStyle);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
