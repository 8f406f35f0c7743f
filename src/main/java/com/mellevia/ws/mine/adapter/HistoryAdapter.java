package com.mellevia.ws.mine.adapter;

import android.content.Context;

import java.util.List;

/**
 * 浏览记录：每行一条记录（与 AboutListAdapter 同一行样式）
 */
public class HistoryAdapter extends AboutListAdapter {

	public HistoryAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
