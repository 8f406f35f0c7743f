/*
 * Shared form screen for adding or editing a contact. onCreateProxy sets the layout, creates the
 * request helper and calls setupListeners, which a subclass overrides to choose contactType before
 * the save handler is installed. On save, the handler checks the fields, builds a
 * ContactInfoEntity, turns it into JSON with Gson and posts it through submitContact. On success,
 * that call shows a message and closes the screen on the UI thread. The area row opens
 * AreaListActivity for a result, and onActivityResult writes the chosen area text back into
 * textViewArea.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.mine.model.ContactInfoEntity;
import com.mellevia.ws.mine.model.ContactType;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.widget.HeadView;

import java.util.List;

public class ContactAddEditBaseActivity extends WBaseActivity {

    @Bind(R.id.hv_head)
    HeadView headView;
    @Bind(R.id.cb_contact_default)
    CheckBox checkBoxDefault;//设为默认联系人
    @Bind(R.id.tv_contact_area)
    TextView textViewArea;
    @Bind(R.id.rl_contact_area)
    RelativeLayout relativeLayoutArea;

    @Bind(R.id.et_contact_name)
    EditText editText;
    @Bind({R.id.et_contact_name,R.id.et_contact_mobile,R.id.et_contact_email,R.id.et_contact_detailed_address})
    List<EditText> editTextList;

    AuthHttpRequest requestHelper;

    /**
     * Decides which submit branch and which success message run; while it is null, neither branch
     * posts anything.
     */
    private ContactType contactType;
    /**
     * Set by subclasses; only the edit branch copies it into the entity.
     */
    public String contactId;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout is set before setupListeners, because the listeners attach to headView and
        // relativeLayoutArea.
        setContentView(R.layout.mine_contact_add_edit_activity);
        requestHelper = new AuthHttpRequest(context);
        setupListeners();
    }

    public void setContactType(ContactType contactType) {
        this.contactType = contactType;
    }

    /**
     * Overridable hook: a subclass sets contactType and the title first, then calls this.
     */
    protected void setupListeners() {
        headView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The indices follow the binding order: 0 name, 1 mobile, 2 email, 3 detailed
                // address.
                String name = editTextList.get(0).getText().toString();
                String mobile = editTextList.get(1).getText().toString();
                String email = editTextList.get(2).getText().toString();
                String area = textViewArea.getText().toString();
                String detailedAddress = editTextList.get(3).getText().toString();

                // The first empty field stops the check and its hint is shown as the toast, so
                // with the name filled and the mobile empty the user sees only the mobile hint.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(context, editTextList.get(0).getHint().toString());
                } else if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(context, editTextList.get(1).getHint().toString());
                } else if (TextUtils.isEmpty(email)) {
                    ToastUtils.show(context, editTextList.get(2).getHint().toString());
                } else if (TextUtils.isEmpty(area)) {
                    ToastUtils.show(context, textViewArea.getHint().toString());
                } else if (TextUtils.isEmpty(detailedAddress)) {
                    ToastUtils.show(context, editTextList.get(3).getHint().toString());
                } else {
                    ContactInfoEntity contactInfoEntity = new ContactInfoEntity();
                    contactInfoEntity.setName(name);
                    contactInfoEntity.setPhone(mobile);
                    contactInfoEntity.setEmail(email);
                    contactInfoEntity.setAddress(detailedAddress);
                    // The picked area text goes into fullname, and the typed detailed address goes
                    // into address.
                    contactInfoEntity.setFullname(area);
                    if (checkBoxDefault.isChecked()) {
                        contactInfoEntity.setDefult(true);
                    } else {
                        contactInfoEntity.setDefult(false);
                    }

                    // Format checks run only once every field is non-empty, email first. The
                    // mobile check is length only: "1380013800" (10 characters) is rejected, and
                    // any string of 11 or more characters passes.
                    if (!ValidationUtils.isEmail(email)) {
                        ToastUtils.show(context, "请输入正确的邮箱格式");
                    } else if (mobile.length() < 11) {
                        ToastUtils.show(context, "请输入正确的手机号");
                    } else {
                        // Both branches post to the same URL and differ only in the id set on the
                        // entity: empty for a new contact, contactId for an edit.
                        if (ContactType.ADD_CONTACT.equals(contactType)) {
                            //新增联系人
                            contactInfoEntity.setId("");
                            String contactStr = GsonUtils.toJson(contactInfoEntity);
                            submitContact(contactStr);
                        }
                        if (ContactType.EDIT_CONTACT.equals(contactType)) {
                            contactInfoEntity.setId(contactId);
                            String contactStr = GsonUtils.toJson(contactInfoEntity);
                            //编辑联系人
                            submitContact(contactStr);
                        }

                    }
                }
            }
        });
        //地区选择
        relativeLayoutArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code IKEY_RQ_ADDRESS must match the case handled in onActivityResult.
                ActivityUtils.startActivityForResult(context, AreaListActivity.class, KeyList.IKEY_RQ_ADDRESS);
            }
        });

    }

    private void submitContact(String contact) {
        // Sends the JSON string as the POST body; onFailure does nothing, so on failure the screen
        // stays open and the form keeps its input.
        requestHelper.performRequest(Method.POST, WeshareApiUrls.getModifyShopContactUrl(), contact, new RequestListener2() {
            @Override
            public void onSuccess(int status, String result) {
                // The toast and finish go through runOnUiThread, so they run on the main thread
                // whichever thread calls onSuccess.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ContactType.ADD_CONTACT.equals(contactType)) {
                            ToastUtils.show(context, "增加联系人成功");
                        }
                        if (ContactType.EDIT_CONTACT.equals(contactType)) {
                            ToastUtils.show(context, "修改联系人成功");
                        }

                        finish();
                    }
                });

            }

            @Override
            public void onFailure(int status, String result, ErrorInfo info) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and so is an empty returned string, which leaves the
        // previous area text in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case KeyList.IKEY_RQ_ADDRESS:
                    String dataBack = data.getStringExtra("IKEY_DATA_EDTIBACK");
                    if (!TextUtils.isEmpty(dataBack)) {
                        textViewArea.setText(dataBack);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The name field supplies the window token used to hide the soft keyboard whenever the
        // screen pauses.
        KeyboardUtils.hideSoftInput(editText,this);
    }
}
