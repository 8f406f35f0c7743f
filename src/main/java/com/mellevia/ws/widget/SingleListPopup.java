/*
 * Shows a full-screen, focusable popup anchored to the bottom of the window, holding a title and a
 * single-choice list. The constructor inflates the layout and wires dismissal, so setTitle and
 * setData can be used right after construction. setData builds the adapter, and its tap callback
 * records the chosen index, forwards it to the listener set through setSelectListener, and then
 * dismisses the popup. The mask view is made visible only by showAt, half a second after showing,
 * and the dismiss listener hides it again whatever closed the popup.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.adapter.SingleChoiceAdapter;

import java.util.List;

/**
 * 默认显示在底部
 */
public class SingleListPopup extends PopupWindow {

	private Context context;
	private ListView listView;
	private SingleChoiceAdapter adapter;
	private PopupWindow popupWindow;
	private TextView titleView;
	/**
	 * Index of the current choice, starting at 0; setData sets it and each tap updates it.
	 */
	int selectedIndex = 0;
	private OnItemSelectListener listener;
	private View showView;
	private Handler handler;

	public SingleListPopup(Context context) {
		super(context);
		this.context = context;
		handler = new Handler();
		initView();
	}

	/**
	 * 
	 * @param list
	 *            集合数据
	 * @param selected
	 *            选中项的位置，起始为0
	 */
	public void setData(List<String> list, int selected) {
		this.selectedIndex = selected;
		adapter = new SingleChoiceAdapter(context, list, selectedIndex);
		adapter.setListener(new OnItemSelectListener() {

			@Override
			public void onItemSelected(int position) {
				selectedIndex = position;
				if (listener != null) {
					listener.onItemSelected(position);
				}
				// Dismissal follows the listener call, so every tap closes the popup whether or
				// not a listener is set.
				hide();
			}
		});
		listView.setAdapter(adapter);
	}

	public void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.single_list_menu, null);
		popupWindow = new PopupWindow(context);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		listView = (ListView) view.findViewById(R.id.lv_content);
		showView = view.findViewById(R.id.show_view);
		/**
		 * 设置PopupWindow的属性
		 */
		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setContentView(view);
		popupWindow.setOutsideTouchable(true);
		// A non-null background together with outside-touchable lets touches outside the content
		// dismiss the popup.
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
				android.R.color.transparent));
		popupWindow.setFocusable(true);
		bindListeners();
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * 关闭时隐藏遮罩，点击遮罩时关闭
	 */
	private void bindListeners() {
		popupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				showView.setVisibility(View.INVISIBLE);
			}
		});
		showView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hide();
			}
		});
	}

	public void setSelectListener(OnItemSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		popupWindow.showAtLocation(new View(context),
				Gravity.BOTTOM, 0, 0);
	}
	
	@Deprecated
	public void showAt(View view) {

		popupWindow.showAtLocation(view,
				Gravity.BOTTOM, 0, 0);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				showView.setVisibility(View.VISIBLE);
			}
		}, 500);
	}

	public void hide() {
		popupWindow.dismiss();
	}

}
