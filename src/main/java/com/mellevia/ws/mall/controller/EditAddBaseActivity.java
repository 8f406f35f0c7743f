/*
 * Screen for entering or editing one contact's name, ID certificate number and phone. The incoming
 * EditAddInfo sets the title, the name hint, which of the phone and certificate fields are
 * optional, any contact to prefill, and whether the header shows a delete action. saveContact
 * validates the fields in order and sends the contact through LoginState.requestEditContact,
 * finishing on success. deleteContact issues a DELETE for the loaded contact id and then refreshes
 * the usual-contacts cache.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;

public class EditAddBaseActivity extends WBaseActivity {

    @Bind(R.id.hv_edit_add_mall)
    HeadView headView;
    @Bind(R.id.et_name)
    ClearEditText etName;
    @Bind(R.id.et_certificate_number)
    ClearEditText etCertifiNumb;
    @Bind(R.id.et_phone_number)
    ClearEditText etPhoneNumb;

    /**
     * Null when the intent carries no EditAddInfo; then nothing is prefilled and both optional
     * flags stay false, so every field is required.
     */
    EditAddInfo editInfo;
    /**
     * Set only from a prefilled contact; it is both the DELETE target and the id sent with a saved
     * contact.
     */
    String contactId;

    boolean phoneOptional = false;
    boolean certifiNumbOptional = false;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_add_base_mall);
        // Must follow setContentView because it writes to the header and edit texts from that
        // layout.
        loadEditInfo();
    }

    private void loadEditInfo() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            editInfo = (EditAddInfo) bundle.getSerializable("IKEY_EDIT_ADD_INFO");
            if (editInfo != null) {
                headView.setTitle(editInfo.getTitle());
                etName.setHint(editInfo.getNameHint());

                phoneOptional = editInfo.isNotCheckPhone();
                certifiNumbOptional = editInfo.isNotCheckCertifiNumb();

                if (phoneOptional) {
                    etPhoneNumb.setHint("非必填");
                }

                if (certifiNumbOptional) {
                    etCertifiNumb.setHint("非必填");
                }

                fillContactFields();

                if (editInfo.isRightTitle()) {
                    headView.setRightText(getString(R.string.delete));
                    headView.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteContact();
                        }
                    });

                }
            }
        }
    }

    private void deleteContact() {
        requestManager.performRequest(Method.DELETE, WeshareApiUrls.getDeleteShopContactUrl(contactId), new RequestListener2() {
            @Override
            public void onSuccess(int code, String body) {
                // Refreshing with a null listener only updates LoginState's stored contacts, so
                // later reads of the usual contacts reflect the deletion.
                LoginState.requestUsualContacts(context, null);
            }

            @Override
            public void onFailure(int code, String body, ErrorInfo error) {

            }
        });
    }

    @OnClick(R.id.btn_save)
    void onClick() {
        saveContact();
    }

    private void fillContactFields() {
        ContactEntity entity = editInfo.getContactEntity();
        if (entity != null) {
            contactId = entity.getId();
            etName.setText(entity.getName());
            etCertifiNumb.setText(entity.getCertificatesCode());
            etPhoneNumb.setText(entity.getPhone());
        }
    }

    public void saveContact() {
        // Checks run name, then certificate, then phone; the first failure shows a toast and
        // returns without sending anything. Name length counts characters, so a two-character name
        // passes and an eleven-character one fails.
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(context, "请输入姓名");
        } else if (name.length() < 2 || name.length() > 10) {
            ToastUtils.show(context, "姓名应填入2-10字");
        } else {
            final ContactEntity contact = new ContactEntity();

            String certiNumb = etCertifiNumb.getText().toString();
            // A required certificate must be present and pass ValidationUtils.isIdCard; an
            // optional one is checked only when filled in, and an empty optional field leaves the
            // certificate type and code unset.
            if (!certifiNumbOptional) {
                if (TextUtils.isEmpty(certiNumb)) {
                    ToastUtils.show(context, "请输入证件号码");
                    return;
                } else if (!ValidationUtils.isIdCard(certiNumb)) {
                    ToastUtils.show(context, "请输入正确的证件号码");
                    return;
                } else {
                    contact.setCertificatesType("identity");
                    contact.setCertificatesCode(StringUtils.getValue(certiNumb));
                }
            } else if (!TextUtils.isEmpty(certiNumb)) {
                if (!ValidationUtils.isIdCard(certiNumb)) {
                    ToastUtils.show(context, "请输入正确的证件号码");
                    return;
                }
                contact.setCertificatesType("identity");
                contact.setCertificatesCode(certiNumb);
            }

            String phoneNumb = etPhoneNumb.getText().toString();

            // Phone follows the same required/optional pattern, with a length of exactly 11
            // characters as its format rule.
            if (!phoneOptional) {
                if (TextUtils.isEmpty(phoneNumb)) {
                    ToastUtils.show(context, "请输入手机号码");
                    return;
                } else if (phoneNumb.length() != 11) {
                    ToastUtils.show(context, "手机号应为11位数字");
                    return;
                } else {
                    contact.setPhone(phoneNumb);
                }
            } else if (!TextUtils.isEmpty(phoneNumb)) {
                if (phoneNumb.length() != 11) {
                    ToastUtils.show(context, "手机号应为11位数字");
                    return;
                }
                contact.setPhone(phoneNumb);
            }

            contact.setName(name);

            // The id is set only when an existing contact was loaded into the form.
            if (!TextUtils.isEmpty(contactId))
                contact.setId(contactId);

            LoginState.requestEditContact(context, contact, new RequestListener2() {
                @Override
                public void onSuccess(int code, String body) {

                    ToastUtils.show(context, "保存成功");
                    finish();

                }

                @Override
                public void onFailure(int code, String body, ErrorInfo error) {
                }


            });
        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity pauses so it does not remain open over the
        // next screen.
        KeyboardUtils.hideSoftInput(etName, context);
        super.onPause();
    }
}
