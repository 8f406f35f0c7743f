package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.model.HelpCenterTypeEntity;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.List;

/**
 * <p>Title:HelpCenterAdapter</p>
 * <p>Description:帮助中心父</p>
 */
public class HelpCenterAdapter extends CommonBaseAdapter<HelpCenterTypeEntity> {

	/**
	 * These three fields are overwritten on every getView, so they only ever refer to the last
	 * bound row.
	 */
	private TextView titleView; //标题
	private LinearLayoutForListView helpList; // ListView
	private HelpCenterItemAdapter helpAdapter; //帮助中心内容 adapter

	/**
	 * A value of -1 means nothing has been clicked. Otherwise the pair holds the group and child
	 * index of the most recent click.
	 */
	private int expandedGroup = -1; //父项selected
	private int expandedChild = -1; //子项selected
	private boolean expanded = false; // whether the clicked child is currently open


	/**
	 * 帮助中心列表
	 */
	public HelpCenterAdapter(Context context, List<HelpCenterTypeEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.help_center_list_item);
		View view_title = holder.getView(R.id.v_title);
		// The divider above the title is hidden only on the first group.
		if (position == 0) {
			view_title.setVisibility(View.GONE);
		} else {
			view_title.setVisibility(View.VISIBLE);
		}
		titleView = (TextView) holder.getView(R.id.tv_title_help);
		titleView.setText(list.get(position).getName());

		helpList = (LinearLayoutForListView) holder.getView(R.id.lv_help_item);

		// A new child adapter is built on every bind from this group's list.
		helpAdapter = new HelpCenterItemAdapter(context, list.get(position).getHelpCenterList());
		helpList.setAdapter(helpAdapter);
		// For the last clicked group, the clicked child's hidden block and its divider follow
		// the stored expanded state.
		if (expandedGroup == position) {
			// expandedChild comes from a click in this same group, so it is expected to be a valid
			// index here.
			View child = helpList.getItemView(expandedChild);
			LinearLayout ll_help_hide = (LinearLayout) child.findViewById(R.id.ll_help_hide);
			View view_hide = child.findViewById(R.id.v_hide);

			int visibility = expanded ? View.VISIBLE : View.GONE;
			ll_help_hide.setVisibility(visibility);
			view_hide.setVisibility(visibility);
		}
		helpList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
			@Override
			public void onItemClick(View view, Object data, int position_inner) {
				// Records the outer group position and inner index and toggles the open state,
				// then redraws everything so getView applies it.
				if (expandedGroup == position && expandedChild == position_inner) {
					expanded = !expanded;
				} else {
					expanded = true;
				}
				expandedGroup = position;
				expandedChild = position_inner;

				notifyDataSetChanged();

			}
		});


		return holder.getConvertView();
	}
}
