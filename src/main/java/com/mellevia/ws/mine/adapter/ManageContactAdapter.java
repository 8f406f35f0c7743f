/*
 * Lists saved contacts with their name, phone, email, address, default badge and selection hook,
 * plus delete and edit actions. Delete first shows a confirmation dialog, then sends a DELETE
 * request. On success it removes the contact and posts notifyTask, which redraws the list and
 * reports emptiness to the registered EmptyListener. Edit opens ContactEditActivity with the
 * contact id. Passing a non-empty mode hides the delete buttons.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.controller.ContactEditActivity;
import com.mellevia.ws.mine.model.ManageContact;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

/**
 * <p>Title:ManageContactAdapter</p>
 * <p>Description:管理联系人列表item</p>
 */
public class ManageContactAdapter extends CommonBaseAdapter<ManageContact> {

	/**
	 * Any non-empty value hides each row's delete button; null or empty shows it.
	 */
	String mode;

	/**
	 * 联系人信息列表
	 */
	public ManageContactAdapter(Context context, List<ManageContact> list, final String mode) {
		super(context, list);

		this.mode = mode;

	}

	public void updateList(List<ManageContact> list, String mode) {
		this.list = list;
		this.mode = mode;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.manage_contact_list_item);
		holder.setTextForTextView(R.id.tv_name, list.get(position).getName());
		holder.setTextForTextView(R.id.tv_contact_phone, list.get(position).getPhone());
		holder.setTextForTextView(R.id.tv_email, list.get(position).getEmail());
		TextView tv_isDefault = (TextView) holder.getView(R.id.tv_isDefault);
		TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
		if (!TextUtils.isEmpty(mode)) {
			tv_delete.setVisibility(View.GONE);
		} else {
			tv_delete.setVisibility(View.VISIBLE);
		}

		// The default badge shows for a contact flagged default, and also for the first row even
		// when it is not flagged.
		if (!list.get(position).isDefult()) {
			if (position == 0) {
				tv_isDefault.setVisibility(View.VISIBLE);
			} else {
				tv_isDefault.setVisibility(View.GONE);
			}
		} else if (list.get(position).isDefult()) {
			tv_isDefault.setVisibility(View.VISIBLE);
		}

		if (list.get(position).getRegion() != null) {

			// The address line is the region's full name directly followed by the street address;
			// without a region it is cleared.
			holder.setTextForTextView(R.id.tv_fullname_address, list.get(position).getRegion().getFullname() + list.get(position).getAddress());

		} else {
			holder.setTextForTextView(R.id.tv_fullname_address, "");
		}
		ImageView iv_hook = (ImageView) holder.getView(R.id.iv_hook);
		if (list.get(position).isSelect()) {
			iv_hook.setVisibility(View.VISIBLE);
		} else {
			iv_hook.setVisibility(View.GONE);
		}
		holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDeleteConfirm(position);
			}
		});

		holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editContact(position);
			}
		});

		return holder.getConvertView();
	}


	private void showDeleteConfirm(final int position) {
		String title = context.getString(R.string.prompt_dialog_title);
		String meaasge = context.getString(R.string.mine_manage_contact_prompt_dialog_message);
		// The dialog is kept in a field so the OK and cancel listeners can dismiss it. Each call
		// replaces the previous one.
		confirmDialog = PromptDialog.create(context, title, meaasge);
		confirmDialog.setOkListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
				deleteContact(position);
			}
		});
		confirmDialog.setCancelListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});
		confirmDialog.show();
	}


	private void deleteContact(final int position) {
		// The Handler is created on the thread handling the click, so notifyTask runs back on that
		// thread whichever thread delivers onSuccess.
		final Handler handler = new Handler();
		AuthHttpRequest request = new AuthHttpRequest(context);
		// The contact object is taken now, so the success callback removes that object even if
		// positions have shifted during the request.
		final ManageContact contact = list.get(position);
		request.performRequest(Method.DELETE, WeshareApiUrls.getDeleteShopContactUrl(contact.getId()), new RequestListener2() {
			@Override
			public void onSuccess(int httpCode, String content) {


				// Removal is of the contact taken when the request was made. On an empty list
				// nothing is removed, but the redraw still happens.
				if (list != null && !list.isEmpty()) {
					// list.remove(Object) removes the first element equal to the captured contact;
					// if none matches, the list is unchanged but the redraw below still happens.
					list.remove(contact);

				}
				handler.post(notifyTask);
			}

			// A failed request leaves the list and screen untouched; no message is shown.
			@Override
			public void onFailure(int httpCode, String content, ErrorInfo error) {
			}


		});
	}

	private void editContact(final int position) {
		Bundle bundle = new Bundle();
		bundle.putString("IKEY_CONTACT_ID", list.get(position).getId());
		ActivityUtils.startNewActivity(context, ContactEditActivity.class, bundle);
	}

	public interface EmptyListener {
		public void onEmptyChanged(boolean isEmpty);
	}

	private EmptyListener emptyListener;

	PromptDialog confirmDialog;

	/**
	 * Redraws first, then tells the listener whether the list is now empty, for example after
	 * deleting the last contact.
	 */
	private Runnable notifyTask = new Runnable() {
		@Override
		public void run() {
			notifyDataSetChanged();
			if (emptyListener != null) {
				emptyListener.onEmptyChanged(list.isEmpty());
			}
		}
	};

	public void setEmptyListener(EmptyListener listener) {
		emptyListener = listener;
	}
}
