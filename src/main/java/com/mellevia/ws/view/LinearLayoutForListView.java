/*
 * A vertical LinearLayout that builds one child view per adapter item, with no scrolling or view
 * recycling of its own. setAdapter and refresh both clear the children and call populate. populate
 * asks the adapter for each view, adds it, and wraps click and long-click so the listeners receive
 * the view, the item and its position. childViews mirrors the children in adapter order for
 * getItemView.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutForListView extends LinearLayout {

	/**
	 * Filled only by populate, which clears it first when an adapter is present.
	 */
	List<View> childViews = new ArrayList<View>();
	private BaseAdapter adapter;
	private OnItemClickListener itemClickListener;
	private OnItemLongClickListener itemLongClickListener;
	public interface OnItemClickListener {

		public void onItemClick(View view, Object data, int position);

	}

	public interface OnItemLongClickListener {

		public void onItemLongClick(View view, Object data, int position);

	}
	
	public LinearLayoutForListView(Context context) {
		super(context);
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		setOrientation(LinearLayout.VERTICAL);
		if (getChildCount() > 0) {
			removeAllViews();
		}
		populate();
	}
	public void refresh(){
		// No DataSetObserver is registered on the adapter, so after the data changes refresh must
		// be called to rebuild the children.
		removeAllViews();
		populate();
	}
	public void setOnItemClickListener(
			OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	public void setOnItemLongClickListener(
			OnItemLongClickListener itemLongClickListener) {
		this.itemLongClickListener = itemLongClickListener;
	}
	
	

	public View getItemView(int i) {
		// Throws IndexOutOfBoundsException for any i outside 0 to the item count minus one.
		return childViews.get(i);
	}
	
	
	private void populate() {
		if (adapter != null) {
			childViews.clear();
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				// Passing null for convertView and parent means every item view is new; none is
				// reused.
				final View v = adapter.getView(i, null, null);
				childViews.add(v);
				// The item and position are captured when the list is built, so after the data
				// changes the listeners report the old values until refresh runs.
				final Object item = adapter.getItem(i);
				final int position = i;
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (itemClickListener != null) {
							itemClickListener.onItemClick(view, item,
									position);
						}
					}
				});
				v.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						// Returns false when no long-click listener is set, so the press is
						// treated as not consumed.
						boolean consumed=false;
						if (itemLongClickListener != null) {
							itemLongClickListener.onItemLongClick(view, item,
									position);
							consumed=true;
						}
						return consumed;
					}
				});
				addView(v);
			}
		}
	}

}
