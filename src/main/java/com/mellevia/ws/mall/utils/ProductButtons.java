/*
 * Sets a product's action button to match its status: ONLINE makes it clickable, and any other
 * status makes it unclickable, gives it the general_gray3_bg background and sets the label "已下架".
 * A null status or null button leaves the button unchanged.
 */
package com.mellevia.ws.mall.utils;

import android.content.Context;
import android.widget.Button;

import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.ProdStatus;

public class ProductButtons {

    /**
     * 更新产品按钮状态
     * @param prodStatus
     * @param button
     */
    public static void updateButtonState(Context context, ProdStatus prodStatus, Button button)
    {
        if(prodStatus != null && button != null)
        {
            // The ONLINE branch only restores clickability; a background and label set by an
            // earlier non-ONLINE call are not reset here.
            if(prodStatus == ProdStatus.ONLINE)
            {
                button.setClickable(true);
            }
            else
            {
                button.setClickable(false);
                button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray3_bg));
                button.setText("已下架");
            }
        }
    }
}
