/*
 * Lets the user pick several visitors from the usual contacts and return exactly checkInCount of
 * them. loadContacts flags the previously returned visitors from the intent as selected and moves
 * them to the top; it runs before ContactAdapter is bound and again on refreshList. A row tap
 * toggles a contact's select flag only when its certificate code and phone are both filled.
 * confirmSelection counts the flags and returns the selected contacts as a parcelable list.
 */
package com.mellevia.ws.mall.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.adapter.ContactAdapter;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.AdapterTag;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.mall.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择游客
 */
public class SelectVisitorActivity extends SelectBaseActivity {
	ContactAdapter contactAdapter;
	/**
	 * Required number of visitors. It stays 0 when no extras are passed, and in that case
	 * confirming with nothing selected succeeds and returns an empty list.
	 */
	int checkInCount = 0;
	List<ContactEntity> returnList;

	@Override
	protected void refreshList() {
		loadContacts();
		contactAdapter.setList(contacts);
	}

	@Override
	public void initContent() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			checkInCount = extras.getInt("IKEY_CHECK_IN_COUNT");
			returnList = extras.getParcelableArrayList("IKEY_RETURN_LIST");
		}
		requestContacts();
		hvSelect.setTitle(R.string.select_visitor);
		hvSelect.setRightText("确定");
		hvSelect.setRightListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmSelection();
			}
		});
		tvAddBase.setVisibility(View.VISIBLE);
		tvAddBase.setText(R.string.add_visitor);
		tvAddBase.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditAddInfo addInfo = new EditAddInfo();
				addInfo.setTitle(getString(R.string.add_visitor));
				addInfo.setNameHint(getString(R.string.visitor_name_hint));
				LoginState.goEditAddActivity(context, addInfo);
			}
		});
		loadContacts();
		contactAdapter = new ContactAdapter(context, contacts, AdapterTag.SELECTVISITOR);
		bindAdapter(contactAdapter);
		lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				ContactEntity contact = contacts.get(position);
				String cardIdNumber = contact.getCertificatesCode();
				String phone = contact.getPhone();
				if (TextUtils.isEmpty(cardIdNumber) || TextUtils.isEmpty(phone)) {
					ToastUtils.show(context, "请完善游客信息");
				} else {
					// The selection is stored on the contact objects themselves, which
					// confirmSelection later reads.
					if (contact.isSelect()) {
						contact.setIsSelect(false);
					} else {
						contact.setIsSelect(true);
					}
					contactAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	private void confirmSelection() {
		int count = 0;
		List<ContactEntity> selectedList = new ArrayList<ContactEntity>();
		for (ContactEntity contact : contacts) {
			if (contact.isSelect()) {
				count++;
				selectedList.add(contact);
			}
		}
		// The count must equal checkInCount exactly. With checkInCount 2, three selections get the
		// "only 2" toast and one selection gets the "need 2" toast.
		if (count > checkInCount) {
			ToastUtils.show(context, "您仅需选择" + checkInCount + "位游客");
			return;
		} else if (count < checkInCount) {
			ToastUtils.show(context, "您需要选择" + checkInCount + "位游客");
			return;
		}
		Intent intent = new Intent();
		// The cast holds because selectedList is built as an ArrayList above.
		intent.putParcelableArrayListExtra("IKEY_RETURN_LIST", (ArrayList<? extends Parcelable>) selectedList);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void loadContacts() {
		contacts = LoginState.getUsualContacts(context);
		if (returnList != null && !returnList.isEmpty()) {
			// Walks returnList from last to first and moves each match to index 0, so the returned
			// order is kept at the top. For example, with returnList [A, B], B moves first and
			// then A, giving [A, B, ...].
			for (int j = returnList.size() - 1; j > -1; j--) {
				String id = returnList.get(j).getId();
				for (ContactEntity contact : contacts) {
					if (id == null) {
						break;
					}
					if (id.equals(contact.getId())) {
						contact.setIsSelect(true);
						// Breaking right after changing contacts stops the for-each from going on
						// over a list that was just modified.
						contacts.remove(contact);
						contacts.add(0, contact);
						break;
					}
				}
			}
		}
	}

}
