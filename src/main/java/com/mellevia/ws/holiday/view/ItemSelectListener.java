/*
 * Callback that receives the index of a selected item.
 */
package com.mellevia.ws.holiday.view;

public interface ItemSelectListener {
	public void onSelected(int index);
}
