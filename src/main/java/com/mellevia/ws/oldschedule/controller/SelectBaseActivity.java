/*
 * Base screen for choosing people from the user's saved contacts or addresses. onCreateProxy sets
 * the layout, creates the loading dialog, registers a broadcast receiver and then calls the
 * subclass's setupViews. loadContacts and loadAddresses show the dialog, ask LoginState for data,
 * close the dialog on either outcome and call the subclass's refreshList only on success. The
 * refresh broadcasts start the same requests without the dialog. Subclasses own the contents of
 * contacts and adapter, and refreshList is how fresh data reaches them.
 */
package com.mellevia.ws.oldschedule.controller;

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
 * 选择几位入住人的基类
 */
public abstract class SelectBaseActivity extends WBaseActivity {

    @Bind(R.id.hv_select_base_mall)
    protected HeadView hvSelect;//HeadView 导航栏
    @Bind(R.id.tv_add_select_base)
    protected TextView tvAddBase;//添加TextView
    @Bind(R.id.tv_add_person)
    TextView tvAddPerson;//添加位置
    @Bind(R.id.ll_add_select_base)
    LinearLayout llAddBase;//添加基地Ling布局
    @Bind(R.id.et_select_base_mall)
    ClearEditText etAddBase;//编辑框
    @Bind(R.id.lv_select_base_mall)
    protected ListView lvSelect;//列表
    @Bind(R.id.tv_check_in_hint)
    TextView tvCheckInHint;
    @Bind(R.id.fl_add)
    FrameLayout flAdd;
    @Bind(R.id.lv_header)
    View lvHeader;
    @Bind(R.id.tv_empty)
    protected TextView tvEmpty;

    /**
     * Shared with subclasses, which fill it and hand it to the adapter.
     */
    protected ArrayList<ContactEntity> contacts = new ArrayList<>();

    protected ContactAdapter adapter;
    LoadingDialog2 loadingDialog;
    /**
     * Lets another screen trigger a reload by broadcasting one of the two actions. Its failures
     * are ignored and no dialog is shown.
     */
    protected BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent data) {
            if ("AKEY_REFRESH_CONTACT_LIST".equals(data.getAction())) {
                LoginState.requestUsualContacts(context, new RequestListener2() {
                    public void onSuccess(int statusCode, String response) {
                        // The UI work is posted with runOnUiThread so that refreshList runs on the
                        // UI thread, as the adapter update needs.
                        SelectBaseActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                SelectBaseActivity.this.refreshList();
                            }
                        });
                    }

                    public void onFailure(int statusCode, String errorMsg, ErrorInfo errorInfo) {
                    }
                });
            } else if ("AKEY_REFRESH_ADDRESS_LIST".equals(data.getAction())) {
                LoginState.requestUsualAddress(context, new RequestListener2() {
                    public void onSuccess(int statusCode, String response) {
                        SelectBaseActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                SelectBaseActivity.this.refreshList();
                            }
                        });
                    }

                    public void onFailure(int statusCode, String errorMsg, ErrorInfo errorInfo) {
                    }
                });
            }

        }
    };

    /**
     * The order matters: setupViews may call loadContacts or loadAddresses, which show
     * loadingDialog, so the dialog must exist first, and the layout must be set before setupViews
     * touches any view.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_select_base_mall);
        this.loadingDialog = LoadingDialog2.createDialog(context, "正在加载");
        registerRefreshReceiver();
        setupViews();
    }

    /**
     * Shows the dialog and closes it on success and on failure alike, so it never stays open.
     * refreshList runs only on success.
     */
    public void loadContacts() {
        loadingDialog.show();
        LoginState.requestUsualContacts(context, new RequestListener2() {
            public void onSuccess(int statusCode, String response) {
                SelectBaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        loadingDialog.dismiss();
                        refreshList();
                    }
                });
            }

            public void onFailure(int statusCode, String errorMsg, ErrorInfo errorInfo) {
                SelectBaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Same flow as loadContacts, but it asks LoginState for the saved addresses.
     */
    public void loadAddresses() {
        loadingDialog.show();
        LoginState.requestUsualAddress(context, new RequestListener2() {
            public void onSuccess(int statusCode, String response) {
                SelectBaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        loadingDialog.dismiss();
                        refreshList();
                    }
                });
            }

            public void onFailure(int statusCode, String errorMsg, final ErrorInfo errorInfo) {
                SelectBaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Registers through context, while onDestroy unregisters through this. The two must refer to
     * the same registration, and calling this twice would register the receiver twice.
     */
    public void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("AKEY_REFRESH_CONTACT_LIST");
        filter.addAction("AKEY_REFRESH_ADDRESS_LIST");
        context.registerReceiver(refreshReceiver, filter);
    }

    /**
     * Keeps the field and the list view on the same adapter. Subclasses that create their own
     * adapter should go through this.
     */
    public void setAdapter(ContactAdapter adapter) {
        this.adapter = adapter;
        lvSelect.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        // Hides the keyboard of the edit box before the screen pauses, so it does not stay open
        // over the next screen.
        KeyboardUtils.hideSoftInput(etAddBase, context);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreateProxy. Without this the activity would
        // keep receiving broadcasts after it is destroyed.
        this.unregisterReceiver(this.refreshReceiver);
    }

    /**
     * Called once from onCreateProxy, after the layout, the dialog and the receiver are ready.
     */
    public abstract void setupViews();

    /**
     * Called on the UI thread after a successful contacts or addresses request, whether it came
     * from a load method or from a refresh broadcast.
     */
    protected abstract void refreshList();
}
