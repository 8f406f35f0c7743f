/*
 * Lists saved addresses, each with a default marker, full address, name, masked phone, and edit
 * and delete actions. Tapping the marker on a non-default address sends it through
 * LoginState.requestEditAddress as the new default. Edit opens EditAddAddressActivity with the
 * contact in a bundle. Delete asks for confirmation through one shared PromptDialog, then issues a
 * GET to the delete URL and, on success, broadcasts a refresh action and shows a toast. Every raw
 * list element is cast to ContactEntity.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.home.model.RegionEntity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.EditAddAddressActivity;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.EditAddressEntity;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

public class UsualAddressAdapter extends CommonBaseAdapter {

	/**
	 * Created once in the constructor and shared by all rows. Each delete tap replaces its OK
	 * listener, so confirming deletes the contact whose row was tapped last.
	 */
	PromptDialog deleteDialog;

	public UsualAddressAdapter(Context context, List list) {
		super(context, list);

		deleteDialog = PromptDialog.create(context, null, "确认删除该地址么？",
				false);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.list_item_usual_address);

		final ContactEntity contact = (ContactEntity) list.get(position);
		TextView tvDefault = (TextView) holder.getView(R.id.tv_select);
		tvDefault.setVisibility(View.VISIBLE);
		// The icon and the label are both set in each branch, so a recycled row does not keep the
		// other state.
		if (contact.isDefult()) {
			tvDefault.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.mipmap.default_usual_address),
					null, null, null);
			tvDefault.setText(R.string.default_address_usual);
		} else {
			tvDefault.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(
							R.mipmap.undefault_usual_address), null, null, null);
			tvDefault.setText(R.string.set_default);
		}
		RegionEntity region = contact.getRegion();
		// With a region, its full name with commas removed is placed directly in front of the
		// street address with no separator; without a region only the street address shows.
		if (region != null) {
			holder.setTextForTextView( R.id.tv_address, ValidationUtils
					.removeCommas(region.getFullname())
					+ contact.getAddress());
		} else {
			holder.setTextForTextView( R.id.tv_address, contact.getAddress());
		}
		holder.setTextForTextView( R.id.tv_name, contact.getName());
		// Only the displayed phone is masked; the default-change request below sends the unmasked
		// number.
		holder.setTextForTextView( R.id.tv_mobile,
				 ValidationUtils.maskPhone(contact.getPhone()));

		tvDefault.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping an address that is already the default does nothing. Otherwise a new
				// entity is built from the contact with the default flag set and the same
				// comma-free region text.
				if (!contact.isDefult()) {
					EditAddressEntity addressEntity = new EditAddressEntity();
					addressEntity.setMoren(true);
					addressEntity.setId(contact.getId());
					addressEntity.setName(contact.getName());
					addressEntity.setPhone(contact.getPhone());
					RegionEntity region = contact.getRegion();
					if (region != null) {
						addressEntity.setRegion(ValidationUtils
								.removeCommas(region.getFullname()));
					}
					addressEntity.setAddress(contact.getAddress());

					LoginState.requestEditAddress(context, addressEntity, null);
				}
			}
		});

		TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
		tvEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				EditAddInfo editInfo = new EditAddInfo();
				editInfo.setContactEntity(contact);
				editInfo.setTitle(context.getString(R.string.edit_address));
				// The contact travels inside EditAddInfo under this bundle key, with the
				// edit-address string as its title.
				bundle.putSerializable("IKEY_EDIT_ADD_INFO", editInfo);
				ActivityUtils.startNewActivity(context,
						EditAddAddressActivity.class, bundle);
			}
		});

		TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
		tvDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				deleteDialog.show();
				deleteDialog.setOkListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new AuthHttpRequest(context)
								.performRequest(
										Method.GET,
										WeshareApiUrls
												.getDeleteShopAddressUrl(contact
														.getId()),
										new RequestListener2() {

											@Override
											public void onSuccess(int code,
													String result) {
												// The adapter's own list is not changed here; the
												// row only disappears if a receiver of this
												// broadcast reloads the data and calls setData.
												context.sendBroadcast(new Intent(
														"AKEY_REFRESH_ADDRESS_LIST"));
												ToastUtils.show(context, "删除成功");
											}

											@Override
											public void onFailure(int code,
													String result,
													ErrorInfo errorInfo) {

											}
										});
					}
				});
			}
		});
		return holder.getConvertView();
	}

	/**
	 * Stores the given reference as the backing list and redraws every visible row.
	 */
	public void setData(List dataList) {
		this.list = dataList;
		notifyDataSetChanged();
	}

}
