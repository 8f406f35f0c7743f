/*
 * Edit mode of the contact form. After the base setup, it reads the contact id from the launching
 * intent, fetches that contact and fills the form on the UI thread. setupListeners is overridden
 * so that contactType is EDIT_CONTACT and the title is set before the base installs the save
 * handler. Saving therefore posts the entity with this same contactId.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.model.ContactType;
import com.mellevia.ws.mine.model.ManageContact;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;

public class ContactEditActivity extends ContactAddEditBaseActivity {

    AuthHttpRequest loadRequest;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);
        // The launching intent is expected to carry IKEY_CONTACT_ID in its extras; the base save
        // handler later reuses this contactId.
        contactId = getIntent().getExtras().getString("IKEY_CONTACT_ID");
        loadRequest = new AuthHttpRequest(context);
        loadContact(contactId);
    }

    private void loadContact(String contactId) {
        // Uses its own request helper, separate from the base's requestHelper; onFailure is empty,
        // so a failed load leaves the form blank.
        loadRequest.performRequest(Method.GET, WeshareApiUrls.getContactUrl(contactId), new RequestListener2() {
            @Override
            public void onSuccess(int status, final String result) {
                final ManageContact manageContact = GsonUtils.fromJson(result, ManageContact.class);
                // An answer that cannot be read leaves the form as it is.
                if (manageContact == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editTextList.get(0).setText(manageContact.getName());
                        editTextList.get(1).setText(manageContact.getPhone());
                        editTextList.get(2).setText(manageContact.getEmail());
                        // Area and detailed address are filled together only when a region is
                        // present; without one, both are cleared even if the contact has an
                        // address.
                        if (manageContact.getRegion() != null) {
                            textViewArea.setText(manageContact.getRegion().getFullname());
                            editTextList.get(3).setText(manageContact.getAddress());
                        }else{
                            textViewArea.setText("");
                            editTextList.get(3).setText("");
                        }

                        // The checkbox mirrors the contact's default flag in both directions, so a
                        // reload also unchecks it.
                        if (manageContact.isDefult()) {
                            checkBoxDefault.setChecked(true);
                        } else {
                            checkBoxDefault.setChecked(false);
                        }
                    }
                });

            }

            @Override
            public void onFailure(int status, String result, ErrorInfo info) {

            }
        });
    }

    @Override
    protected void setupListeners() {
        // These come before super.setupListeners so the save handler already sees EDIT_CONTACT and
        // the header shows the edit title.
        setContactType(ContactType.EDIT_CONTACT);
        headView.setTitle(getString(R.string.edit_contact));
        super.setupListeners();
    }


}
