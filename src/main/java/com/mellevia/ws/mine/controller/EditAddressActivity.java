/*
 * Edits the shop address, which is made of an area picked in AreaListActivity and a free-text
 * detail. The form is prefilled from the profile JSON cached in preferences. Tapping the header's
 * right text checks that both parts are filled and posts them as JSON. On success the cache is
 * updated, and the joined address is returned as the activity result before the activity closes.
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
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.widget.HeadView;

/**
 * 修改地址页
 */
public class EditAddressActivity extends WBaseActivity {

    AuthHttpRequest requestClient;

    /**
     * Both are read again and trimmed in submit, so the values captured in setupViews are only the
     * starting state.
     */
    String area;
    String detailAddress;

    @Bind(R.id.hv_head)
    HeadView headView;
    @Bind(R.id.tv_address)
    TextView textViewArea;
    @Bind(R.id.et_address)
    EditText editTextAddress;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.mine_edit_address_activity);

        requestClient = new AuthHttpRequest(context);

        setupViews();
    }

    /**
     * loadUserInfo must run first so that the views already hold the cached values when they are
     * read below.
     */
    private void setupViews() {
        loadUserInfo();

        area = textViewArea.getText().toString().trim();
        detailAddress = editTextAddress.getText().toString().trim();
        // The header's right text serves as the save action.
        headView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void loadUserInfo() {
        String json = mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE");
        UserInfo userInfo = GsonUtils.fromJson(json, UserInfo.class);
        if (null == userInfo) {
            userInfo = new UserInfo();
        }

        // With no cached area, the placeholder is set as a hint, not as text. The area check in
        // submit therefore treats it as empty.
        if (TextUtils.isEmpty(userInfo.getFullname())) {
            textViewArea.setHint(getString(R.string.province_city_county));
        } else {
            textViewArea.setText(userInfo.getFullname());
        }

        if (TextUtils.isEmpty(userInfo.getCustomeraddress())) {
            editTextAddress.setHint(getString(R.string.edit_address_hint));
        } else {
            editTextAddress.setText(userInfo.getCustomeraddress());
        }
    }

    private void submit() {
        detailAddress = editTextAddress.getText().toString().trim();
        area = textViewArea.getText().toString().trim();
        // The area is checked first, so when both parts are empty only the area prompt appears.
        if (TextUtils.isEmpty(area) || TextUtils.isEmpty(detailAddress)) {
            if (TextUtils.isEmpty(area)) {
                ToastUtils.show(context, "请选择省市区");
            } else if (TextUtils.isEmpty(detailAddress)) {
                ToastUtils.show(context, "请填写详细地址");
            }
            return;
        }

        // The request body is a new UserInfo that holds only the area and the detail, not the
        // whole cached profile.
        UserInfo userInfo = new UserInfo();
        userInfo.setFullname(area);
        userInfo.setCustomeraddress(detailAddress);
        String userInfoJson = GsonUtils.toJson(userInfo);
        saveAddress(userInfoJson, area, detailAddress);
    }

    /**
     * userInfo is the JSON body. area and detail are final so the anonymous callbacks can use
     * them.
     */
    private void saveAddress(String userInfo, final String area, final String detail) {
        requestClient.performRequest(Method.POST,
                ApiUrls.getModifyShopAddressUrl(),
                userInfo,
                new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Posts to the UI thread, so the preference write, setResult and finish
                        // run there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Re-reads the cache and overwrites only these two fields, so the
                                // rest of the cached profile is kept.
                                String json = mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE");
                                UserInfo userInfo = GsonUtils.fromJson(json, UserInfo.class);
                                if (null == userInfo) {
                                    userInfo = new UserInfo();
                                }
                                userInfo.setFullname(area);
                                userInfo.setCustomeraddress(detail);
                                String userInfoJson = GsonUtils.toJson(userInfo);
                                mPreferences.setPrefString("PKEY_PERSONAL_CENTER_MESSAGE", userInfoJson);

                                Intent intent = new Intent();
                                // The two parts are joined with no separator: an area "X" and a
                                // detail "Y" give "XY".
                                intent.putExtra("IKEY_DATA_EDTIBACK", area + detail);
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

    @OnClick(R.id.tv_address)
    void getAddress(View view) {
        // Request code IKEY_RQ_ADDRESS must match the case in onActivityResult.
        ActivityUtils.startActivityForResult(context, AreaListActivity.class, KeyList.IKEY_RQ_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case KeyList.IKEY_RQ_ADDRESS:
                    // A result without text keeps the area already shown.
                    String cityName = data.getStringExtra("IKEY_DATA_EDTIBACK");
                    if (!TextUtils.isEmpty(cityName)) {
                        textViewArea.setText(cityName);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard through the address box before the activity is paused.
        KeyboardUtils.hideSoftInput(editTextAddress, context);
        super.onPause();
    }
}
