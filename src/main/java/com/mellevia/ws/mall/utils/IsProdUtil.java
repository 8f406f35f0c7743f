/*
 * Sets a button's state from a product status: ONLINE makes it clickable, any other non-null
 * status disables it, paints the gray background and shows the "已下架" label, and null leaves the
 * button as it is.
 */
package com.mellevia.ws.mall.utils;

import android.content.Context;
import android.widget.Button;

import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.ProdStatus;

public class IsProdUtil {

    public static void isProd(Context context, ProdStatus prodStatus, Button button) {
        if (prodStatus != null) {
            if (prodStatus == ProdStatus.ONLINE) {
                button.setClickable(true);
            } else {
                button.setClickable(false);
                button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray3_bg));
                button.setText("已下架");
            }
        }
    }
}
