/*
 * Shows a centered prompt dialog built from the prompt_dialog layout. It has an optional title, a
 * text body, an optional input field, an optional express-delivery block, and OK and cancel
 * buttons. The factories create the dialog and set its title and content; the chainable setters
 * then show or hide parts, all through views found once in the constructor. Either button
 * dismisses the dialog before calling its listener, and a key listener can take over the first
 * back press.
 */
package com.mellevia.ws.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;

/**
 * 提示对话框
 */
public class PromptDialog extends Dialog implements View.OnClickListener {
    /**
     * 按键事件
     */
    public  interface OnKeyDownListener {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    private LinearLayout rootLayout;
    private TextView okButton, cancelButton, titleView,  contentView,expressCompany,expressNo,expressTime;
    private EditText inputView;
    private LinearLayout expressInfoLayout;
    private View divider;
    private View titleLine;
    private View.OnClickListener okListener, cancelListener;
    private Context context;
    private OnKeyDownListener keyListener;
    @SuppressLint("InflateParams")
	public PromptDialog(Context context) {
        super(context, R.style.CustomerDialogStyle);
        this.context = context;

        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.prompt_dialog, null);
        setContentView(rootLayout);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is 160 pixels narrower than the screen, centered, and as tall as its content.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - 160;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        okButton = (TextView) findViewById(R.id.tv_dialog_ok);
        divider = findViewById(R.id.v_dialog_divider);
        cancelButton = (TextView) findViewById(R.id.tv_dialog_cancel);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        titleLine = findViewById(R.id.v_dialog_line);
        contentView = (TextView) findViewById(R.id.tv_dialog_content);
        inputView = (EditText) findViewById(R.id.et_dialog_content);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        //快递
        expressInfoLayout = (LinearLayout) findViewById(R.id.ll_express_info);
        expressCompany = (TextView) findViewById(R.id.tv_express_company);
        expressNo = (TextView) findViewById(R.id.tv_express_no);
        expressTime = (TextView) findViewById(R.id.tv_express_time);
    }

    /**
     * 无Title的Dialog
     * @param context
     * @param content
     * @return
     */
    public static PromptDialog create(Context context, String content) {
        // Passing true removes the cancel button and leaves only OK. The title stays as inflated
        // because setTitleText ignores null.
        return create(context, null, content, true);
    }

    /**
     * 有title的Dialog,没有取消选项
     * @param context
     * @param title
     * @param content
     * @return
     */
    public static PromptDialog create(Context context, String title, String content) {
        return create(context, title, content, true);
    }

    /**
     * 可选择是否有取消选项,false有取消选项,true没有
     */
    public static PromptDialog create(Context context, String title, String content, boolean showDivider) {
        // A showDivider of true hides the divider and the cancel button. A value of false leaves
        // both as the layout inflates them.
        PromptDialog dialog = new PromptDialog(context);
        dialog.setTitleText(title);
        dialog.setContent(content);

        if (showDivider) {
            dialog.hideDividerAndCancel();
        }

        return dialog;
    }

    /**
     * 显示快递信息的提示dialog
     * @param context
     * @param title
     * @param company
     * @param expressNo
     * @param expressTime
     * @return
     */
    public static PromptDialog createExpress(Context context,String title,String company,String expressNo,String expressTime){
        // The express block replaces the content text, and only the OK button remains.
        PromptDialog dialog = new PromptDialog(context);
        dialog.setTitleText(title);
        dialog.showExpressInfo();
        dialog.hideDividerAndCancel();
        dialog.setExpressInfo(company,expressNo,expressTime);
        return dialog;
    }

    public PromptDialog setInputText(String text) {
        inputView.setText(text);
        // Setting text also reveals the input field; setInputHint alone does not.
        inputView.setVisibility(View.VISIBLE);
        return this;
    }
    public EditText getInputView() {
        return inputView;
    }
    public void setInputHint(String hint) {
        inputView.setHint(hint);
    }

    public PromptDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public PromptDialog hideContent() {
        contentView.setVisibility(View.GONE);
        return this;
    }

    public PromptDialog hideDividerAndCancel() {
        divider.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        return this;
    }

    public PromptDialog setTitleText(String text) {
        // Null or empty text leaves the title and its line unchanged, so this method cannot hide a
        // title that is already shown.
        if (!TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            titleLine.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public PromptDialog setOkListener(View.OnClickListener l) {
        okListener = l;
        return this;
    }

    public PromptDialog setCancelListener(View.OnClickListener l) {
        // Only the divider is shown here and the cancel button's visibility is untouched. After
        // hideDividerAndCancel, also call setCancelText to bring the button back.
        divider.setVisibility(View.VISIBLE);
        cancelListener = l;
        return this;
    }

    public PromptDialog setCancelText(CharSequence text) {
        divider.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
        return this;
    }

    public PromptDialog setOkText(CharSequence text) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(text);
        return this;
    }

    public PromptDialog setOkVisibility(int visibility) {
        okButton.setVisibility(visibility);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first; then the listener for the tapped button runs, if one is
        // set.
        this.dismiss();
        if (v == okButton) {
            if (okListener != null) {
                okListener.onClick(v);
            }
        } else if (v == cancelButton) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
    }


    /**
     * 设置快递信息
     * @param company
     * @param expressNo
     * @param expressTime
     * @return
     */
    public PromptDialog setExpressInfo(String company,String expressNo,String expressTime){
        expressCompany.setText(StringUtils.getValue(company));
        this.expressNo.setText(StringUtils.getValue(expressNo));
        this.expressTime.setText(StringUtils.getValue(expressTime));

        return this;
    }

    /**
     * 显示快递信息
     */
    public PromptDialog showExpressInfo(){
        expressInfoLayout.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first back-key event, and only when a listener is set, goes to the listener,
        // and its return value decides whether the event counts as handled. Repeats and other keys
        // get the Dialog default.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0 && keyListener != null) {
            result = keyListener.onKeyDown(keyCode, event);
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    public void setKeyListener(OnKeyDownListener l) {
        keyListener = l;
    }
}
