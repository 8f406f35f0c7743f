/*
 * Shows a transient tip. loadPopWindow inflates show_popwindow_view with the text into a new inner
 * PopupWindow. showPopWindow drops it below an anchor and queues message 0, whose handler
 * dismisses it after showTime milliseconds (3000 by default). loadPopWindow must run before
 * showPopWindow or closePopWindow, since both use popupWindow.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellevia.ws.R;

/**
 * 圆角提示框
 */
public class ShowPopWindow extends PopupWindow {

	/**
	 * Context used by this instance only.
	 */
	private Context context;
	private PopupWindow popupWindow;
	private int showTime = 3000;
	public ShowPopWindow(Context context) {
		super(context);
		this.context = context;
	}
	
	public void loadPopWindow(String content) {
	    View view = LayoutInflater.from(context).inflate(R.layout.show_popwindow_view, null);
	    TextView tv = (TextView)view.findViewById(R.id.tv);
	    tv.setText(content);
	    // A still-visible previous tip is dismissed before the field is replaced, so it is not
	    // left on screen without a reference.
	    if (popupWindow != null && popupWindow.isShowing()) {
	        popupWindow.dismiss();
	    }
	    popupWindow = new PopupWindow(context);
	    popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
	    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	    popupWindow.setContentView(view);
	    popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.alpha_black))); 
	    popupWindow.setOutsideTouchable(false); 
	}

	public void showPopWindow(View anchor) {
		popupWindow.showAsDropDown(anchor);
		// Pending timeouts are cleared first, so showing again restarts the full showTime count.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, showTime);
	}
	
	/**
	 * 设置显示时间
	 * @param timer
	 */
	public void setShowTime(int timer) {
		showTime = timer;
	}
	
	public void closePopWindow() {
		// A zero delay sends the dismissal through the handler instead of dismissing directly.
		handler.sendEmptyMessageDelayed(0, 0);
	}
	
	
	/**
	 * Every message, whatever its what value, dismisses the current popupWindow.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			popupWindow.dismiss();
		}
	};
}
