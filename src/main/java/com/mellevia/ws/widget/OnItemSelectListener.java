/*
 * Callback carrying a chosen row index, used by ListMenuPopup and its DateAdapter.
 */
package com.mellevia.ws.widget;

public interface OnItemSelectListener {
	public void onItemSelected(final int index);
}
