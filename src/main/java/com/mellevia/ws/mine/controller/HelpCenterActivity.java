/*
 * Shows help centre categories. On create, a loading dialog opens and an AuthHttpRequest sends a
 * GET to the help centre URL. A successful response is parsed from JSON into
 * HelpCenterTypeListEntity, and its list is given to a HelpCenterAdapter on the UI thread. The
 * dialog is dismissed on success, on failure and again in onDestroy, so it does not outlive the
 * screen.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.HelpCenterAdapter;
import com.mellevia.ws.mine.model.HelpCenterTypeEntity;
import com.mellevia.ws.mine.model.HelpCenterTypeListEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends WBaseActivity{
    @Bind(R.id.lv_help_center)             ListView listViewHelp;

    AuthHttpRequest helpCenterTypeRequest;
    HelpCenterAdapter helpCenterAdapter;
    HelpCenterTypeListEntity helpCenterTypeList;

    List<HelpCenterTypeEntity> helpCenterTypes;
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_center);
        LoadingDialog2.showDefault(context);
        loadHelpCenterTypes();

    }

    private void loadHelpCenterTypes() {
        helpCenterTypeRequest = new AuthHttpRequest(context);
        helpCenterTypeRequest.performRequest(Method.GET, WeshareApiUrls.getHelpCenterUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int code, String content) {
                LoadingDialog2.dismissDialog(context);
                helpCenterTypeList = GsonUtils.fromJson(content, HelpCenterTypeListEntity.class);
                // The list view is touched only inside runOnUiThread, and only if it is still
                // bound and the JSON parsed to a non-null object. Otherwise the list stays without
                // an adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listViewHelp != null && helpCenterTypeList != null) {
                            helpCenterTypes = helpCenterTypeList.getHelpCenterTypeList();
                            helpCenterAdapter = new HelpCenterAdapter(context, helpCenterTypes);
                            listViewHelp.setAdapter(helpCenterAdapter);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg, ErrorInfo e) {
                // A failure only closes the dialog and leaves the list without an adapter.
                LoadingDialog2.dismissDialog(context);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here covers an activity that is destroyed before the request returns.
        LoadingDialog2.dismissDialog(context);
    }
}
