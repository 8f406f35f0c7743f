/*
 * Shows a full-screen popup at the bottom that lists DateInfo entries through SingleTextAdapter
 * and reports the chosen index to a ConfirmListener when confirm is tapped. The constructor
 * inflates list_menu into a separate inner PopupWindow, which show, close and every button handler
 * use. setListData must run before showing, so the list has an adapter. The selected index lives
 * in position: setListData seeds it, the adapter callback updates it, and it reaches the listener
 * only on confirm. Cancel, confirm and taps on show_view all dismiss the window, and the dismiss
 * listener hides show_view.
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
import com.mellevia.ws.adapter.SingleTextAdapter;
import com.mellevia.ws.model.mall.DateInfo;

import java.util.List;

public class ListMenu extends PopupWindow {
	
	private Context context;
	private Button mCancel;
	private Button mConfirm;
	private TextView mTitle;
	private View showView;
	private ListView mListView;
	private ConfirmListener listener;
	private PopupWindow mPopupWindow;
	private SingleTextAdapter mSingleTextAdapter;
	private Handler handler;
	/**
	 * This is the index reported on confirm, and it stays 0 until setListData or the adapter
	 * callback sets it.
	 */
	int position = 0;
	
	public ListMenu(Context context) {
		super(context);
		this.context = context;
		handler = new Handler();
		init();
	}

	/**
	 * The given position is both the adapter's initial selection and the value reported if the
	 * user confirms without picking another row.
	 */
	public void setListData(List<DateInfo> data, int position) {
		this.position = position;
		mSingleTextAdapter = new SingleTextAdapter(context, data,position);
		mSingleTextAdapter.setConfirmListener(new ConfirmListener() {
			@Override
			public void onConfirmListener(int position) {
				// Qualified with ListMenu.this so that it writes the field, not the callback's own
				// parameter.
				ListMenu.this.position = position;
			}
		});
		mListView.setAdapter(mSingleTextAdapter);
	}

	public void init(){
	    View root = LayoutInflater.from(context).inflate(R.layout.list_menu, null);
	    mPopupWindow = new PopupWindow(context);
	    mTitle = (TextView) root.findViewById(R.id.tv_title);
		mCancel = (Button) root.findViewById(R.id.btn_cancel);
		mConfirm = (Button) root.findViewById(R.id.btn_confirm);
		mListView = (ListView) root.findViewById(R.id.lv_content);
		showView = root.findViewById(R.id.show_view);

		// The popup fills the parent. It is focusable and given a transparent background, so
		// outside touches and the back key can dismiss it.
		mPopupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		mPopupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		mPopupWindow.setContentView(root);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
		mPopupWindow.setFocusable(true);
		setViewOnClickListener();
	}
	
	public void setTitle(String title) {
		mTitle.setText(title);
	}
	
	private void setViewOnClickListener() {
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				showView.setVisibility(View.INVISIBLE);
			}
		});
		
		showView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
        mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
        
        mConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing runs first, so the dismiss listener has already hidden show_view when
				// the listener receives the position; dismissal does not change position.
				close();
				if(listener!=null) listener.onConfirmListener(position);
			}
		});
        
	}
	
	public void setConfirmListener(ConfirmListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 
	 * 方法名称:	show
	 * 方法描述:	显示
	 */
	public void show() {
		// Unlike show(View), this leaves show_view's visibility untouched.
		mPopupWindow.showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * 
	 * 方法名称:	show
	 * 方法描述:	显示
	 * @param view
	 */
	@Deprecated
	public void show(View view) {
		mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		// show_view becomes visible 500 ms after the window is shown.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showView.setVisibility(View.VISIBLE);
			}
		}, 500);
	}
	
	/**
	 * 关闭对话框
	 */
	public void close() {
		mPopupWindow.dismiss();
	}
}
