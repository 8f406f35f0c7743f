/*
 * Hosts the activation flow in a single empty container and picks the first fragment from the
 * "param" intent extra: "1" opens the rights-exchange form, "2" the enterprise form, and any other
 * value, or none, opens the guide. The public formValues map is created here and shared by the
 * child fragments, which read and write their typed input through it.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活的主界面
 */

public class ActiveGuideActivity extends WBaseFragmentActivity {

    public static final String RIGHTS_EXCHANGE_TYPE = "1"; // 换购会员
    public static final String ENTERPRISE_TYPE = "2"; // 激活企业会员

    private FragmentManager fragmentManager;
    /**
     * A new map is created on each initFragment call, so stored values last only as long as this
     * activity instance.
     */
    public Map<String, String> formValues;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.empty);
        initFragment();
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        formValues = new HashMap<>();
        // A null extra matches neither constant and falls through to the guide fragment.
        String type = getIntent().getStringExtra("param");
        Fragment fragment;
        if (RIGHTS_EXCHANGE_TYPE.equals(type)) {
            fragment = new ActiveRightsExchangeMemberFragment();
        } else if (ENTERPRISE_TYPE.equals(type)) {
            fragment = new ActiveEnterpriseMemberFragment();
        }else {
            fragment = new ActiveGuideFragment();
        }
        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        // R.id.fl_empty is also the container that ActiveGuideFragment replaces when it moves on
        // to a form.
        fragmentManager.beginTransaction().replace(R.id.fl_empty, fragment).commit();
    }

}
