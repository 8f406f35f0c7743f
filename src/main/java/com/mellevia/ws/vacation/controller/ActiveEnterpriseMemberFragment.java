/*
 * Runs the enterprise-member variant of the shared activation form: it marks the form as type 1,
 * sets the two endpoints used for activation and code lookup, and relabels the inherited views.
 * Field values are restored from the host ActiveGuideActivity's formValues when the view is built
 * and written back in onPause, so input survives while the fragment is swapped out. The host must
 * be an ActiveGuideActivity or the casts fail. A finished activation opens the success screen and
 * closes the host.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;

/**
 * 激活企业会员
 */
public class ActiveEnterpriseMemberFragment extends ActiveMemberUIFragment2 {
    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type is set before the superclass call so it is already in place while the inherited
        // view is built.
        setActiveType(1);
        super.onCreateViewProxy(inflater, container, savedInstanceState);
        // init works on the inherited view fields, so it runs only after the superclass has
        // created the view.
        init();
        setActiveUrl("space.activationEnterpriseRightMember");
        setSelectCodeUrl("ebk.getEnterpriseRightMemberCDKList");
    }

    private void init() {
        tv_user.setHint("短信中的用户号");
        etPhone.setHint("接受短信的手机");
        tvTitle.setText("激活企业会员");
        // On first display these keys are absent and get returns null.
        etPhone.setText(((ActiveGuideActivity) getActivity()).formValues.get("enterprise_phone"));
        tv_user.setText(((ActiveGuideActivity) getActivity()).formValues.get("enterprise_user"));
        etIdentifyingCode.setText(((ActiveGuideActivity) getActivity()).formValues.get("enterprise_code"));
        // The box is ticked only when the stored string is exactly "true", so a missing key leaves
        // it unchecked.
        cbUserRule.setChecked("true".equals(((ActiveGuideActivity) getActivity()).formValues.get("enterprise_cb")));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        // Only the right margin is set, which moves the title away from the right edge.
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.h_48), 0);
        tvTitle.setLayoutParams(layoutParams);
        ivTitle.setImageResource(R.mipmap.ic_enterprise_member_positive);
    }

    @Override
    protected void onActiveInfoReady(String activeInfo) {
        // Once activation info is ready it goes straight on as a submitted activation.
        onActiveSubmitted(activeInfo);
    }

    @Override
    public void onActiveSubmitted(String activeInfo) {
        ActivityUtils.startNewActivity(context, ActiveEnterpriseMemberSuccessActivity.class);
        // Finishing the host means Back does not return to the activation form.
        context.finish();
    }

    @Override
    public void onPause() {
        // The "enterprise_" keys keep these values apart from other entries in the shared map, and
        // the checkbox is stored as the string "true" or "false", which init reads back.
        super.onPause();
        ((ActiveGuideActivity) getActivity()).formValues.put("enterprise_phone", etPhone.getText().toString());
        ((ActiveGuideActivity) getActivity()).formValues.put("enterprise_user", tv_user.getText().toString());
        ((ActiveGuideActivity) getActivity()).formValues.put("enterprise_code", etIdentifyingCode.getText().toString());
        ((ActiveGuideActivity) getActivity()).formValues.put("enterprise_cb", cbUserRule.isChecked() + "");
    }
}
