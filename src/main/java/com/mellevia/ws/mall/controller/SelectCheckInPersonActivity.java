/*
 * Lets the user tick the required number of check-in guests from saved contacts and returns their
 * names. initContent reads the count, an activity tag and the earlier choices from the intent,
 * starts the contact fetch, and wires the confirm button, name field and list.
 * mergeSelectedContacts rebuilds contacts from LoginState with the chosen names ticked and placed
 * at the top. confirmSelection finishes with RESULT_OK and the names under "IKEY_RETURN_LIST" only
 * when the tick count equals checkInCount. Adding a name either opens the edit screen or posts it
 * and broadcasts a contact refresh.
 */
package com.mellevia.ws.mall.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.adapter.ContactAdapter;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.AdapterTag;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.schedule.controller.ScheduleOrderConfirmActivity;
import com.mellevia.ws.widget.ClearEditText;

import java.util.ArrayList;

/**
 * 商城住客选择 类描述：住客选择
 */
public class SelectCheckInPersonActivity extends SelectBaseActivity {
    /**
     * Holds chosen names: the caller's list at start, the ticked names before each merge, and the
     * result on confirm.
     */
    ArrayList<String> returnList = new ArrayList<>();
    /**
     * Stays 1 only when no extras came; with extras but no count key, getInt gives 0.
     */
    int checkInCount = 1;
    /**
     * Compared with ScheduleOrderConfirmActivity.ACT_TAG to choose how a new name is added.
     */
    private String actTag;


    /**
     * Reloads the saved contacts and reapplies the current selections, so a refresh does not drop
     * the ticks.
     */
    @Override protected void refreshList() {
        // The current ticks are captured by name before rebuilding. For example, ticking A and B
        // gives [A, B], which the merge puts back on top.
        returnList.clear();
        for (ContactEntity contact : contacts) {
            if (contact.isSelect()) {
                returnList.add(contact.getName());
            }
        }
        mergeSelectedContacts();
        // The merge replaced contacts with a new list object, so the adapter has to be handed the
        // new one.
        adapter.setList(contacts);
    }

    @Override public void initContent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            checkInCount = bundle.getInt("IKEY_CHECK_IN_COUNT");
            actTag = bundle.getString("IKEY_ACT_TAG");
            returnList = bundle.getStringArrayList("IKEY_RETURN_LIST");
        }
        requestContacts();
        tvAddBase.setVisibility(View.GONE);
        llAddBase.setVisibility(View.VISIBLE);
        tvCheckInHint.setVisibility(View.VISIBLE);
        hvSelect.setTitle(R.string.select_checkin_person);
        hvSelect.setRightText("确定");
        hvSelect.setRightListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                confirmSelection();
            }
        });
        // The add button is orange and clickable only while the name field has text; empty text
        // greys it out and disables it.
        etAddBase.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etAddBase.getText().toString())) {
                    tvAddPerson.setTextColor(context.getResources().getColor(R.color.white));
                    tvAddPerson.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
                             .general_orange_bg));
                    tvAddPerson.setClickable(true);
                } else {
                    tvAddPerson.setTextColor(context.getResources().getColor(R.color.gray_9));
                    tvAddPerson.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
                            .general_line_bg));
                    tvAddPerson.setClickable(false);
                }
            }
        });
        // The names passed in are ticked and moved up before the adapter first shows the list.
        mergeSelectedContacts();
        adapter = new ContactAdapter(context, contacts, AdapterTag.SELECTCHECKIN_MALL);
        bindAdapter(adapter);
        // A tap toggles the tick. The count limit is checked only on confirm, so more than
        // checkInCount contacts can be ticked here.
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int position,
                long l) {
                ContactEntity contact = contacts.get(position);
                if (contact.isSelect()) {
                    contact.setIsSelect(false);
                } else {
                    contact.setIsSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    // Moves previously selected names to the top of the contact list, adding the ones not yet saved
    private void mergeSelectedContacts() {
        // These times are only logged at the end.
        long startTime = 0, endTime = 0;

        // contacts is replaced by the stored list each time, so earlier ticks survive only through
        // returnList.
        contacts = LoginState.getUsualContacts(context);
        boolean notFound = true;
        // The names are walked backwards and each is inserted at index 0, so they end up in
        // returnList order. For example, [A, B] handles B and then A, giving A, B, then the rest.
        for (int i = returnList.size() - 1; i > -1; i--) {
            if (i == returnList.size() - 1) {
                startTime = System.currentTimeMillis();
            }
            String selectName = returnList.get(i);
            for (ContactEntity contact : contacts) {
                if (selectName == null) {
                    break;
                }
                if (selectName.equals(contact.getName())) {
                    contact.setIsSelect(true);
                    // The break right after remove and add is needed, because continuing the
                    // for-each over the changed ArrayList would throw
                    // ConcurrentModificationException.
                    contacts.remove(contact);
                    contacts.add(0, contact);
                    notFound = false;
                    break;
                }
                // The flag is reset on every non-matching contact, so a full pass without a match
                // leaves it true.
                notFound = true;
            }
            // A name not among the saved contacts is added as a new ticked entry at the top; empty
            // names are skipped.
            if (notFound && !selectName.equals("")) {
                ContactEntity selectContact = new ContactEntity();
                selectContact.setName(selectName);
                selectContact.setIsSelect(true);
                contacts.add(0, selectContact);
            }
            if (i == 0) {
                endTime = System.currentTimeMillis();
            }

        }
        LogManager.e("开始时间为" + startTime);
        LogManager.e("结束时间为" + endTime);
        LogManager.e("循环时间为" + (endTime - startTime));
    }

    /**
     * Ticks are counted over the whole list. For example, with checkInCount 2, one tick shows the
     * "need 2" toast, three show the "only 2" toast, and exactly two return the names.
     */
    private void confirmSelection() {
        returnList.clear();
        int selectCount = 0;
        for (ContactEntity contact : contacts) {
            if (contact.isSelect()) {
                selectCount++;
                returnList.add(contact.getName());
            }
        }
        if (selectCount > checkInCount) {
            ToastUtils.show(context, "您仅需选择" + checkInCount + "位入住人");
        } else if (selectCount < checkInCount) {
            ToastUtils.show(context, "您需要选择" + checkInCount + "位入住人");
        } else {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("IKEY_RETURN_LIST", returnList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * A name that exactly matches an existing contact is rejected. After that, 2 to 10 characters
     * are accepted: a one-character name fails, ten characters pass and eleven fail.
     */
    @OnClick(R.id.tv_add_person) void onClick() {

        String nickName = etAddBase.getText().toString();
        int i = 0;
        while (i < contacts.size()) {
            if (nickName.equals(contacts.get(i).getName())) {
                ToastUtils.show(context, "该姓名已存在，添加失败");
                return;
            }
            i++;
        }
        if (nickName.length() > 1 && nickName.length() < 11) {
            // With the schedule order tag, the name is not saved here; instead the edit screen
            // opens prefilled with it.
            if (TextUtils.equals(actTag, ScheduleOrderConfirmActivity.ACT_TAG)) {
                EditAddInfo editAddInfo = new EditAddInfo();
                editAddInfo.setTitle(getString(R.string.add_check_in));
                ContactEntity contact = new ContactEntity();
                contact.setName(nickName);
                editAddInfo.setContactEntity(contact);
                editAddInfo.setNameHint(getString(R.string.checkin_name_hint));
                LoginState.goEditAddActivity(context, editAddInfo);
            } else {
                // On success, the broadcast makes the base receiver refetch contacts and call
                // refreshList, and the field is cleared on the UI thread. Failure does nothing.
                requestManager.performRequest(Method.POST, ApiUrls.getSaveShopContactUrl
                        (nickName), new RequestListener2() {
                    @Override public void onSuccess(int i, String s) {

                        context.sendBroadcast(new Intent("AKEY_REFRESH_CONTACT_LIST"));
                        ToastUtils.show(context, "添加成功");
                        KeyboardUtils.hideSoftInput(etAddBase, context);
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                etAddBase.setText("");
                            }
                        });
                    }

                    @Override public void onFailure(int i, String s, ErrorInfo errorInfo) {

                    }
                });
            }
        } else {
            ToastUtils.show(context, "姓名应填入2-10字");
        }
    }
}
