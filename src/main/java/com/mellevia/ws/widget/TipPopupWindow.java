/*
 * Shows a full-width text tip below a view and hides it after a delay. The tip is a separate
 * PopupWindow built by showText, which first dismisses any earlier tip, so showText must run
 * before showAtView. Hiding goes through a Handler message whose what is 0.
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

public class TipPopupWindow extends PopupWindow{
	/**
	 * The context this instance was constructed with.
	 */
	private Context context;
	private  PopupWindow tipWindow ;
	/**
	 * 隐藏tip的延迟时长
	 */
	private  int duration = 3000;
	/**
	 * Created without a Looper argument, this Handler handles its messages on the looper of the
	 * thread that constructs the object.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			tipWindow.dismiss();
		}
	};
	public TipPopupWindow(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * 显示的文字
	 * @param text
	 */
	public  void showText(String text){
		View contentView= LayoutInflater.from(context).inflate(R.layout.show_popwindow_view, null);
		((TextView)contentView.findViewById(R.id.tv)).setText(text);
		if (tipWindow != null) {
			tipWindow.dismiss();
		}
		tipWindow=new PopupWindow(context);
		tipWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		tipWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		tipWindow.setContentView(contentView);
		tipWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.alpha_black)));
		tipWindow.setOutsideTouchable(false);
	}
	
	/**
	 * 显示在指定的view
	 * @param view 不能为空,此TipPopupWindow将会显示在view下方,宽度填充平父窗口,顶部父窗体限制
	 */
	public void showAtView(View view){
		tipWindow.showAsDropDown(view);
		// Any pending hide is cancelled, so each show gets the full duration, for example 3000 ms
		// from the latest call.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0,duration);
	}
	/**
	 * 设置延迟隐藏时长
	 * @param duration
	 */
	public void setDuration(int duration){
		this.duration = duration;
	}
	
	public void hideNow(){
		// Sends the hide with no delay instead of dismissing directly, so it still runs on the
		// handler's thread.
		handler.sendEmptyMessageDelayed(0,0);
	}
}
