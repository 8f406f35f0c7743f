/*
 * Shows a menu layout chosen by the type of the message in the message extra and reports the
 * choice as an activity result. copy and delete set RESULT_COPY or RESULT_DELETE; a touch that no
 * view consumes closes it with no result set.
 */
package com.mellevia.ws.chat.controller;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseBaseActivity;
import com.mellevia.ws.R;

public class ContextMenuActivity extends EaseBaseActivity {

	public static final int RESULT_COPY = 1;
	public static final int RESULT_DELETE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EMMessage message = getIntent().getParcelableExtra("message");
		// Other message types set no layout.
		switch (message.getType()) {
		case TXT:
			setContentView(R.layout.em_context_menu_for_text);
			break;
		case LOCATION:
			setContentView(R.layout.em_context_menu_for_location);
			break;
		case IMAGE:
			setContentView(R.layout.em_context_menu_for_image);
			break;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
	
	public void copy(View view) {
		setResult(RESULT_COPY);
		finish();
		
	}
	
	public void delete(View view) {
		setResult(RESULT_DELETE);
		finish();
	}
	
	

}
