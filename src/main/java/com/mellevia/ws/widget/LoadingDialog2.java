/*
 * Shows a centered, wrap-content progress dialog with an optional message and keeps the most
 * recently created one in a static field. showDialog posts creation and showing to the context's
 * main looper, so it can be called from any thread. dismissDialog posts a dismiss of whatever
 * dialog the field holds when the post runs.
 */
package com.mellevia.ws.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.core.common.tool.LogManager;
import com.mellevia.ws.R;

@Deprecated
public class LoadingDialog2 extends Dialog {

    private static LoadingDialog2 dialog;
    public LoadingDialog2(Context context) {
        super(context);
    }

    public LoadingDialog2(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog2 createDialog(Context context, String message) {

        // Touches outside do not cancel the dialog. A null message leaves the message view's text
        // as inflated.
        dialog = new LoadingDialog2(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        TextView textView = (TextView) dialog
                .findViewById(R.id.textview_message);
        if (message != null) {
            textView.setText(message);
        }

        dialogWindow.setAttributes(lp);
        return dialog;
    }
    public static void showDialog(final Context context, final String message) {
        if (context == null) {
            return;
        }
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // createDialog overwrites the static field, so a later dismissDialog targets this
                // dialog unless another one is created first.
                createDialog(context, message).show();
            }
        });
    }

    public static void showDefault(Context context) {
        showDialog(context, null);
    }

    @Deprecated
    public static void dismissDialog(final Context context) {
        // Returns without posting when no dialog has been created yet or the context is null.
        if (dialog == null || context == null) {
            return;
        }
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
            	// dialog is read when the posted task runs, not when dismissDialog was called.
            	LogManager.e("dismissDialog = "+dialog);
                dialog.dismiss();
            }
        });
    }
}
