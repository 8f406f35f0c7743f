/*
 * Shows the user's contacts in a list that is reloaded from the server each time the screen
 * resumes. When the screen is opened with extras, it also lets the user pick one contact to send
 * back to the caller. onCreateProxy sets up the request client, the loading dialog and the
 * header's add action, and reads the order's contact id and a mode flag. onResume calls
 * loadContacts, whose success callback parses the JSON into the shared contacts list and calls
 * showContacts. showContacts resets the selection, preselects the order's contact, and builds the
 * adapter that onItemClick later refreshes.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.ManageContactAdapter;
import com.mellevia.ws.mine.model.ManageContact;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.List;

/**
 * 联系人管理
 */
public class ManageContactActivity extends WBaseActivity {
    @Bind(R.id.lv_manage_contact)
    ListView listView;
    @Bind(R.id.hv_head)
    HeadView headView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private ManageContactAdapter adapter;
    List<ManageContact> contacts;
    AuthHttpRequest requestClient;
    LoadingDialog2 loadingDialog;
    private String orderContactId;
    private String manageContactFlag;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.mine_manage_contact_activity);
        requestClient = new AuthHttpRequest(context);
        // The dialog is shown once here and is dismissed only by the loadContacts callbacks, which
        // start from onResume after onCreateProxy.
        loadingDialog = LoadingDialog2.createDialog(context, "正在加载");
        loadingDialog.show();
        headView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    /* 跳转到添加联系人页面 */
                ActivityUtils.startNewActivity(context,ContactAddActivity.class);
            }
        });

        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            // Without extras, both values stay null. showContacts and setSelectedById check them
            // with TextUtils.isEmpty, so null simply means no preselection.
            orderContactId = intent.getExtras().getString("IKEY_ORDER_CONTACT_ID");
            manageContactFlag = intent.getExtras().getString("IKEY_MANAGE_CONTACT_FLAG");
        }


    }

    private void loadContacts() {
        requestClient.performRequest(Method.GET, WeshareApiUrls.getContactInitUrl(), new RequestListener2() {

            @Override
            public void onSuccess(int statusCode, final String response) {
                // Parsing and view updates go through runOnUiThread, so the list and label are
                // touched on the UI thread whichever thread delivers the callback.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // An empty response leaves contacts and the shown list as they were after
                        // the previous load.
                        if (!TextUtils.isEmpty(response)) {
                            contacts = GsonUtils.fromJson(response, new TypeToken<List<ManageContact>>() {
                            }.getType());
                            showContacts();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String response, ErrorInfo errorInfo) {
                loadingDialog.dismiss();
                ToastUtils.show(context, response);
            }
        });
    }

    private void showContacts() {
        // For a null or empty result, only the label is shown; any adapter set by an earlier load
        // stays attached to the list.
        if (contacts == null || contacts.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            if (tvEmpty != null) {
                tvEmpty.setVisibility(View.GONE);

                // Every flag is cleared first, so at most the order's contact ends up preselected.
                setAllSelected(contacts, false);
                // 初始化默认值
                if(!TextUtils.isEmpty(manageContactFlag) && "IKEY_FROM_ORDER_TO_MANAGE_CONTACT".equals(manageContactFlag)){
                    // Preselection happens only when the flag equals the order-mode key; in any
                    // other mode every contact starts unselected.
                    setSelectedById(orderContactId, true);
                }

                // A new adapter is built on every successful load, because loadContacts runs on
                // each resume, for example after returning from ContactAddActivity.
                adapter = new ManageContactAdapter(context, contacts,manageContactFlag);
                listView.setAdapter(adapter);
                // The adapter reports when its list becomes empty or non-empty, and the label's
                // visibility follows that report.
                adapter.setEmptyListener(new ManageContactAdapter.EmptyListener() {

                    @Override
                    public void onEmptyChanged(boolean isEmpty) {
                        if (tvEmpty != null) {
                            if (isEmpty) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpty.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Clicks act only when the activity was started with extras. For example, tapping position 2
     * clears all flags, selects contact 2, refreshes the list, returns that contact under
     * IKEY_CONTACT_OBJECT with RESULT_OK, and closes the screen.
     */
    @OnItemClick(R.id.lv_manage_contact)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 选中某一个联系人
        if(getIntent().getExtras() != null){
            setAllSelected(contacts, false);
            contacts.get(position).setIsSelect(true);
            //刷新列表
            adapter.updateList(contacts,manageContactFlag);
            Intent intent = new Intent();
            intent.putExtra("IKEY_CONTACT_OBJECT",contacts.get(position));
            setResult(RESULT_OK,intent);
            finish();
        }

    }

    /**
     * Sets the same flag on every item in the list; the list must not be null.
     */
    public void setAllSelected(List<ManageContact> list,boolean isAllSelect){
        for(ManageContact manageContact:list){
            manageContact.setIsSelect(isAllSelect);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than in onCreateProxy, picks up contacts added on other screens
        // when the user comes back.
        loadContacts();

    }

    /**
     * Does nothing when contacts is null or the id is empty. Every contact whose id matches is
     * updated, including duplicates.
     */
    private void setSelectedById(String id,boolean isSelectById){
        if(contacts != null && !TextUtils.isEmpty(id)){
            for(ManageContact manageContact : contacts){
                if(id.equals(manageContact.getId())){
                    manageContact.setIsSelect(isSelectById);
                }
            }
        }
    }
}
