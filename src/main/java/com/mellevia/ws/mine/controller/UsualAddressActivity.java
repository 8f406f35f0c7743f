/*
 * Shows the user's usual addresses in the select list inherited from SelectBaseActivity, with a
 * visible add button that opens EditAddAddressActivity. initContent calls requestAddresses and
 * then fills the adapter from the addresses that LoginState holds. refreshList reloads the adapter
 * from that same store.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.controller.SelectBaseActivity;
import com.mellevia.ws.mine.adapter.UsualAddressAdapter;

public class UsualAddressActivity extends SelectBaseActivity {


    UsualAddressAdapter addressAdapter;

    @Override
    public void initContent() {
        requestAddresses();
        hvSelect.setTitle(getString(R.string.usual_address));
        tvAddBase.setVisibility(View.VISIBLE);
        tvAddBase.setText(getString(R.string.add_usual_address));
        tvAddBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startNewActivity(context, EditAddAddressActivity.class);
            }
        });
        addressAdapter = new UsualAddressAdapter(context, LoginState.getUsualAddress(context));
        lvSelect.setAdapter(addressAdapter);
        // The empty text is shown while the adapter has no addresses.
        lvSelect.setEmptyView(tvEmpty);

    }

    @Override
    protected void refreshList() {
        addressAdapter.setData(LoginState.getUsualAddress(context));
    }
}
