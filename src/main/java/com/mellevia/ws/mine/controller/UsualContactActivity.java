/*
 * Shows the usual contacts held by LoginState in the selection screen from SelectBaseActivity,
 * with an empty-list message and a button that opens the add screen. initContent requests
 * contacts, sets the title and button, then builds a ContactAdapter over LoginState's current
 * list; refreshList later hands the adapter a fresh list from the same source.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import com.mellevia.ws.R;
import com.mellevia.ws.adapter.ContactAdapter;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.controller.SelectBaseActivity;
import com.mellevia.ws.model.AdapterTag;
import com.mellevia.ws.model.EditAddInfo;

public class UsualContactActivity extends SelectBaseActivity {

    @Override
    protected void refreshList() {
        adapter.setList(LoginState.getUsualContacts(context));
    }

    @Override
    public void initContent() {
        requestContacts();
        hvSelect.setTitle(getString(R.string.contact_manage));
        tvAddBase.setVisibility(View.VISIBLE);
        tvAddBase.setText(getString(R.string.add_usual_contacts));
        tvAddBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditAddInfo carries only a title and a name hint, and
                // LoginState.goEditAddActivity opens the edit screen with it.
                EditAddInfo editAddInfo = new EditAddInfo();
                editAddInfo.setTitle(getString(R.string.add_contact));
                editAddInfo.setNameHint(getString(R.string.contact_name_hint));
                LoginState.goEditAddActivity(context, editAddInfo);
            }
        });
        tvEmpty.setText("您还没有常用联系人");
        lvSelect.setEmptyView(tvEmpty);
        adapter = new ContactAdapter(context, LoginState.getUsualContacts(context), AdapterTag.USUALCONTACT);
        bindAdapter(adapter);
    }

}
