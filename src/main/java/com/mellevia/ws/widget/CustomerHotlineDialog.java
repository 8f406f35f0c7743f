/*
 * Shows a confirm/cancel prompt about calling customer support and places the call through
 * SystemUtils.goToCall when OK is tapped. Each showDialog variant builds a fresh PromptDialog,
 * replacing the one made in the constructor. Each variant also wires both buttons to dismiss that
 * dialog. The stored context supplies the string resources and is passed to the call.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.view.View;

import com.core.common.utils.SystemUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.utils.StringUtils;

public class CustomerHotlineDialog {

    private PromptDialog mPromptDialog;

    private Context context;

    public CustomerHotlineDialog(Context context) {
        mPromptDialog = new PromptDialog(context);
        this.context = context;
    }

    /**
     * The prompt text comes from the hint resource, and OK always dials the hotline number from
     * resources.
     */
    public void showDialog() {
        final String dialogContent = context.getString(R.string.customer_hotline_phone_hint);
        final String phoneNumber = context.getString(R.string.customer_hotline_phone);
        mPromptDialog = PromptDialog.create(context, "", dialogContent);
        mPromptDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.goToCall(context, phoneNumber);
                mPromptDialog.dismiss();
            }
        });
        mPromptDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPromptDialog.dismiss();
            }
        });
        mPromptDialog.show();
    }

    /**
     * If the value from StringUtils.getValue is non-empty, the prompt becomes "拨打电话：" plus tel and
     * OK dials that value. If it is empty, the hint stays and OK falls back to the resource
     * hotline number.
     */
    public void showDialog(String tel) {
        String promptText = context.getString(R.string.customer_hotline_phone_hint);
        final String phone = StringUtils.getValue(tel);
        if (!"".equals(phone)) {
            promptText = "拨打电话：" + tel;
        }

        mPromptDialog = PromptDialog.create(context, "", promptText);
        mPromptDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check is repeated here because the choice of number is made when
                // OK is tapped, using the captured phone value.
                if (!"".equals(phone)) {
                    SystemUtils.goToCall(context, phone);
                } else {
                    SystemUtils.goToCall(context, context.getString(R.string.customer_hotline_phone));
                }

                mPromptDialog.dismiss();
            }
        });
        mPromptDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPromptDialog.dismiss();
            }
        });
        mPromptDialog.show();
    }
}
