/*
 * Lets the user submit a coupon code. Tapping the header's right action checks the input and posts
 * it as JSON, with a loading dialog shown while the request runs. On success other screens are
 * notified by broadcast and this one closes; on failure only the dialog is dismissed.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.model.mine.CouponEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;

public class AddCouponActivity extends WBaseActivity {

    @Bind(R.id.headview)
    HeadView headView;
    @Bind(R.id.et_code)
    ClearEditText etCode;

    LoadingDialog2 progressDialog;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_coupon);

        // Created once here and reused for every submit; onDestroy dismisses it so it does not
        // outlive the activity's window.
        progressDialog = LoadingDialog2.createDialog(context, "正在添加优惠券，请稍等");

        headView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCoupon();
            }
        });
    }

    private void submitCoupon() {
        String code = etCode.getText().toString();
        // Only an empty field is rejected; spaces count as a code and are sent as typed.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, R.string.coupon_hint);
        } else {
            CouponEntity couponEntity = new CouponEntity();
            couponEntity.setCouponCode(code);
            // The change reason is a fixed code sent with every coupon added from this screen.
            couponEntity.setChangeReason("JFSCDH");
            String param = GsonUtils.toJson(couponEntity);

            progressDialog.show();
            requestManager.performRequest(Method.POST, WeshareApiUrls.addCouponCodeRecordUrl(), param, new RequestListener2() {
                @Override
                public void onSuccess(int code, String result) {
                    progressDialog.dismiss();
                    // A broadcast with this action lets any registered coupon list reload before
                    // this screen finishes.
                    sendBroadcast(new Intent("AKEY_REFRESH_COUPON_LIST"));
                    ToastUtils.show(context, "添加成功");
                    finish();
                }

                @Override
                public void onFailure(int code, String error, ErrorInfo errorInfo) {
                    progressDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the keyboard whenever the screen leaves the foreground, including after finish on
        // success.
        KeyboardUtils.hideSoftInput(etCode, context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (progressDialog != null) progressDialog.dismiss();
    }
}
