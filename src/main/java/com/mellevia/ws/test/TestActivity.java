/*
 * Activity that only sets test_activity as its content.
 */
package com.mellevia.ws.test;

import android.os.Bundle;

import com.core.common.base.BaseFragmentActivity;
import com.mellevia.ws.R;

public class TestActivity extends BaseFragmentActivity{

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {

		setContentView(R.layout.test_activity);
	}

}
