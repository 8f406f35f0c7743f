/*
 * Lists area name strings as clickable rows and reports a tap to an OnAreaSelectedListener,
 * passing the adapter's fixed position, the row index and the area text. The first constructor
 * sets that position and the second sets read-only mode; each leaves the other field at its
 * default (0 or false).
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;

import java.util.List;

public class AreaListAdapter extends CommonBaseAdapter<String> {

	/**
	 * Caller-supplied value handed back unchanged as the first callback argument, so one listener
	 * can tell several of these adapters apart.
	 */
	int position = 0;
	boolean readOnly = false;
	OnAreaSelectedListener listener;

	public AreaListAdapter(Context context, int position, List<String> list) {
		super(context, list);
		this.position = position;
	}

	public AreaListAdapter(Context context, List<String> list, boolean readOnly) {
		super(context, list);
		this.readOnly = readOnly;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {

		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.area_list_item);

        String area = list.get(index);

		TextView tvName = (TextView) holder
				.getView(R.id.tv_city_list_item);
		tvName.setText(area);

		// Read-only rows still show the area text but get no click handler here.
		if (readOnly) {
			tvName.setClickable(false);
		} else {
			tvName.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The listener field is read at click time, so a listener set after the rows
					// are bound is still used, and a tap before any listener is set does nothing.
					if (listener != null) {
						listener.onAreaSelected(position, index,
								list.get(index));
					}
				}
			});
		}

		return holder.getConvertView();
	}

	public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
		this.listener = listener;
	}

	public interface OnAreaSelectedListener {

		void onAreaSelected(int position, int index, String area);
	}
}
