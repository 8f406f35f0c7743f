package com.mellevia.ws;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.mellevia.ws.tab.controller.TabBaseFragment;
import com.mellevia.ws.tab.controller.TabMemberFragment;
import com.mellevia.ws.tab2.CusFragmentTabHost;
import com.mellevia.ws.tab2.Tab3HomeFragment;
import com.mellevia.ws.tab2.TabHolidayFragment;
import com.mellevia.ws.tab2.TabMallFragment;
import com.mellevia.ws.tab2.TabMineV3Fragment;
import com.mellevia.ws.web.RouteDispatcher;

/**
 * 主界面：首页、度假、会员、商城、我的 五个标签
 */
public class MainActivity extends WBaseFragmentActivity {

	private static final Class[] TAB_FRAGMENTS = {Tab3HomeFragment.class, TabHolidayFragment.class,
			TabMemberFragment.class, TabMallFragment.class, TabMineV3Fragment.class};

	private CusFragmentTabHost tabHost;

	private BroadcastReceiver tabReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			selectTab(intent.getIntExtra("IKEY_TAB_INDEX", 0), intent.getStringExtra("IKEY_TAB_EXTRAS"));
		}
	};

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.main_activity);
		tabHost = (CusFragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.fl_tab_content);
		String[] titles = getResources().getStringArray(R.array.main_tab_titles);
		for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
			tabHost.addTab(tabHost.newTabSpec(String.valueOf(i)).setIndicator(titles[i]), TAB_FRAGMENTS[i], null);
		}
		registerReceiver(tabReceiver, new IntentFilter("AKEY_CHANGE_TAB"));
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		String param = intent.getStringExtra("param");
		if (!TextUtils.isEmpty(param) && TextUtils.isDigitsOnly(param)) {
			selectTab(Integer.parseInt(param), null);
		}
		// app://weshare?moduleId=...&param=...
		if (intent.getData() != null) {
			RouteDispatcher.handleIntent(this, intent);
		}
	}

	private void selectTab(int index, String extras) {
		if (index < 0 || index >= TAB_FRAGMENTS.length) {
			return;
		}
		tabHost.setCurrentTab(index);
		if (extras != null) {
			getSupportFragmentManager().executePendingTransactions();
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
			if (fragment instanceof TabBaseFragment) {
				((TabBaseFragment) fragment).setSelectedId(extras);
			}
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(tabReceiver);
		super.onDestroy();
	}
}
