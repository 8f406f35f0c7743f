/*
 * Shows a paged list of information entries fetched from the server and opens a tapped entry in
 * the web view with sharing set up. Creation binds the list, wires pull-to-refresh and load-more
 * to a shared pageIndex, and requests the first page. Each response is parsed in the request
 * callback, then page is stored and the list updated on the UI thread. updateList replaces the
 * entries for page 1 and appends them for later pages, while a failure rolls pageIndex back one
 * step and stops the pull indicators.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.WeshareInformationAdapter;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.model.mine.WeshareInformationEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.web.WebViewActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WeshareInformationActivity extends WBaseActivity{
	
	@Bind(R.id.lv_list)
	XMoveListView listView;
	
	/**
	 * The same list instance is read by the adapter and the click handler, so it is cleared and
	 * filled in place rather than replaced.
	 */
	List<WeshareInformationEntity> entities = new ArrayList<WeshareInformationEntity>();
	WeshareInformationAdapter adapter;
	
	/**
	 * onLoadMore reads the total page count from here; load-more is only switched on by
	 * updatePaging after a page has been stored.
	 */
	private PageEntity page;
	private int pageIndex = 1; // 当前请求页码（从1开始）
	
	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.weshare_informtion_activity);
		initListView();
		requestData();
	}
	
	private void initListView(){
		adapter = new WeshareInformationAdapter(context, entities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// Positions are offset by one against entities, so a tap reported as position 1
				// reads entities.get(0).
				WeshareInformationEntity entity = entities.get(position -1);
				WebInfo info = new WebInfo();
				info.setIsShare(true);
				info.setUrl(entity.getUrl());
				info.setTitle("资讯详情");
				WebInfo.ShareInfo shareInfo = new WebInfo.ShareInfo();
				shareInfo.setTitle(entity.getTitle());
				shareInfo.setContent(entity.getViceTitle());
				shareInfo.setImageUrl(entity.getImage());
				shareInfo.setShareUrl(entity.getUrl());
				info.setShareInfo(shareInfo);
				bundle.putParcelable("IKEY_WEB_INFO", info);
				ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
			}
		});
		
		listView.setXListViewListener(new XMoveListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Restarting at page 1 makes updateList clear the old entries before adding the
				// new ones.
				pageIndex = 1;
				requestData();
			}

			@Override
			public void onLoadMore() {
				// The next page is requested only while pages remain; with pageIndex 3 and a total
				// of 3, nothing is sent.
				if (pageIndex < page.getTotalPage()) {
					pageIndex++;
					requestData();
				}
			}
		});
		// Load-more stays off until updatePaging sees pages after the current one.
		listView.setPullLoadEnable(false);
		listView.setEmptyView(R.layout.information_no_result);
	}
	
	/** 请求数据 */
	private void requestData() {
		// Every change to page, pageIndex and the list view is posted through runOnUiThread, so
		// all of them happen on the UI thread.
		requestManager.performRequest(Method.GET, WeshareApiUrls.getInformationsUrl(pageIndex), new RequestListener2() {
			
			@Override
			public void onSuccess(int status, String responseString) {
				// The TypeToken carries the generic element type to the parser, so the page holds
				// WeshareInformationEntity items.
				Type type = new TypeToken<PageEntity<WeshareInformationEntity>>() {}.getType();
				final PageEntity parsed = (PageEntity) GsonUtils.fromJson(responseString, type);
				// An answer that does not parse is handled like a failed request.
				if (parsed == null) {
					onFailure(status, responseString, null);
					return;
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						page = parsed;
						updateList();
					}
				});
			}
			
			@Override
			public void onFailure(int status, String responseString, ErrorInfo errorInfo) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Undoes the increment made by onLoadMore, so the failed page is asked for
						// again next time; failing on page 3 leaves pageIndex at 2, and page 1
						// stays 1.
						if (pageIndex > 1) {
							pageIndex--;
						}
						if (listView != null) {
							listView.stopLoadMore();
							listView.stopRefresh();
						}
					}
				});
			}
		});
	}

	private void updateList() {
		updatePaging(page);
		// Page 1 replaces the list; any later page is appended after the entries already shown.
		if (pageIndex == 1) {
			entities.clear();
		}
		entities.addAll(page.getResult());
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 刷新分页状态
	 * @param page 数据源
	 */
	private void updatePaging(PageEntity page) {
		if (listView != null) {
			// With pageIndex 2 of 5, load-more is enabled; at 5 of 5, it is turned off.
			if (pageIndex >= page.getTotalPage()) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
			listView.stopLoadMore();
			listView.stopRefresh();
		}
	}

}
