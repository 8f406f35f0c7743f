/*
 * Base screen for choosing saved contacts or addresses. onCreateProxy sets the shared layout,
 * creates the loading dialog and registers the refresh receiver, then hands control to the
 * subclass's initContent. Subclasses call requestContacts or requestAddresses to fetch through
 * LoginState, and they implement refreshList to redraw afterwards. Broadcasts with the contact or
 * address refresh action repeat the fetch without a dialog. The receiver registered at creation is
 * unregistered in onDestroy.
 */
package com.mellevia.ws.mall.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.RequestListener2;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.adapter.ContactAdapter;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;

/**
 * 类描述：选择基类
 */
public abstract class SelectBaseActivity extends WBaseActivity {

    @Bind(R.id.hv_select_base_mall)
    protected HeadView hvSelect;
    @Bind(R.id.tv_add_select_base)
    protected TextView tvAddBase;
    @Bind(R.id.tv_add_person)
    TextView tvAddPerson;
    @Bind(R.id.ll_add_select_base)
    LinearLayout llAddBase;
    @Bind(R.id.et_select_base_mall)
    ClearEditText etAddBase;
    @Bind(R.id.lv_select_base_mall)
    protected ListView lvSelect;
    @Bind(R.id.tv_check_in_hint)
    TextView tvCheckInHint;
    @Bind(R.id.fl_add)
    FrameLayout flAdd;
    @Bind(R.id.lv_header)
    View lvHeader;
    @Bind(R.id.tv_empty)
    protected TextView tvEmpty;
    /**
     * Starts empty, and subclasses may replace it with their own list object.
     */
    protected ArrayList<ContactEntity> contacts = new ArrayList<>();

    protected ContactAdapter adapter;
    /**
     * Created in onCreateProxy, so requestContacts and requestAddresses must not run before that.
     */
    LoadingDialog2 loadingDialog;


    @Override public void onCreateProxy(Bundle savedInstanceState) {
        // The layout, dialog and receiver are set up before initContent, which may start a request
        // that shows the dialog.
        setContentView(R.layout.activity_select_base_mall);
        loadingDialog = LoadingDialog2.createDialog(context, "正在加载");
        registerRefreshReceiver();
        initContent();
    }


    public abstract void initContent();

    /**
     * The dialog is dismissed on the UI thread on both outcomes, but only success calls
     * refreshList. The response string is not passed on.
     */
    public void requestContacts() {
        loadingDialog.show();
        LoginState.requestUsualContacts(context, new RequestListener2() {
            @Override public void onSuccess(int i, String s) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        loadingDialog.dismiss();
                        refreshList();
                    }
                });
            }

            @Override public void onFailure(int i, String s, ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Works like requestContacts but fetches the saved addresses.
     */
    public void requestAddresses() {
        loadingDialog.show();
        LoginState.requestUsualAddress(context, new RequestListener2() {
            @Override public void onSuccess(int i, String s) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        loadingDialog.dismiss();
                        refreshList();
                    }
                });
            }

            @Override public void onFailure(int i, String s, ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Unlike the request methods, these refreshes show no dialog and ignore failures. The
     * receiver's context parameter shadows the activity field.
     */
    protected BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if ("AKEY_REFRESH_CONTACT_LIST".equals(intent.getAction())) {
                LoginState.requestUsualContacts(context, new RequestListener2() {
                    @Override public void onSuccess(int i, String s) {
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                refreshList();
                            }
                        });
                    }

                    @Override public void onFailure(int i, String s, ErrorInfo errorInfo) {

                    }
                });
            } else if ("AKEY_REFRESH_ADDRESS_LIST".equals(intent.getAction())) {
                LoginState.requestUsualAddress(context, new RequestListener2() {
                    @Override public void onSuccess(int i, String s) {
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                refreshList();
                            }
                        });
                    }

                    @Override public void onFailure(int i, String s, ErrorInfo errorInfo) {

                    }
                });
            }
        }
    };

    /**
     * Called once from onCreateProxy; it pairs with the unregisterReceiver call in onDestroy.
     */
    public void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("AKEY_REFRESH_CONTACT_LIST");
        intentFilter.addAction("AKEY_REFRESH_ADDRESS_LIST");
        context.registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Keeps the adapter in the field so that subclasses can update it later in refreshList.
     */
    public void bindAdapter(ContactAdapter adapter) {
        this.adapter = adapter;
        lvSelect.setAdapter(adapter);
    }

    @Override protected void onPause() {
        // Hides the soft keyboard of the name field whenever the screen pauses.
        KeyboardUtils.hideSoftInput(etAddBase, context);
        super.onPause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Runs on the UI thread after each successful fetch, whether it came from the request methods
     * or the receiver.
     */
    protected abstract void refreshList();

}
