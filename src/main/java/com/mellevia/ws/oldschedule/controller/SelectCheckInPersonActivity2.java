/*
 * Lets the user tick exactly the number of check-in persons set by the caller, picking from the
 * saved contacts, and returns the ticked contacts as the activity result. Ticks live on the
 * ContactEntity objects in contacts. returnList carries the selected contacts whose ids are ticked
 * again each time contacts is rebuilt from LoginState, which happens in setupViews and on every
 * refreshList.
 */
package com.mellevia.ws.oldschedule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.adapter.ContactAdapter;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.AdapterTag;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.mall.ContactEntity;

import java.util.ArrayList;

public class SelectCheckInPersonActivity2 extends SelectBaseActivity {

    private String actTag;
    int checkInCount = 1;
    /**
     * Starts with the caller's earlier selection and is rebuilt from the ticks before each reload
     * and on confirm.
     */
    ArrayList<ContactEntity> returnList = new ArrayList<>();

    @Override
    protected void refreshList() {
        // Keeps the current ticks, so a refresh does not drop them.
        returnList.clear();
        // Example: the user ticks A and a refresh broadcast arrives. A is copied here, contacts is
        // reloaded, and the new entry with A's id is ticked again.
        for (ContactEntity entity : contacts) {
            if (entity.isSelect()) {
                returnList.add(entity);
            }
        }
        loadSelectedContacts();
        adapter.setList(contacts);
    }

    @Override
    public void setupViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, which replaces the default of 1. With 0,
            // only an empty selection passes confirmSelection.
            checkInCount = extras.getInt("IKEY_CHECK_IN_COUNT");
            actTag = extras.getString("IKEY_ACT_TAG");
            ArrayList<ContactEntity> selectedList = extras.getParcelableArrayList("IKEY_RETURN_LIST");
            if (selectedList != null) {
                returnList.addAll(selectedList);
            }
        }

        // Relies on the reply's refreshList running after setupViews has created the adapter
        // further down.
        loadContacts();

        tvAddBase.setVisibility(View.VISIBLE);
        tvAddBase.setText(R.string.add_in_person);
        llAddBase.setVisibility(View.GONE);
        tvCheckInHint.setVisibility(View.VISIBLE);

        hvSelect.setTitle(R.string.select_checkin_person);
        hvSelect.setRightText("确定");
        hvSelect.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });

        // Fills the list from the stored contacts straight away, with earlier picks ticked, so it
        // shows before the request answers.
        loadSelectedContacts();
        adapter = new ContactAdapter(context, contacts, AdapterTag.SELECTCHECKIN_HOLIDAY);
        setAdapter(adapter);

        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactEntity entity = contacts.get(position);
                // Ticking has no limit here. The count is checked only when the user confirms.
                if (entity.isSelect()) {
                    entity.setIsSelect(false);
                } else {
                    entity.setIsSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds contacts from LoginState and ticks each contact whose id matches a returnList
     * entry. Entries with an empty id or no match are skipped, and only the first contact with a
     * given id is ticked.
     */
    private void loadSelectedContacts() {
        contacts.clear();
        contacts.addAll(LoginState.getUsualContacts(context));
        for (int i = 0; i < returnList.size(); i++) {
            String id = returnList.get(i).getId();
            if (!TextUtils.isEmpty(id)) {

                for (int j = 0; j < contacts.size(); j++) {
                    ContactEntity entity = contacts.get(j);
                    if (id.equals(entity.getId())) {
                        entity.setIsSelect(true);
                        break;
                    }
                }
            }
        }
    }

    private void confirmSelection() {
        int count = 0;
        returnList.clear();

        for (ContactEntity entity : contacts) {
            if (entity.isSelect()) {
                count++;
                returnList.add(entity);
            }
        }

        // Example with checkInCount 2: three ticks give the "only need 2" toast and two are
        // required, one tick gives the "need 2" toast, and exactly two ticks return the list and
        // finish. returnList is rebuilt even when the count is rejected.
        if (count > checkInCount) {
            ToastUtils.show(context, "您仅需选择" + checkInCount + "位入住人");
        } else if (count < checkInCount) {
            ToastUtils.show(context, "您需要选择" + checkInCount + "位入住人");
        } else {

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("IKEY_RETURN_LIST", returnList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 添加入住人
     */
    @OnClick(R.id.tv_add_select_base)
    void onClick() {

        // Opens the add screen only. This list changes only through refreshList, for example after
        // a refresh broadcast.
        EditAddInfo editAddInfo = new EditAddInfo();
        editAddInfo.setTitle(getString(R.string.add_check_in));
        editAddInfo.setNameHint(getString(R.string.checkin_name_hint));
        editAddInfo.setNotCheckPhone(true);
        LoginState.goEditAddActivity(context, editAddInfo);

    }


}
