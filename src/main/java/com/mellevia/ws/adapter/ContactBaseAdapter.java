/*
 * Binds contact entities to list rows whose layout depends on one fixed AdapterTag, which decides
 * whether the name icon, masked ID, phone, edit and delete controls appear. Tapping edit builds an
 * EditAddInfo with a tag-specific title and name hint and opens the edit screen. Tapping delete
 * shows one shared confirmation dialog; its OK action posts a delete request and, on success,
 * broadcasts a refresh action and shows a toast. notifyData swaps the backing list and redraws.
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
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.AdapterTag;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.request.HttpRequestProxy;
import com.mellevia.ws.request.RequestApi;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

public class ContactBaseAdapter extends CommonBaseAdapter{
    /**
     * Fixed for the adapter's life, so every row is laid out the same way; getView branches on it
     * several times.
     */
    private AdapterTag adapterTag;
    /**
     * One dialog serves all rows; its OK listener is replaced on each delete tap so it acts on the
     * contact tapped last.
     */
    private  PromptDialog dialog;

    public ContactBaseAdapter(Context context, List list, AdapterTag adapterTag) {
        super(context, list);
        this.adapterTag=adapterTag;
        dialog= PromptDialog.create(context,null,"确认删除该联系人么？",false);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder=ViewHolder.get(context,view,viewGroup,R.layout.list_item_base_contact);
        // Items are cast to ContactEntity, so the list must hold only those.
        final ContactEntity contact = (ContactEntity) list.get(position);
        final ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        // The check icon mirrors the entity's select flag; this adapter only reads the flag and
        // never changes it.
        if (contact.isSelect()){
            ivSelect.setImageResource(R.mipmap.check_in_true);
        }else{
            ivSelect.setImageResource(R.mipmap.check_in_false);
        }
        TextView tvDelete = (TextView)holder.getView(R.id.tv_delete);
        final TextView tvName= (TextView) holder.getView(R.id.tv_name);
        // Mall check-in rows drop the left name icon; every other tag shows it.
        if (adapterTag==AdapterTag.SELECTCHECKIN_MALL){
            tvName.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null);
        }else{
            tvName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.name), null, null, null);
        }
        tvName.setText(contact.getName());
        TextView tvIDcard = (TextView)holder.getView(R.id.tv_cardID);
        String cardID=contact.getCertificatesCode();
        // A null or empty ID shows a placeholder saying the ID details still need completing; only
        // USUALCONTACT masks the middle digits, and other tags show the full code.
        if(!TextUtils.isEmpty(cardID)){
            if(AdapterTag.USUALCONTACT==adapterTag){
                tvIDcard.setText(ValidationUtils.maskMiddleDigits(cardID));
            }else{
                tvIDcard.setText(cardID);
            }
        }else{
            tvIDcard.setText("证件信息待完善");
        }
        TextView tvMobile = (TextView)holder.getView(R.id.tv_mobile);
        String mobile=contact.getPhone();
        // A null or empty phone shows a placeholder; otherwise the number goes through
        // formatPhoneSpaced before display.
        if(!TextUtils.isEmpty(mobile)){
            tvMobile.setText(ValidationUtils.formatPhoneSpaced(mobile));
        }else{
            tvMobile.setText("手机号码待完善");
        }
        TextView tvEdit = (TextView)holder.getView(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditAddInfo editAddInfo=new EditAddInfo();
                editAddInfo.setContactEntity(contact);
                // Each tag picks the edit screen's title and name hint; SELECTCHECKIN_MALL has no
                // case, but its edit button is hidden further down, so mall rows cannot reach this
                // path.
                switch (adapterTag){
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
                        break;
                }
                LoginState.goEditAddActivity(context, editAddInfo);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reassigned on every delete tap so the shared dialog deletes the contact from the
                // row just tapped, not one tapped earlier.
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpRequestProxy httpRequestProxy=new HttpRequestProxy(context);
                        // The contact id is built into the delete URL and sent as a POST.
                        httpRequestProxy.performRequest(Method.POST, RequestApi.getDeleteContactUrl(contact.getId()), new RequestListener2() {
                            @Override
                            public void onSuccess(int statusCode, String str) {
                                // Broadcasts the refresh action so whoever holds the list can
                                // reload it; this adapter does not remove the row itself.
                                context.sendBroadcast(new Intent("AKEY_REFRESH_CONTACT_LIST"));
                                ToastUtils.show(context, "删除成功");
                            }

                            @Override
                            public void onFailure(int statusCode, String str, ErrorInfo errorInfo) {

                            }
                        });
                    }
                });

                dialog.show();
            }
        });

        // Only these three tags change visibility here; ticket holder and visitor rows show
        // whatever the inflated layout sets.
        switch (adapterTag){
            // Contact management rows swap the selection icon for the delete button and hide the
            // phone.
            case USUALCONTACT:
                ivSelect.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                tvMobile.setVisibility(View.GONE);
                break;
            case SELECTCHECKIN_HOLIDAY:
                tvMobile.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                break;
            case SELECTCHECKIN_MALL:
                tvIDcard.setVisibility(View.GONE);
                tvMobile.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                break;
        }
        return holder.getConvertView();
    }

    /**
     * Replaces the backing list wholesale rather than merging into it, then redraws every row.
     */
    public void notifyData(List list){
        this.list=list;
        notifyDataSetChanged();
    }
}
