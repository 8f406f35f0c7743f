/*
 * Generic web page that, after the base setup, shows a right-hand header text to logged-in users
 * which opens the invite record screen. It replaces any right text or listener set from WebInfo.
 */
package com.mellevia.ws.web;

import android.os.Bundle;
import android.view.View;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.InviteRecordActivity;

public class InviteWebActivity extends BaseWebActivity {

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);

        //已经登录，可以查看返利记录
        if (LoginState.isLoginSucceed(mPreferences)) {
            headView.setRightText("返利记录");
            headView.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startNewActivity(context, InviteRecordActivity.class);
                }
            });
        }
    }
}
