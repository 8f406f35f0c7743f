/*
 * Binds contact entities to rows of the receive-address picker, showing the name, the phone number
 * with spaces, and the region full name (commas removed) joined to the street address. Only the
 * row at position 0 gets the select icon and the main-colour divider; every other row hides the
 * icon and uses the line2 colour. A default contact has its address wrapped in the default_address
 * string resource. The edit link opens EditAddAddressActivity with the contact, and setList swaps
 * the whole list and refreshes.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.RegionEntity;
import com.mellevia.ws.mine.controller.EditAddAddressActivity;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.format.ValidationUtils;

import java.util.List;

/**
 * 选择收货地址页联系人列表适配器
 *
 */
public class ContactAddressAdapter extends CommonBaseAdapter<ContactEntity> {

	public ContactAddressAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_select_receive_address);
		View dividerView = holder.getView(R.id.divider);
		ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
		final ContactEntity contact = list.get(position);
		RegionEntity regionEntity = contact.getRegion();
		// Both branches set visibility and colour, so a recycled row never keeps the state of
		// position 0.
		if (position == 0) {
			ivSelect.setVisibility(View.VISIBLE);
			dividerView.setBackgroundColor(context.getResources().getColor(R.color.main));
		} else {
			ivSelect.setVisibility(View.GONE);
			dividerView.setBackgroundColor(context.getResources().getColor(R.color.line2));
		}
		TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
		// The address text is the region full name with commas removed, followed by the street
		// address; the region part is skipped when the region is null. For a default contact, that
		// text is the single argument of the default_address format string.
		if (contact.isDefult()) {
			if (regionEntity != null) {
				tvAddress.setText(String.format(context.getString(R.string.default_address), ValidationUtils.removeCommas(regionEntity.getFullname()) + contact.getAddress()));
			} else {
				tvAddress.setText(String.format(context.getString(R.string.default_address), contact.getAddress()));
			}
		} else {
			if (regionEntity != null) {
				tvAddress.setText(ValidationUtils.removeCommas(regionEntity.getFullname()) + contact.getAddress());
			} else {
				tvAddress.setText(contact.getAddress());
			}
		}

		holder.setTextForTextView(R.id.tv_name, contact.getName());
		holder.setTextForTextView(R.id.tv_mobile, ValidationUtils.formatPhoneSpaced(contact.getPhone()));
		TextView editTv = (TextView) holder.getView(R.id.tv_edit);
		// Sends the contact inside an EditAddInfo under the "IKEY_EDIT_ADD_INFO" key, with the
		// edit_address string as the screen title.
		editTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				EditAddInfo editAddInfo = new EditAddInfo();
				editAddInfo.setContactEntity(contact);
				editAddInfo.setTitle(context.getString(R.string.edit_address));
				bundle.putSerializable("IKEY_EDIT_ADD_INFO", editAddInfo);
				ActivityUtils.startNewActivity(context, EditAddAddressActivity.class, bundle);
			}
		});
		return holder.getConvertView();
	}

	public void setList(List list) {
		// Replaces the reference rather than copying items, so later changes to the passed list
		// show up after the next refresh.
		this.list = list;
		notifyDataSetChanged();
	}
}
