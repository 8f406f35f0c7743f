/*
 * A settings screen offering cache clearing, app-store rating, logout with confirmation, and a
 * hidden test entry. On creation it shows the logout label only when preferences mark the user as
 * logged in. Every tap goes through clickItem, which switches on the view id. Tapping the parent
 * layout three times reveals the test label, except in the release environment. Tapping the label
 * opens TestActivity.
 */
package com.mellevia.ws.mine.controller;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.request.ServerConfig;
import com.mellevia.ws.test.TestActivity;
import com.mellevia.ws.widget.PromptDialog;

public class SettingActivity extends WBaseActivity {

    @Bind(R.id.tv_cache_count)
    TextView textViewCache;
    @Bind(R.id.tv_exit_login)
    TextView textViewExit;
    /**
     * A new dialog is created on every logout tap and replaces the previous reference.
     */
    private PromptDialog confirmDialog;
    @Bind(R.id.tv_test)
    TextView tv_test;
    /**
     * Counts ll_parent taps for the life of the activity and is never reset.
     */
    private int clickCount = 0;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        // Visibility is decided once at creation, so a login that happens while this screen is
        // open is not reflected here.
        updateExitButton();
    }

    private void updateExitButton() {
        if (mPreferences.getPrefBoolean("PKEY_LOGIN_SUCCESSFUL")) {
            textViewExit.setVisibility(View.VISIBLE);
        } else {
            textViewExit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_exit_login, R.id.rl_clear_cache, R.id.tv_score, R.id.tv_notification, R.id.ll_parent,
            R.id.tv_test})
    void clickItem(View v) {
        switch (v.getId()) {
            case R.id.tv_score:
                // Builds a market: URI with this app's package name. If no installed app handles
                // that scheme, startActivity throws ActivityNotFoundException, which is caught and
                // reported in a toast.
                Uri uri = Uri.parse("market://details?id="+context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(context, "Couldn't launch the market !" , Toast.LENGTH_SHORT );
                }
                break;
            case R.id.rl_clear_cache:
                // The success toast is shown before ImageLoaderUtils.clear is called.
                ToastUtils.show(SettingActivity.this, "清除缓存成功");
                ImageLoaderUtils.clear();
                break;
            case R.id.tv_exit_login:
                // The title is null, and the text asks the user to confirm logout.
                confirmDialog = PromptDialog.create(context, null, "您确定要退出登录吗？", false);
                confirmDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出登录
                        LoginState.exitLogin(context);
                        // finish does not stop the rest of this method, so the label is still
                        // hidden afterwards if it was shown.
                        finish();
                        if (textViewExit.isShown()) {
                            textViewExit.setVisibility(View.GONE);
                        }
                    }
                });
                confirmDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses the dialog. Login state is left unchanged.
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;
            case R.id.ll_parent:
                clickCount++;
                // The check uses equality, so the label becomes visible on exactly the third tap.
                // Later taps keep incrementing the count without effect, and in the release
                // environment the label is never revealed.
                if (clickCount == 3 && !ServerConfig.isReleaseEnv()) {
                    tv_test.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_test:
                startActivity(new Intent(context, TestActivity.class));
                break;
            default:
                return;
        }
    }

}
