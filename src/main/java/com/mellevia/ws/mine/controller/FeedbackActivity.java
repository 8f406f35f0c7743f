/*
 * Collects free-text feedback and posts it to activity.messageBoard.insert. Submit starts dimmed
 * and unclickable, and a text watcher updates the count and enables the button only while the
 * field has text. On submit, the text is wrapped in a FeedbackEntity and serialised to JSON under
 * messageRecordJson. It is sent through one ResultRequest held in a field, which onDestroy cancels
 * if it is set.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.mine.model.FeedbackEntity;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.callback.ResultRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackActivity extends WBaseActivity {

    @Bind(R.id.et_feedback)         EditText et_feedback;
    @Bind(R.id.tv_count)            TextView tv_count;
    @Bind(R.id.btn_submit)          Button   btn_submit;

    /**
     * Stays set while a request exists. The three-argument onResult resets it so a later submit
     * can send again, while the four-argument one closes the screen.
     */
    private ResultRequest feedbackRequest;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        setupFeedbackInput();
    }


    private void setupFeedbackInput() {
        KeyboardUtils.showSoftInput(et_feedback, context);
        et_feedback.addTextChangedListener(countWatcher);
        // Starts with the disabled look to match the empty field. From then on, countWatcher
        // switches between 0.4 and full alpha.
        btn_submit.setAlpha((float) 0.4);
        btn_submit.setClickable(false);
    }

    @OnClick(R.id.btn_submit)
    void onClick(View v) {
        submitFeedback();
    }

    private void submitFeedback() {
        String feedbackContent = et_feedback.getText().toString();
        FeedbackEntity feedback = new FeedbackEntity();
        feedback.setContent(feedbackContent);
        String feedbackJson = GsonUtils.toJson(feedback);
        Map<String, String> params = new HashMap<>();
        params.put("messageRecordJson", feedbackJson);

        // Only one request is made at a time; a further submit is ignored while one is in flight.
        if (feedbackRequest != null) {
            return;
        }
        feedbackRequest = new ResultRequest(context);
        feedbackRequest.request(
                "activity.messageBoard.insert",
                Method.POST,
                WeshareApiUrls.getApiCenterRootUrl(),
                params,
                new ResultCallback() {
                    @Override
                    public void onResult(int code, String msg, String result, ResultInfo info) {
                        // Shows a success toast and finishes the screen, leaving feedbackRequest
                        // set, so no second request can start from here.
                        ToastUtils.show(context, "提交成功");
                        finish();
                    }

                    @Override
                    public void onResult(int code, String msg, ResultInfo info) {
                        feedbackRequest = null;
                    }
                }
        );
    }

    TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Reads the field's current text. Any non-empty text shows its length and enables
            // submit, e.g. "abc" shows a count of 3. An empty field builds the count from "0" and
            // disables submit.
            String text = et_feedback.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                String format = String.format(getString(R.string.text_count),text.length());
                tv_count.setText(format);
                btn_submit.setAlpha((float) 1);
                btn_submit.setClickable(true);
            }else {
                String format = String.format(getString(R.string.text_count),"0");
                tv_count.setText(format);
                btn_submit.setAlpha((float) 0.4);
                btn_submit.setClickable(false);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard attached to the feedback field whenever the screen pauses.
        KeyboardUtils.hideSoftInput(et_feedback, context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still held in the field when the activity is destroyed.
        if (feedbackRequest != null) {
            feedbackRequest.cancelRequest();
        }
    }
}
