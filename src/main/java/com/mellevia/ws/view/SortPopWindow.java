/*
 * Shows a full-screen drop-down popup listing name/value choices, with a check mark on the
 * selected row. A SparseBooleanArray shared with the inner adapter holds one flag per position.
 * init fills it from select. A row tap clears all flags, sets the tapped one, redraws the list and
 * then forwards the tap to the outer listener. setSelectItem rebuilds the flags from outside. The
 * window that is shown and dismissed is the inner mPopupWindow built in init, so init must run
 * before show, close or setMyCloseListener.
 */
package com.mellevia.ws.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.NameValuePair;

import java.util.List;

public class SortPopWindow extends PopupWindow {

	private List<NameValuePair> list;
	private Context context;
	private PopupWindow mPopupWindow;
	private LinearLayoutForListView mListView;
	private ListAdapter mListAdapter;
	private int select = 0;
	/**
	 * Per-position selected flags read by ListAdapter.getView; a row shows its check mark only
	 * when its flag is true.
	 */
	private SparseBooleanArray sparseArray = new SparseBooleanArray();
	public LinearLayoutForListView.OnItemClickListener onListClickListener;

	public void setOnClickListListener(LinearLayoutForListView.OnItemClickListener onListClickListener) {
		this.onListClickListener = onListClickListener;
	}
	
	public SortPopWindow(Context context,List<NameValuePair> list) {
		super(context);
		this.context = context;
		this.list = list;
		init();
	}
	
	public void setMyCloseListener(OnDismissListener onDismissListener){
		
		// The dismiss listener goes on the inner popup, since that is the window show displays.
		this.mPopupWindow.setOnDismissListener(onDismissListener);
	}

	@SuppressLint("InflateParams")
	public void init() {
		View popupView = LayoutInflater.from(context).inflate(
				R.layout.menu_list, null);
			
		mPopupWindow = new PopupWindow(context);
		mListView = (LinearLayoutForListView) popupView
				.findViewById(R.id.lv_menu_list);
		mListView.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {

			@Override
			public void onItemClick(View v, Object item, int position) {
				// Clearing every flag before setting the tapped one keeps at most one row checked;
				// tapping row 2 after row 0 leaves only flag 2 true.
				mListAdapter.config();
				sparseArray.put(position, true);
				mListView.refresh();
				if (onListClickListener != null)
					onListClickListener.onItemClick(v, item, position);

			}
		});

		popupView.findViewById(R.id.ll_menu_parent).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						close();
					}
				});
		
		
		// At construction select is still 0, so row 0 starts checked; an empty list leaves the
		// array empty.
		for (int i = 0; i < list.size(); i++) {
			if(i==select){
				sparseArray.append(i, true);
			}else{
				sparseArray.append(i, false);
			}
		}
		
		mListAdapter = new ListAdapter(context, list);
		mListView.setAdapter(mListAdapter);
		mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow.setContentView(popupView);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mPopupWindow.setFocusable(true);
	}
	
	public void setSelectItem(int position){
		select=position;
		// A position past the end leaves the flags unchanged; a negative one passes this check but
		// matches no row, so every flag becomes false.
		if(select<list.size()){
			for (int i = 0; i < list.size(); i++) {
				if(i==select){
					sparseArray.append(i, true);
				}else{
					sparseArray.append(i, false);
				}
			}
			if(mListView!=null){
				mListView.refresh();
			}
		}
		
	}

	public void show(View view) {

		this.mPopupWindow.showAsDropDown(view);
	}

	public void close() {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
	}
	
	/**
     * 判断是否有效
     */
    public boolean isDataEmpty() {
        // Returns true only when the list exists and holds at least one item.
        return list != null &&
        		!list.isEmpty();
    }

	public class ListAdapter extends CommonBaseAdapter<NameValuePair>  {

		public ListAdapter(Context context, List<NameValuePair> list) {
			super(context, list);
		}
		
		public void config() {
			for (int i = 0; i < list.size(); i++) {
				sparseArray.put(i, false);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

	        // 为view设置数据
	        final ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.sort_pop_list_item);
	        NameValuePair model = list.get(position);
	        ImageView iv_selected = viewHolder.getView(R.id.iv_selected);
	        TextView tv_content = viewHolder.getView(R.id.tv_content);
	        tv_content.setText(model.getName().toString());
	        if(sparseArray.get(position)){
	        	iv_selected.setVisibility(View.VISIBLE);
	        }else{
	        	iv_selected.setVisibility(View.GONE);
	        }
	        return viewHolder.getConvertView();
	    }

	}

}
