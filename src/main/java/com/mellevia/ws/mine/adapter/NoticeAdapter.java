package com.mellevia.ws.mine.adapter;

import android.content.Context;

import java.util.List;

/**
 * 通知：每行一条通知（与 AboutListAdapter 同一行样式）
 */
public class NoticeAdapter extends AboutListAdapter {

	public NoticeAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
