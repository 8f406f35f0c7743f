/*
 * A clickable text span that hands both its tap handling and its paint styling to the listener
 * given at construction.
 */
package com.mellevia.ws.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ActionClickSpan extends ClickableSpan {
	private SpanActionListener listener;
	
	public ActionClickSpan(SpanActionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View widget) {
		listener.onSpanClick();
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Super is not called, so link color and underline come only from what the listener sets
		// on the paint.
		listener.updateSpanPaint(ds);
	}
	
	public static interface SpanActionListener {
		void onSpanClick();
		void updateSpanPaint(TextPaint ds);
	}
}
