/*
 * Lets the user pick one ticket holder from the usual contacts and return it to the caller.
 * loadContacts marks the previously chosen holder from the intent as selected and moves it to the
 * top; it runs before ContactAdapter is bound and again on each refreshList. A row tap returns the
 * contact only when its certificate code and phone are both filled; otherwise a toast asks the
 * user to complete the details.
 */
package com.mellevia.ws.mall.controller;

import android.app.Activity;
import android.content.Intent;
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

import java.io.Serializable;

/**
 * 选择取票人
 */
public class SelectTicketHolderActivity extends SelectBaseActivity {
	ContactAdapter contactAdapter;
	ContactEntity selectedHolder;

	@Override
	protected void refreshList() {
		loadContacts();
		contactAdapter.setList(contacts);
	}

	@Override
	public void initContent() {
		Intent intent = getIntent();
		if (intent != null) {
			selectedHolder = intent.getParcelableExtra("IKEY_SELECTED_TICKET_HOLDER");
		}
		requestContacts();
		hvSelect.setTitle(R.string.select_ticket_holder);
		tvAddBase.setVisibility(View.VISIBLE);
		tvAddBase.setText(R.string.add_ticket_holder);
		tvAddBase.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditAddInfo addInfo = new EditAddInfo();
				addInfo.setTitle(getString(R.string.add_ticket_holder));
				addInfo.setNameHint(getString(R.string.ticket_holder_name_hint));
				LoginState.goEditAddActivity(context, addInfo);
			}
		});
		loadContacts();
		contactAdapter = new ContactAdapter(context, contacts, AdapterTag.SELECTTICKETHOLDER);
		bindAdapter(contactAdapter);
		lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Both the certificate code and the phone must be non-empty; a contact missing
				// either one stays on screen and a toast is shown.
				ContactEntity contact = contacts.get(position);
				String cardIdNumber = contact.getCertificatesCode();
				String phone = contact.getPhone();
				if (TextUtils.isEmpty(cardIdNumber) || TextUtils.isEmpty(phone)) {
					ToastUtils.show(context, "请完善游客信息");
				} else {
					Intent intent = new Intent();
					intent.putExtra("IKEY_SELECTED_TICKET_HOLDER", (Serializable) contact);
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
		});
	}

	/**
	 * Replaces contacts with the list from LoginState. If a holder was passed in with a non-empty
	 * id, the matching contact is flagged as selected and moved to index 0. The method then
	 * returns at once, so the loop never walks the shifted list.
	 */
	private void loadContacts() {
		contacts = LoginState.getUsualContacts(context);
		if (selectedHolder != null) {
			String id = selectedHolder.getId();
			if (TextUtils.isEmpty(id)) {
				return;
			}
			for (int i = 0; i < contacts.size(); i++) {
				ContactEntity contact = contacts.get(i);
				if (id.equals(contact.getId())) {
					contact.setIsSelect(true);
					contacts.remove(contact);
					contacts.add(0, contact);
					return;
				}
			}
		}
	}

}
