/*
 * Edits either the user's real name or their nickname, chosen by an intent extra, and prefills the
 * box from the profile JSON cached in preferences. Tapping the header's right button sends the
 * typed value to the server in a URL built from an action key and the value. The cached profile is
 * updated only after a successful reply, and then the new value is returned as the activity result
 * before the activity closes. The click handler and the network callback share the tag and the
 * last submitted value through fields.
 */
package com.mellevia.ws.mine.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.widget.HeadView;

/**
 * 修改姓名,昵称页
 */
public class EditActivity extends WBaseActivity {

    @Bind(R.id.hv_edit)
    HeadView headView;
    @Bind(R.id.et_edit)
    EditText editTextEdit;
    @Bind(R.id.tv_instruction)
    TextView textView;

    /**
     * Created in onCreateProxy and used by submitValue for the POST.
     */
    AuthHttpRequest requestClient;

    /**
     * Read from the "IKEY_ACT_TAG" extra. "IKEY_NAME" selects the name and "IKEY_NICKNAEM" selects
     * the nickname. Any other tag leaves the title, the box and the extra text view as the layout
     * set them.
     */
    String actionTag;
    /**
     * Kept as a field so the success callback can tell which URL was sent and can report the value
     * back.
     */
    String newValue;

    public static final String MODIFY_NAME_KEY = "modifyname";
    public static final String MODIFY_NICKNAME_KEY = "modifynickname";

    UserInfo userInfo;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit);

        requestClient = new AuthHttpRequest(context);

        actionTag = getIntent().getStringExtra("IKEY_ACT_TAG");

        String json = mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE");
        userInfo = GsonUtils.fromJson(json, UserInfo.class);
        // When parsing gives null, an empty UserInfo stands in, so both the name and the nickname
        // read as empty and the hint is shown.
        if (null == userInfo) {
            userInfo = new UserInfo();
        }

        if (actionTag.equals("IKEY_NAME")) {
            headView.setTitle(getString(R.string.edit_name));

            if (TextUtils.isEmpty(userInfo.getName())) {
                editTextEdit.setHint(getString(R.string.edit_name_hint));
            } else {
                editTextEdit.setText(userInfo.getName());
            }

            // The extra text view is shown for the name only and hidden for the nickname.
            textView.setVisibility(View.VISIBLE);
        } else if (actionTag.equals("IKEY_NICKNAEM")) {
            headView.setTitle(getString(R.string.edit_nickname));

            if (TextUtils.isEmpty(userInfo.getNickname())) {
                editTextEdit.setHint(getString(R.string.edit_nickname_hint));
            } else {
                editTextEdit.setText(userInfo.getNickname());
            }

            textView.setVisibility(View.GONE);
        }

        setupListeners();
    }

    private void setupListeners() {
        headView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });

        headView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a prompt for the current field and returns early, so neither
                // a request nor hideKeyboard runs.
                newValue = editTextEdit.getText().toString();
                if (TextUtils.isEmpty(newValue)) {
                    if (actionTag.equals("IKEY_NAME")) {
                        ToastUtils.show(context, "请输入真实姓名");
                    } else {
                        ToastUtils.show(context, "请输入昵称");
                    }
                    return;
                } else {
                    if (actionTag.equals("IKEY_NAME")) {
                        submitValue(ApiUrls.getCustomerActionUrl(MODIFY_NAME_KEY, newValue));

                    } else if (actionTag.equals("IKEY_NICKNAEM")) {
                        submitValue(ApiUrls.getCustomerActionUrl(MODIFY_NICKNAME_KEY, newValue));
                    }

                }

                // Runs right after the request starts, not after it finishes.
                hideKeyboard();

            }
        });
    }

    /**
     * value is the complete request URL; no body is passed.
     */
    private void submitValue(final String value) {
        requestClient.performRequest(Method.POST,
                value,
                new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Posts to the UI thread, so the preference write, setResult and finish
                        // run there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Re-reads the cache instead of using the userInfo field and
                                // changes just one field, so the other cached profile values are
                                // kept.
                                String json = mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE");
                                UserInfo userInfo = GsonUtils.fromJson(json, UserInfo.class);
                                if (null == userInfo) {
                                    userInfo = new UserInfo();
                                }
                                // Finds the edited field by rebuilding both URLs from newValue and
                                // comparing each with the URL that was sent. If neither matches,
                                // the cache is written back unchanged.
                                if (value.equals(ApiUrls.getCustomerActionUrl(MODIFY_NAME_KEY, newValue))) {
                                    userInfo.setName(newValue);
                                } else if (value.equals(ApiUrls.getCustomerActionUrl(MODIFY_NICKNAME_KEY, newValue))) {
                                    userInfo.setNickname(newValue);
                                }
                                String userInfoJson = GsonUtils.toJson(userInfo);
                                mPreferences.setPrefString("PKEY_PERSONAL_CENTER_MESSAGE", userInfoJson);

                                // The result is set only once the server has stored the value.
                                Intent intent = new Intent();
                                // The caller receives the bare new value under this key.
                                intent.putExtra("IKEY_DATA_EDTIBACK", newValue);
                                setResult(Activity.RESULT_OK, intent);

                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, String error, ErrorInfo errorInfo) {

                    }
                });
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(editTextEdit, this);
    }
}
