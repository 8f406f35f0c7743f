package com.mellevia.ws.widget;

/**
 * Receives the list position the user picked when a selection is confirmed.
 */
public interface ConfirmListener {
	/**
	 * 选择确认回调
	 * @param position 选择的位置
	 */
	void onConfirmListener(int position);
}
