package com.mellevia.ws;

import com.mellevia.ws.tab.controller.TabBaseFragment;

/**
 * 基类：按所选城市加载内容的子页面，选中的城市id经 setParam 传入
 */
public abstract class TransferBaseFragment extends TabBaseFragment {

	public abstract void setParam(String param);

	@Override
	public void setSelectedId(String data) {
		setParam(data);
	}
}
