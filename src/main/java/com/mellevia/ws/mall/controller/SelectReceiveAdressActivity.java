/*
 * Shows the user's saved receiving addresses and returns the tapped one to the caller. initContent
 * reads the current address from the intent, reshapes the shared list view, and loads the
 * addresses before binding ContactAddressAdapter. refreshList reloads the addresses and passes the
 * new list to the adapter. The header's right-side add action opens the address editor.
 */
package com.mellevia.ws.mall.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.adapter.ContactAddressAdapter;
import com.mellevia.ws.mine.controller.EditAddAddressActivity;
import com.mellevia.ws.model.mall.ContactEntity;

import java.io.Serializable;

/**
 * 选择收货地址
 */
public class SelectReceiveAdressActivity extends SelectBaseActivity {
	ContactAddressAdapter addressAdapter;
	ContactEntity selectedAddress;

	@Override
	protected void refreshList() {
		loadAddresses();
		addressAdapter.setList(contacts);
	}

	@Override
	public void initContent() {
		Intent intent = getIntent();
		if (intent != null) {
			// Read as Serializable and may stay null, in which case no address is moved to the
			// top.
			selectedAddress = (ContactEntity) intent.getSerializableExtra("IKEY_RECEIVE_ADDRESS");
		}
		flAdd.setVisibility(View.GONE);
		hvSelect.setTitle(R.string.select_address);
		hvSelect.setRightText(R.string.add);
		lvSelect.setBackgroundDrawable(null);
		lvSelect.setDividerHeight(0);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, 0, 0);
		lvSelect.setLayoutParams(layoutParams);
		hvSelect.setRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.startNewActivity(context, EditAddAddressActivity.class);

			}
		});
	
		// Loaded before the adapter is created because loadAddresses replaces the contacts
		// reference that the adapter is built with.
		loadAddresses();
		addressAdapter = new ContactAddressAdapter(context, contacts);
		lvSelect.setAdapter(addressAdapter);
		lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent();
				intent.putExtra("IKEY_RECEIVE_ADDRESS", (Serializable) contacts.get(position));
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}

	/**
	 * Assigns a fresh list from LoginState and shows the list header only when that list is
	 * non-empty. It then moves the address whose id matches selectedAddress to index 0; for
	 * example, [X, Y, Z] with Y selected becomes [Y, X, Z].
	 */
	private void loadAddresses() {
		contacts = LoginState.getUsualAddress(context);
		if (contacts != null && !contacts.isEmpty()) {
			lvHeader.setVisibility(View.VISIBLE);
		} else {
			lvHeader.setVisibility(View.GONE);
		}
		if (selectedAddress != null && contacts != null) {
			String id = selectedAddress.getId();
			if (TextUtils.isEmpty(id)) {
				return;
			}
			for (int i = 0; i < contacts.size(); i++) {
				ContactEntity contact = contacts.get(i);
				// Returning right after the remove and insert keeps the loop from going on over
				// the shifted list.
				if (id.equals(contact.getId())) {
					contacts.remove(contact);
					contacts.add(0, contact);
					return;
				}
			}
		}
	}

}
