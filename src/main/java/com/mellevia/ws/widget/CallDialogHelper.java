/*
 * Shows a confirmation dialog that dials a phone number once the user presses ok. When no number
 * is given, it falls back to the customer service number from CustomerServicePhone. Each show call
 * builds a new PromptDialog and stores it in the dialog field, so the listeners dismiss the most
 * recently built dialog.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.core.common.utils.SystemUtils;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.support.DisplayUtils;

public class CallDialogHelper {
	
	private PromptDialog dialog;
	private Context context;
	private String phoneNumber;

	public CallDialogHelper(Context context) {
		this.dialog = new PromptDialog(context);
		this.context = context;
	}

	/**
	 * 客服电话
	 */
	public void showDefaultCallDialog() {
		showCallDialog(null);
	}
	
	public void showCallDialog( final  String phoneNumber){
		// The number is kept in a field rather than only captured, so the ok listener dials
		// whatever the latest showCallDialog call stored.
		this.phoneNumber =phoneNumber;
		// Both null and "" take the fallback, so showDefaultCallDialog always ends up dialing the
		// service number.
		if (TextUtils.isEmpty(this.phoneNumber)) {
			this.phoneNumber = CustomerServicePhone.getCustomerServicePhone(context);
		}
		dialog = PromptDialog.create(context,"提示" , "拨打："+this.phoneNumber);
		dialog.setOkListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SystemUtils.goToCall(context,CallDialogHelper.this.phoneNumber);
				dialog.dismiss();

			}
		});
		dialog.show();
	}

	/**
	 * 拨打指定电话，为空时拨打客服电话；拨打后回调 listener
	 */
	public void showCallDialogWithAction(String phone, final View.OnClickListener listener) {

		// The message shows the service number unless phone is non-empty; the number to dial is
		// chosen again at click time by the same test on safePhone.
		String userPhone = CustomerServicePhone.getCustomerServicePhone(context);

		String action = "拨打电话：" + userPhone;
		final String safePhone = DisplayUtils.nullToEmpty(phone);
		if (!"".equals(safePhone)) {
			action = "拨打电话：" + phone;
		}
		dialog = PromptDialog.create(context, "", action);
		dialog.setOkListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!"".equals(safePhone)) {
					SystemUtils.goToCall(context, safePhone);
				}else {
					SystemUtils.goToCall(context, CustomerServicePhone.getCustomerServicePhone(context));
				}
				// listener is called after dialing and before dismissing, without a null check, so
				// callers must pass a non-null listener.
				listener.onClick(v);
				dialog.dismiss();
			}
		});

		dialog.setCancelListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

}
