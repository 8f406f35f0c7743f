/*
 * Shows a form for adding a delivery address, or for editing one when an EditAddInfo arrives in
 * the intent extras. fillFields copies that contact into the boxes and keeps its id and default
 * flag. The area is picked in AreaListActivity and comes back through onActivityResult. Saving
 * checks each field in turn and stops at the first failure with a toast. If all checks pass, it
 * sends an EditAddressEntity through LoginState and closes on success.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.home.model.RegionEntity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.EditAddressEntity;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;

/**
 * 增加地址
 */
public class EditAddAddressActivity extends WBaseActivity {

    @Bind(R.id.hv_edit_add_address)
    HeadView hvEditAddAddress;
    @Bind(R.id.et_name)
    ClearEditText etName;
    @Bind(R.id.et_phone_number)
    ClearEditText etMobile;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.et_address_detail)
    ClearEditText etAddressDetail;

    /**
     * Null when no extras were passed or the key is absent; the form then starts empty with the
     * layout's own title.
     */
    EditAddInfo addressInfo;
    /**
     * Set only when editing. saveAddress puts it on the entity only when it is non-empty, so a new
     * address is sent with no id.
     */
    String contactId;
    /**
     * Carried over from the edited contact and sent back unchanged; it stays false for a new
     * address.
     */
    boolean defaultAddress;
    /**
     * Cleared while a save request is pending and set again only on failure, so repeated taps on
     * save send one request at a time.
     */
    boolean saveEnabled = true;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_add_address);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            addressInfo = (EditAddInfo) bundle.getSerializable("IKEY_EDIT_ADD_INFO");
        }

        fillFields();
    }

    private void fillFields() {
        if (null != addressInfo) {
            String title = addressInfo.getTitle();
            if (!TextUtils.isEmpty(title)) {
                hvEditAddAddress.setTitle(title);
            }

            ContactEntity contact = addressInfo.getContactEntity();
            if (null != contact) {
                contactId = contact.getId();
                defaultAddress = contact.isDefult();
                etName.setText(contact.getName());
                etMobile.setText(contact.getPhone());
                RegionEntity region = contact.getRegion();
                if (null != region) {
                    // The region's full name is shown with its commas removed, and saveAddress
                    // later sends this shown text as the region.
                    tvArea.setText(ValidationUtils.removeCommas(region.getFullname()));
                }
                etAddressDetail.setText(contact.getAddress());
            }
        }
    }

    @OnClick({
            R.id.btn_save,
            R.id.tv_area
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (saveEnabled) {
                    saveAddress();
                }
                break;
            case R.id.tv_area:
                // Request code IKEY_RQ_ADDRESS must match the case in onActivityResult.
                ActivityUtils.startActivityForResult(context, AreaListActivity.class, KeyList.IKEY_RQ_ADDRESS);
                break;
        }
    }

    private void saveAddress() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(context, "请输入姓名");
            return;
        }
        // Accepts names from 2 to 10 characters inclusive.
        if (name.length() < 2 || name.length() > 10) {
            ToastUtils.show(context, "姓名应填入2-10字");
            return;
        }

        String phone = etMobile.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请输入手机号");
            return;
        }
        // For example, inputs of 10 or 12 characters are rejected here, while 11 characters pass.
        if (phone.length() != 11) {
            ToastUtils.show(context, "手机号应为11位数字");
            return;
        }

        // The area text comes only from fillFields or from the area picker's result.
        String area = tvArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            ToastUtils.show(context, "请选择地区");
            return;
        }

        String detail = etAddressDetail.getText().toString();
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show(context, "请输入详细地址");
            return;
        }
        // Bounds are inclusive: 4 characters fail, 5 and 30 pass, and 31 fail.
        if (detail.length() < 5 || detail.length() > 30) {
            ToastUtils.show(context, "详细地址应填入5-30字");
            return;
        }


        EditAddressEntity entity = new EditAddressEntity();
        if (!TextUtils.isEmpty(contactId)) {
            entity.setId(contactId);
        }
        entity.setMoren(defaultAddress);
        entity.setName(name);
        entity.setPhone(phone);
        entity.setRegion(area);
        entity.setAddress(detail);

        saveEnabled = false;
        LoginState.requestEditAddress(context, entity, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String content) {
                ToastUtils.show(context, "保存成功");
                finish();
            }

            @Override
            public void onFailure(int statusCode, String error, ErrorInfo errorInfo) {
                // Re-enables the save button so the user can try again.
                saveEnabled = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case KeyList.IKEY_RQ_ADDRESS:
                    // A result without text keeps the area already shown.
                    String cityName = data.getStringExtra("IKEY_DATA_EDTIBACK");
                    if (!TextUtils.isEmpty(cityName)) {
                        tvArea.setText(cityName);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard through the name box before the activity leaves the foreground.
        KeyboardUtils.hideSoftInput(etName, context);
        super.onPause();
    }
}
