/*
 * Lets the user pick exactly one check-in person from the saved usual contacts and hand that
 * contact back to the caller. initContent reads the launch extras, sets up the shared header and
 * list views, and builds the adapter, whose constructor also creates checkedMap. checkedMap maps
 * list positions to checked flags and is shared by the row-tap handler, the adapter's row drawing,
 * loadContacts and getSelectedContact. loadContacts refills the contact list and sets the starting
 * checks, and confirmSelection returns the single checked contact as a result extra.
 */
package com.mellevia.ws.mall.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.mall.ContactEntity;

import java.util.List;

/**
 * 选择入住人
 */
public class SelectCheckInPersonActivity2 extends SelectBaseActivity {
    CheckInPersonAdapter checkInAdapter;
    /**
     * Maps list positions to checked flags, and a missing key reads as false. It is created in the
     * adapter constructor, so it is null until checkInAdapter exists.
     */
    SparseArray<Boolean> checkedMap;
    // 入住人数
    int checkInCount = 1;
    /**
     * Contact passed in by the caller. On the first load, its id decides which row starts checked.
     */
    ContactEntity defaultContact;
    private String actTag;
    /**
     * True until the first refreshList finishes, so only that first loadContacts matches rows by
     * defaultContact's id. Nothing sets it back to true, so every later load checks row 0 instead.
     */
    boolean firstLoad = true;

    /**
     * Runs loadContacts while firstLoad is still true on the first call, then clears the flag so
     * later refreshes take the row-0 branch.
     */
    @Override
    protected void refreshList() {
        loadContacts();
        firstLoad = false;
        checkInAdapter.notifyDataSetChanged();
    }

    @Override
    public void initContent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            checkInCount = extras.getInt("IKEY_CHECK_IN_COUNT");
            actTag = extras.getString("IKEY_ACT_TAG");
            defaultContact = extras.getParcelable("IKEY_DEFAULT_CONTACT");
        }
        tvAddBase.setVisibility(View.VISIBLE);
        tvAddBase.setText(R.string.add_in_person);
        llAddBase.setVisibility(View.GONE);
        tvCheckInHint.setVisibility(View.GONE);
        hvSelect.setTitle(R.string.select_checkin_person);
        hvSelect.setRightText("确定");
        hvSelect.setRightListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        // Built before anything calls loadContacts, which writes to checkedMap and calls
        // checkInAdapter; both are null until this line.
        checkInAdapter = new CheckInPersonAdapter(context, contacts);
        lvSelect.setAdapter(checkInAdapter);
        requestContacts();
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> ivt, View v, int position, long id) {
                // Single-choice toggle: tapping the already checked row changes nothing, while
                // tapping another row clears every position and checks only that one. For example,
                // with row 2 checked, tapping row 0 leaves only row 0 checked.
                if (checkedMap.get(position, false)) {
                } else {
                    for (int i = 0; i < contacts.size(); i++) {
                        checkedMap.put(i, false);
                    }
                    checkedMap.put(position, true);
                    checkInAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private class CheckInPersonAdapter extends CommonBaseAdapter<ContactEntity> {
        public CheckInPersonAdapter(Context context, List<ContactEntity> list) {
            super(context, list);
            checkedMap = new SparseArray<>(list.size());
        }

        /**
         * Draws one contact row: the check icon follows checkedMap, a missing certificate code
         * shows placeholder text, and the mobile and delete views are hidden.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_base_contact);

            final ContactEntity contact = list.get(position);
            ImageView ivCheck = holder.getView(R.id.iv_select);
            // A position without an entry (no default contact to match) shows unchecked.
            if (checkedMap.get(position, false)) {
                ivCheck.setImageResource(R.mipmap.check_in_true);
            } else {
                ivCheck.setImageResource(R.mipmap.check_in_false);
            }

            TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(contact.getName());

            TextView tvIDCard = holder.getView(R.id.tv_cardID);
            String strIDCard = contact.getCertificatesCode();
            if (!TextUtils.isEmpty(strIDCard)) {
                tvIDCard.setText(strIDCard);
            } else {
                tvIDCard.setText("证件信息待完善");
            }

            TextView tvPone = holder.getView(R.id.tv_mobile);
            tvPone.setVisibility(View.GONE);
            TextView tvDelete = holder.getView(R.id.tv_delete);
            tvDelete.setVisibility(View.GONE);

            TextView tvEdit = holder.getView(R.id.tv_edit);

            // Opens the edit screen for this row's contact with the phone and certificate-number
            // checks switched off, the same flags used when adding a person.
            tvEdit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    EditAddInfo editInfo = new EditAddInfo();
                    editInfo.setContactEntity(contact);
                    editInfo.setTitle(context.getString(R.string.edit_checkin));
                    editInfo.setNameHint(context.getString(R.string.checkin_name_hint));
                    // 设置不需要验证某些字段
                    editInfo.setNotCheckPhone(true);
                    editInfo.setNotCheckCertifiNumb(true);
                    LoginState.goEditAddActivity(context, editInfo);
                }
            });

            return holder.getConvertView();
        }

        // 获取选中的联系人
        private ContactEntity getSelectedContact() {
            // Scans every position and keeps the last checked index, so with one checked row it
            // returns that contact; with none checked it returns null.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (checkedMap.get(i, false)) {
                    index = i;
                }
            }
            if (index != -1) {
                return list.get(index);
            } else {
                return null;
            }
        }

    }

    /**
     * Clears and refills the existing contacts list rather than assigning a new one, so the list
     * object given to the adapter's constructor is the one that gets updated.
     */
    private void loadContacts() {
        contacts.clear();
        contacts.addAll(LoginState.getUsualContacts(context));
        // Without a default contact, checkedMap is left as it was, so no row may be checked and
        // confirmation then asks for a selection.
        if (defaultContact != null) {
            String id = defaultContact.getId();
            // 查找联系人中匹配默认的联系人id，并设置选中
            for (int i = 0; i < contacts.size(); i++) {
                ContactEntity contact = contacts.get(i);
                // On the first load, the row whose id equals defaultContact's id is checked; if no
                // id matches, every row ends up unchecked.
                if (firstLoad) {
                    if (TextUtils.equals(id, contact.getId())) {
                        checkedMap.put(i, true);
                    } else {
                        checkedMap.put(i, false);
                    }
                } else {
                    // Later loads reset the selection to the first row, whatever was checked
                    // before.
                    if (i == 0) {
                        checkedMap.put(i, true);
                    } else {
                        checkedMap.put(i, false);
                    }
                }
            }
            checkInAdapter.notifyDataSetChanged();
        }
    }


    private void confirmSelection() {
        ContactEntity selected = checkInAdapter.getSelectedContact();
        // Confirmation is blocked until a row is checked, and the row-tap handler keeps the
        // selection to at most one row.
        if (selected == null) {
            ToastUtils.show(context, "您需要选择1位入住人");
            return;
        }
        Intent intent = new Intent();
        // Returned under the same key the default contact was read from in initContent.
        intent.putExtra("IKEY_DEFAULT_CONTACT", (Parcelable) checkInAdapter.getSelectedContact());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /* ***********************以下为Butter Knife代码*************************************** */
    @OnClick(R.id.tv_add_select_base)
    void onClick() {
        // Opens the add screen for a new check-in person with the phone and certificate-number
        // checks switched off.
        EditAddInfo addInfo = new EditAddInfo();
        addInfo.setTitle(getString(R.string.add_check_in));
        addInfo.setNameHint(getString(R.string.checkin_name_hint));
        // 设置不需要验证某些字段
        addInfo.setNotCheckPhone(true);
        addInfo.setNotCheckCertifiNumb(true);
        LoginState.goEditAddActivity(context, addInfo);
    }
    /* ***********************以上为Butter Knife代码*************************************** */

}
