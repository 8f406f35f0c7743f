/*
 * Displays ContactEntity rows in the list_item_base_contact layout and shapes each row by the
 * AdapterTag it was built with. The tag decides which fields and buttons show, whether the
 * certificate number is masked, and which title and hint the edit screen gets. The edit button
 * passes the contact to the edit/add screen through LoginState. The delete button asks for
 * confirmation in a dialog shared by all rows, then posts a delete request and broadcasts
 * AKEY_REFRESH_CONTACT_LIST on success. A receiver of that broadcast can then hand a new list to
 * setList.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.AdapterTag;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

/**
 * 通用联系人的适配器
 */
public class ContactAdapter extends CommonBaseAdapter {

    /**
     * One dialog is created per adapter and reused. Each delete tap replaces its OK listener, so
     * confirming deletes the contact whose row was tapped last.
     */
    private PromptDialog confirmDialog;
    /**
     * Fixed at construction, so every row of one adapter shares the same layout rules.
     */
    private AdapterTag type;

    public ContactAdapter(Context context, List list, AdapterTag type) {
        super(context, list);
        this.type = type;
        confirmDialog = PromptDialog.create(context, null, "确认删除该联系人么？", false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_base_contact);
        final ContactEntity contact = (ContactEntity) list.get(position);
        final ImageView iv_select = holder.getView(R.id.iv_select);
        // Selection state lives on the entity, so a reused row is set to checked or unchecked on
        // every bind.
        if (contact.isSelect()) {
            iv_select.setImageResource(R.mipmap.check_in_true);
        } else {
            iv_select.setImageResource(R.mipmap.check_in_false);
        }
        final TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView tv_name = holder.getView(R.id.tv_name);

        // Mall check-in rows drop the leading name icon; every other type shows R.mipmap.name to
        // the left of the name.
        if (type == AdapterTag.SELECTCHECKIN_MALL) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.name), null, null, null);
        }

        tv_name.setText(contact.getName());
        TextView tv_cardID = holder.getView(R.id.tv_cardID);
        String certificateCode = contact.getCertificatesCode();
        // Only the usual-contacts list masks the middle digits of the certificate number.
        // Selection lists show it in full, and an empty or null code shows a prompt to complete
        // it.
        if (!TextUtils.isEmpty(certificateCode)) {
            if (AdapterTag.USUALCONTACT == type)
                tv_cardID.setText(ValidationUtils.maskMiddleDigits(certificateCode));
            else
                tv_cardID.setText(certificateCode);
        } else
            tv_cardID.setText("证件信息待完善");

        final TextView tv_mobile = holder.getView(R.id.tv_mobile);
        String tel = contact.getPhone();

        // A present phone number is shown with spaces inserted by ValidationUtils; an empty or
        // null one shows a prompt instead.
        if (!TextUtils.isEmpty(tel))
            tv_mobile.setText(ValidationUtils.formatPhoneSpaced(tel));
        else
            tv_mobile.setText("手机号码待完善");

        final TextView tv_edit = holder.getView(R.id.tv_edit);

        // The click handler captures this row's contact and the adapter's type, and builds a new
        // EditAddInfo on each tap.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditAddInfo editAddInfo = new EditAddInfo();
                editAddInfo.setContactEntity(contact);
                // Mall check-in sets no title or hint, leaving EditAddInfo as constructed; its
                // edit button is hidden by the final switch anyway. Holiday check-in also sets
                // notCheckPhone to true.
                switch (type) {
                    case SELECTTICKETHOLDER:
                        editAddInfo.setTitle(context.getString(R.string.edit_ticket_holder));
                        editAddInfo.setNameHint(context.getString(R.string.ticket_holder_name_hint));
                        break;
                    case SELECTVISITOR:
                        editAddInfo.setTitle(context.getString(R.string.edit_visitor));
                        editAddInfo.setNameHint(context.getString(R.string.visitor_name_hint));
                        break;
                    case USUALCONTACT:
                        editAddInfo.setTitle(context.getString(R.string.edit_contact));
                        editAddInfo.setNameHint(context.getString(R.string.contact_name_hint));
                        break;
                    case SELECTCHECKIN_HOLIDAY:
                        editAddInfo.setTitle(context.getString(R.string.edit_checkin));
                        editAddInfo.setNameHint(context.getString(R.string.checkin_name_hint));
                        editAddInfo.setNotCheckPhone(true);
                        break;
                    case SELECTCHECKIN_MALL:
                        break;
                }
                LoginState.goEditAddActivity(context, editAddInfo);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK listener is installed only when the delete button is tapped, so it always
                // refers to the contact of that row.
                confirmDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuthHttpRequest httpRequest = new AuthHttpRequest(context);
                        // The contact id is placed into the delete URL and sent as a POST through
                        // AuthHttpRequest.
                        httpRequest.performRequest(Method.POST, WeshareApiUrls.getDeleteShopContactUrl(contact.getId()), new RequestListener2() {
                            @Override
                            public void onSuccess(int statusCode, String content) {
                                // The adapter does not remove the row from its own list here; the
                                // list changes only when setList is called with new data.
                                context.sendBroadcast(new Intent("AKEY_REFRESH_CONTACT_LIST"));
                                ToastUtils.show(context, "删除成功");
                            }

                            @Override
                            public void onFailure(int statusCode, String content, ErrorInfo info) {
                            }
                        });
                    }
                });
                confirmDialog.show();
            }
        });
        // Visibility is set only for the views a type hides or shows. USUALCONTACT shows delete
        // but hides the checkbox and phone, ticket holder and visitor lists keep the layout
        // defaults, and the check-in types hide progressively more. Because every row in one
        // adapter shares one type, a view hidden here never has to be shown again on reuse.
        switch (type) {
            case USUALCONTACT:
                iv_select.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
                tv_mobile.setVisibility(View.GONE);
                break;
            case SELECTTICKETHOLDER:
            case SELECTVISITOR:
                break;
            case SELECTCHECKIN_HOLIDAY:
                tv_mobile.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                break;
            case SELECTCHECKIN_MALL:
                tv_cardID.setVisibility(View.GONE);
                tv_mobile.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                break;
        }
        return holder.getConvertView();
    }

    /**
     * Replaces the backing list with the given reference, not a copy, and redraws all rows.
     */
    public void setList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
