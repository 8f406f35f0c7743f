/*
 * Contact form in add mode, reusing ContactAddEditBaseActivity with the add type and title.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;

import com.mellevia.ws.R;
import com.mellevia.ws.mine.model.ContactType;

public class ContactAddActivity extends ContactAddEditBaseActivity {

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		super.onCreateProxy(savedInstanceState);
	}
	@Override
	protected void setupListeners() {
		// Type and title are set before the base setupListeners runs.
		setContactType(ContactType.ADD_CONTACT);
		headView.setTitle(getString(R.string.newly_add_contact));
		super.setupListeners();
	}

}
