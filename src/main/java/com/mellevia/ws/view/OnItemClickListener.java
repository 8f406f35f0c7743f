package com.mellevia.ws.view;

import android.view.View;

/**
 * Item click listener
 *
 */
public interface OnItemClickListener {
	/**
	 * item clicked call back
	 *
	 * @param v        the view that has been click
	 * @param adapter  a second view passed along with the click
	 * @param position the item position
	 */
	public void onItemClicked(View v, View adapter, int position);
}
