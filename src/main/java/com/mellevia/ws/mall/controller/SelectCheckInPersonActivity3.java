/*
 * Lets the user pick check-in guests from their saved contacts and returns the picks to the
 * caller. initContent reads the required count and any earlier picks from extras, sets up the
 * header and the add entry, then loads contacts and marks the earlier picks by id. Tapping a row
 * toggles its tick. selectedContacts carries ticks across reloads in refreshList. confirmSelection
 * returns the ticked contacts only when their number equals checkInCount and each has a name and
 * an 18-character certificate code.
 */
package com.mellevia.ws.mall.controller;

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

/**
 * 选择入住人
 */
public class SelectCheckInPersonActivity3 extends SelectBaseActivity {

    /**
     * The default of 1 holds only without extras. With a bundle that lacks the key, getInt gives
     * 0, and confirming with nothing ticked then passes.
     */
    int checkInCount = 1;
    /**
     * Seeded from the IKEY_RETURN_LIST extra and rebuilt from ticked rows. It is what
     * loadUsualContacts uses to restore ticks.
     */
    ArrayList<ContactEntity> selectedContacts = new ArrayList<>();
    private String actTag;

    @Override
    protected void refreshList() {
        // Keeps the current ticks, then reloads the contacts and re-marks them before refreshing
        // the adapter.
        selectedContacts.clear();
        // Ticks live on the entity objects that loadUsualContacts discards, so they are copied out
        // here and restored by id.
        for (ContactEntity contactEntity : contacts) {
            if (contactEntity.isSelect()) {
                selectedContacts.add(contactEntity);
            }
        }
        loadUsualContacts();
        // The adapter is handed the same contacts list after it has been refilled and re-marked.
        adapter.setList(contacts);
    }

    @Override
    public void initContent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            checkInCount = bundle.getInt("IKEY_CHECK_IN_COUNT");
            actTag = bundle.getString("IKEY_ACT_TAG");
            ArrayList<ContactEntity> list = bundle.getParcelableArrayList("IKEY_RETURN_LIST");
            if (list != null) {
                selectedContacts.addAll(list);
            }
        }

        // Shows the add text and the check-in hint and hides llAddBase for this screen.
        tvAddBase.setVisibility(View.VISIBLE);
        tvAddBase.setText(R.string.add_in_person);
        llAddBase.setVisibility(View.GONE);
        tvCheckInHint.setVisibility(View.VISIBLE);

        hvSelect.setTitle(R.string.select_checkin_person);
        hvSelect.setRightText("确定");
        hvSelect.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSelection();
            }
        });

        loadUsualContacts();
        // Contacts are loaded and marked before the adapter is built, so the first display already
        // shows the earlier picks.
        adapter = new ContactAdapter(context, contacts, AdapterTag.SELECTCHECKIN_HOLIDAY);
        bindAdapter(adapter);
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position is used directly as an index into contacts, the list the adapter was
                // built from.
                ContactEntity contactEntity = contacts.get(position);
                if (contactEntity.isSelect()) {
                    contactEntity.setIsSelect(false);
                } else {
                    contactEntity.setIsSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadUsualContacts() {
        // The list is refilled from LoginState each time. Each picked id ticks only the first
        // contact with that id because of the break. Picks with an empty id are skipped and lose
        // their tick.
        contacts.clear();
        contacts.addAll(LoginState.getUsualContacts(context));
        for (int i = 0; i < selectedContacts.size(); i++) {
            String id = selectedContacts.get(i).getId();
            if (!TextUtils.isEmpty(id)) {
                for (int j = 0; j < contacts.size(); j++) {
                    ContactEntity contactEntity = contacts.get(j);
                    if (id.equals(contactEntity.getId())) {
                        contactEntity.setIsSelect(true);
                        break;
                    }
                }
            }
        }
    }

    private void confirmSelection() {
        // Earlier picks are dropped, so only contacts ticked in the current list can be returned.
        selectedContacts.clear();
        int selectCount = 0;
        for (ContactEntity contactEntity : contacts) {
            if (contactEntity.isSelect()) {
                selectCount++;
                selectedContacts.add(contactEntity);
            }
        }

        // With checkInCount 2, three ticks give the "only need" toast and two go on to validation.
        // One tick falls through to the final toast.
        if (selectCount > checkInCount) {
            ToastUtils.show(context, "您仅需选择" + checkInCount + "位入住人");
        } else if (selectCount >= checkInCount) {
            // Validation stops at the first contact missing a name or an ID number, or with a
            // wrong length. It shows a toast and returns without a result.
            for (int i = 0; i < selectedContacts.size(); i++) {
                String name = selectedContacts.get(i).getName();
                String certificatesCode = selectedContacts.get(i).getCertificatesCode();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(context, "入住人姓名为空，请填写完整");
                    return;
                }

                if(TextUtils.isEmpty(certificatesCode)){
                    ToastUtils.show(context, "此为自由行订单，须填写身份证号码");
                    return;
                }

                // Only the length is checked. For example, "12345" fails with length 5, but any 18
                // characters pass.
                if (certificatesCode.length() != 18) {
                    ToastUtils.show(context, "请填写正确的身份证号");
                    return;
                }
            }

            Intent intent = new Intent();
            // Uses the same key initContent reads, so a caller can pass this result back in to
            // preselect next time.
            intent.putParcelableArrayListExtra("IKEY_RETURN_LIST", selectedContacts);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.show(context, "您需要选择" + checkInCount + "位入住人");
        }
    }

    @OnClick(R.id.tv_add_select_base)
    void onClick() {
        EditAddInfo editAddInfo = new EditAddInfo();
        editAddInfo.setTitle(getString(R.string.add_check_in));
        editAddInfo.setNameHint(getString(R.string.checkin_name_hint));
        editAddInfo.setNotCheckPhone(true);

        LoginState.goEditAddActivity(context, editAddInfo);
    }

}
