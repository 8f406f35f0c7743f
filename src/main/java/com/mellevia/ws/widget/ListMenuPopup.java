/*
 * A popup that lists DateInfo rows through a DateAdapter, with a title and cancel and confirm
 * buttons, shown at the bottom of the screen. Although the class extends PopupWindow, what is
 * shown is the inner menuWindow built in initView, and every show and dismiss goes through that
 * window. setItems seeds selectedIndex, and the adapter's listener updates it as rows are picked.
 * Confirm dismisses and then reports selectedIndex to the OnItemSelectListener, while cancel and
 * taps on showView only dismiss. setItems needs listView, which the constructor creates through
 * initView.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.adapter.DateAdapter;
import com.mellevia.ws.model.mall.DateInfo;

import java.util.List;

public class ListMenuPopup extends PopupWindow{

	private DateAdapter adapter;
	private PopupWindow menuWindow;
	private Context context;
	private Handler handler;
	private ListView listView;
	private Button cancelButton;
	private Button confirmButton;
	private TextView titleView;
	private View showView;

	/**
	 * Row index that confirm reports: it starts at the position given to setItems and changes as
	 * the adapter reports picks.
	 */
	int selectedIndex = 0;
	private OnItemSelectListener selectListener;

	public ListMenuPopup(Context context) {
		super(context);
		this.context = context;
		this.handler = new Handler();
		initView();
	}

	public void setItems(List<DateInfo> items,int position) {
		// Seeded here so a confirm without any tap reports the preselected row; for example,
		// setItems(list, 3) followed by confirm reports 3.
		this.selectedIndex=position;
		adapter = new DateAdapter(context, items, position);
		adapter.setListener(new OnItemSelectListener() {
			
			@Override
			public void onItemSelected(int index) {
				selectedIndex = index;
			}
		});
		listView.setAdapter(adapter);
	}

	public void initView() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.list_menu, null);
		menuWindow = new PopupWindow(context);
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
		cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
		confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
		listView = (ListView) contentView.findViewById(R.id.lv_content);
		showView = contentView.findViewById(R.id.show_view);

		// Full-size in both directions with a transparent background, and outside touches are
		// allowed to dismiss the window.
		menuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		menuWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		menuWindow.setContentView(contentView);
		menuWindow.setOutsideTouchable(true);
		menuWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
		menuWindow.setFocusable(true);
		bindListeners();
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	private void bindListeners() {
		menuWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Hides showView on every dismiss, so the next showMenuAt starts with it invisible
				// again.
				showView.setVisibility(View.INVISIBLE);
			}
		});
		
		showView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismissMenu();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissMenu();
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismisses before notifying, so the listener runs with the popup already closing.
				dismissMenu();
				if (selectListener != null) {
					selectListener.onItemSelected(selectedIndex);
				}
			}
		});

	}

	public void setSelectListener(OnItemSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	public void showMenu() {
		// The anchor is a new View that is not attached anywhere; unlike showMenuAt, this method
		// does not make showView visible.
		menuWindow.showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
	}

	@Deprecated
	public void showMenuAt(View parent) {
		menuWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// showView becomes visible 500 ms after the window is shown, posted on the Handler created
		// in the constructor.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				showView.setVisibility(View.VISIBLE);
			}
		}, 500);
	}

	public void dismissMenu() {
		menuWindow.dismiss();
	}
}
