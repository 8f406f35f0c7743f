package com.mellevia.ws.mine.adapter;

import android.content.Context;

import java.util.List;

/**
 * 我的度假屋：每行一套度假屋（与 AboutListAdapter 同一行样式）
 */
public class HolidayHouseAdapter extends AboutListAdapter {

	public HolidayHouseAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
