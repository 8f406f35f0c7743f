/*
 * Adapts the shared activation form inherited from ActiveMemberUIFragment2 for the personal
 * rights-exchange membership and decides where the user goes after the server replies.
 * onCreateViewProxy sets the activation type before the superclass runs, then init relabels the
 * inherited views, restores the entries kept in the hosting ActiveGuideActivity's formValues map
 * and sets the two request keys. onPause writes the same four entries back, so the values survive
 * the fragment being rebuilt; the host must be an ActiveGuideActivity or every cast here fails.
 * onActiveInfoReady and onActiveSubmitted parse the JSON reply and open the next screen, passing
 * the "cdk" value as the "param" extra.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.BecomeRightsExchangeMemberActivity;
import com.mellevia.ws.mine.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活权益交换个人会员界面
 * 
 */
public class ActiveRightsExchangeMemberFragment extends ActiveMemberUIFragment2 {

	/**
	 * Preference key for the phone number, written by onActiveSubmitted when the user still has to
	 * become a member and read by init to prefill the phone field.
	 */
	public static final String PREF_KEY_PHONE = "KEY_PHONE";
	public static final String PREF_KEY_USER = "KEY_USER";

	@Override
	public void onCreateViewProxy(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Set before the superclass call so the type is already in place while the superclass
		// runs.
		setActiveType(0);
		super.onCreateViewProxy(inflater, container, savedInstanceState);
		// Runs after the superclass call because it writes to the inherited views.
		init();
	}

	private void init() {
		etPhone.setHint("认购合同中填写的手机号");
		tvTitle.setText("激活我享联盟会员");
		tvPhone.setText("签约手机号");
		ivTitle.setImageResource(R.mipmap.ic_rights_member_positive);
		etPhone.setText(((ActiveGuideActivity) getActivity()).formValues.get("rights_phone"));
		tv_user.setText(((ActiveGuideActivity) getActivity()).formValues.get("rights_user"));
		etIdentifyingCode.setText(((ActiveGuideActivity) getActivity()).formValues.get("rights_code"));
		// The checkbox is ticked only when the stored text is exactly "true", the form onPause
		// writes; a missing entry leaves it unticked.
		cbUserRule.setChecked("true".equals(((ActiveGuideActivity) getActivity()).formValues.get("rights_cb")));
		String phone = mPreferences.getPrefString(PREF_KEY_PHONE, "");
		String user = mPreferences.getPrefString(PREF_KEY_USER, "");
		// The saved phone replaces the restored one only when both the phone and user preferences
		// are non-empty; the saved user is not written to tv_user.
		if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(user)) {
			etPhone.setText(phone);
		}
		setActiveUrl("space.activationPersonRightMember");
		setSelectCodeUrl("ebk.getPersonRightMemberCDKList"); // 设置选择电子券的url
		UserInfo info = LoginState.getUserInfo(context);
		// A logged-in user who is not yet a personal rights member sees "下一步", everyone else
		// "确认激活", and the check below then forces "下一步" for anyone not logged in.
		if (info != null && !info.isPersonRightMenber()) {
			btnConfirmActive.setText("下一步");
		} else {
			btnConfirmActive.setText("确认激活");
		}
		if (!LoginState.isLoginSucceed(context)) {
			btnConfirmActive.setText("下一步");
		}
	}

	// 激活成功
	@Override
	public void onActiveSubmitted(final String result) {
		// Stays null when the reply is not JSON or has no "cdk" key; navigation below still
		// happens, with a null param.
		String cdk = null;
		try {
			final JSONObject jsonObject = new JSONObject(result);
			cdk = jsonObject.getString("cdk");
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		final Bundle bundle = new Bundle();
		bundle.putString("param", cdk);
		mPreferences.setPrefString("PKEY_ACTIVE_TYPE", "HOTEL");
		// While the rights-exchange flag is false, phone and user are kept for the membership
		// screen; once it is true they are cleared and the success screen opens.
		if (!mPreferences.getPrefBoolean("PKEY_IS_RIGHTS_EXCHANGE")) {
			mPreferences.setPrefString(PREF_KEY_PHONE, etPhone.getText()
					.toString());
			mPreferences.setPrefString(PREF_KEY_USER, tv_user.getText()
					.toString());
			ActivityUtils.startNewActivity(context,
					BecomeRightsExchangeMemberActivity.class, bundle);
		} else {
			mPreferences.setPrefString(PREF_KEY_PHONE, "");
			mPreferences.setPrefString(PREF_KEY_USER, "");
			ActivityUtils.startNewActivity(context,
					ActiveRightsExchangeOrVacationHouseSuccessActivity.class,
					bundle);
		}
		// Closes the host activity in both branches, so going back does not return to the form.
		context.finish();
	}

	@Override
	protected void onActiveInfoReady(final String result) {
		try {
			final JSONObject jsonObject = new JSONObject(result);
			// Not yet a member opens the membership screen without closing this one; a member goes
			// through the normal submit path with the same reply. A missing key throws and lands
			// in the catch, with no navigation.
			if (!jsonObject.getBoolean("isPersonRightMenber")) {
				final Bundle bundle = new Bundle();
				bundle.putString("param", jsonObject.getString("cdk"));
				ActivityUtils.startNewActivity(context,
						BecomeRightsExchangeMemberActivity.class, bundle);
			} else {
				onActiveSubmitted(result);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		// The checkbox is stored as "true" or "false", matching the comparison in init.
		super.onPause();
		((ActiveGuideActivity) getActivity()).formValues.put("rights_phone", etPhone.getText().toString());
		((ActiveGuideActivity) getActivity()).formValues.put("rights_user", tv_user.getText().toString());
		((ActiveGuideActivity) getActivity()).formValues.put("rights_code", etIdentifyingCode.getText().toString());
		((ActiveGuideActivity) getActivity()).formValues.put("rights_cb", cbUserRule.isChecked()+"");
	}
}
