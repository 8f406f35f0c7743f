/*
 * Shows the user's collected resorts in a pull-to-refresh list. When not logged in, loadCollects
 * builds one result set from the locally stored collects. When logged in, it calls
 * CollectManager.syncCollects and, only after that succeeds, requests the wanted page from the
 * server. Both paths end in showList, which fills or clears the adapter and toggles the empty
 * view. The page field is shared by the refresh and load-more listener, the request callbacks and
 * showList, which uses it to choose between replacing and appending. Deleting a row goes through a
 * confirm dialog and removeCollect.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.core.common.widget.pull.XMoveListView.IXListViewListener;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.feature.model.TypePagingEntity;
import com.mellevia.ws.helper.CollectManager;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.adapter.ResortCollectAdapter;
import com.mellevia.ws.mine.adapter.ResortCollectAdapter.OnCollectionClickListener;
import com.mellevia.ws.model.Collect;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.taowu.controller.TaoWuHomeActivity;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CollectActivity extends WBaseActivity {

	@Bind(R.id.lv_mine_collect_list)
	XMoveListView listViewCollect;
	@Bind(R.id.rl_collect_no_result)
	RelativeLayout relativeLayoutNoResult;

	/**
	 * Latest page data: its total page count gates load-more, and its total results decide whether
	 * the empty view shows.
	 */
	TypePagingEntity pagingEntity;
	/**
	 * Rows held by the adapter; a page-1 response replaces this list, later pages append into it.
	 */
	List<ResortsEntity> resorts;
	ResortCollectAdapter adapter;

	/**
	 * 1-based number of the newest page request; onRefresh and onResume reset it to 1, onLoadMore
	 * raises it, and a failed page request lowers it again.
	 */
	private int page = 1;
	AuthHttpRequest request;
	LoadingDialog2 loadingDialog;
	private PromptDialog confirmDialog;
	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.mine_collect_activity);
		request = new AuthHttpRequest(context);

		listViewCollect.setXListViewListener(new IXListViewListener() {
			@Override
			public void onRefresh() {
				page = 1;
				loadCollects(page);
			}

			@Override
			public void onLoadMore() {
				// Load-more only fires while pages remain: with 3 total pages, pulls request pages
				// 2 and 3, and a further pull does nothing.
				if (page < pagingEntity.getTotalPage()) {
					page++;
					loadCollects(page);
				}
			}
		});
		listViewCollect.setPullRefreshEnable(true);
		// Load-more starts off; a successful page response turns it on while more pages remain.
		listViewCollect.setPullLoadEnable(false);

		loadingDialog = LoadingDialog2.createDialog(context, "正在加载");
		loadingDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume reloads from page 1, so showList replaces whatever pages were shown before.
		page = 1;
		loadCollects(page);
	}

	private void loadCollects(final int pageNo) {
		if (!LoginState.isLoginSucceed(mPreferences)) {
			// Not logged in: show the locally stored collects
			Set<Collect> collectSet = CollectManager.getInstance(context).getCollects();
			// Only total results and the result list are filled in, which is all showList reads on
			// this path, so no paging happens offline.
			pagingEntity = new TypePagingEntity();
			List<ResortsEntity> listResort = new ArrayList<ResortsEntity>();
			for (Collect collect : collectSet) {
				ResortsEntity resortsEntity = new ResortsEntity(); 
				resortsEntity.setId(collect.getId());
				resortsEntity.setName(collect.getName());
				resortsEntity.setDefaultImage(collect.getImageUrl());
				resortsEntity.setSoled(collect.getSoled());
				resortsEntity.setMainPromotion(collect.getMainPromotion());
				resortsEntity.setMinUnitPrice(collect.getMinUnitPrice());
				resortsEntity.setTags(collect.getTags());
				resortsEntity.setScenic(collect.getScenic());
				resortsEntity.setMinTimePrice(collect.getMinTimePrice());
				resortsEntity.setMinTotalPrice(collect.getMinTotalPrice());
				listResort.add(resortsEntity);
			}
			pagingEntity.setTotalResults(listResort.size());
			pagingEntity.setResult(listResort);
			showList();
			if (listViewCollect != null) {
				listViewCollect.stopRefresh();
				listViewCollect.stopLoadMore();
			}
			Intent intent = new Intent("AKEY_COLLECT");
			intent.putExtra("AKEY_REFRSH_UI", false);
			context.sendBroadcast(intent);
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			return;
		}
		// Logged-in path: a sync failure shows its message and stops the refresh spinners without
		// loading any page.
		CollectManager.getInstance(context).syncCollects(
				new RequestListener2() {
					@Override
					public void onSuccess(int code, String message) {
						request.performRequest(Method.GET,
								ApiUrls.getCollectionInitUrl(pageNo),
								new RequestListener2() {
									@Override
									public void onSuccess(int code,
											String message) {
										if (loadingDialog != null && loadingDialog.isShowing()) {
											loadingDialog.dismiss();
										}
										// The parsed entity replaces pagingEntity before the UI
										// runnable reads it.
										pagingEntity = GsonUtils.fromJson(message, TypePagingEntity.class);
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												if (listViewCollect != null) {
													// Example: page 2 of 3 total pages keeps load-more
													// on; page 3 of 3 turns it off.
													if (page >= pagingEntity.getTotalPage()) {
														listViewCollect.setPullLoadEnable(false);
													} else {
														listViewCollect.setPullLoadEnable(true);
													}
													showList();
													if (listViewCollect != null) {
														listViewCollect.stopRefresh();
														listViewCollect.stopLoadMore();
													}
												}
											}
										});
									}

									@Override
									public void onFailure(int code,
											String message, ErrorInfo errorInfo) {
										if (loadingDialog != null && loadingDialog.isShowing()) {
											loadingDialog.dismiss();
										}
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												// Undoes the increment from onLoadMore so the next
												// pull asks for the same page again; a failed page 3
												// leaves page at 2, and page 1 is never lowered.
												if (page > 1) {
													page--;
												}
												if (listViewCollect != null) {
													listViewCollect.stopRefresh();
													listViewCollect.stopLoadMore();
												}
											}
										});
									}
								});
					}

					@Override
					public void onFailure(int statusCode, String message,
							ErrorInfo errorInfo) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						ToastUtils.show(context, message);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (listViewCollect != null) {
									listViewCollect.stopRefresh();
									listViewCollect.stopLoadMore();
								}
							}
						});
					}
				});

		// This broadcast goes out right after the sync call is started, without waiting for either
		// request to finish.
		Intent intent = new Intent("AKEY_COLLECT");
		intent.putExtra("AKEY_REFRSH_UI", false);
		context.sendBroadcast(intent);
	}

	/**
	 * With zero results the empty view is shown and the old list is cleared. Page 1
	 * replaces the list; later pages append to it.
	 */
	private void showList() {
		if (pagingEntity.getTotalResults() <= 0) {
			relativeLayoutNoResult.setVisibility(View.VISIBLE);
			// resorts is always set when adapter exists, because both are assigned in the first
			// non-empty call.
			if (adapter != null) {
				resorts.clear();
				adapter.setData(resorts);
			}
		} else {
			relativeLayoutNoResult.setVisibility(View.GONE);
			// Appending depends on the page field, not on which page the response belongs to.
			if (resorts != null && page != 1) {
				resorts.addAll(pagingEntity.getResult());
			} else {
				resorts = pagingEntity.getResult();
			}
			// The adapter and its two listeners are set up once; later calls only hand it the new
			// list.
			if (adapter == null) {
				adapter = new ResortCollectAdapter(context, resorts);
				listViewCollect.setAdapter(adapter);
				listViewCollect
						.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Bundle bundle = new Bundle();
								bundle.putString("param",
										resorts.get(position-1).getId());
								ActivityUtils.startNewActivity(context,HouseDetailActivity.class, bundle);
								
							}

						});
				adapter.setOnCollectionClickListener(new OnCollectionClickListener() {
					@Override
					public void onCollectionClick(final int position, View view) {
						// Each callback replaces the click listener on the given view, so the
						// dialog acts on the latest position reported for that view.
						view.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								confirmDialog = PromptDialog.create(context, "提示消息", context.getString(R.string.mine_collect_prompt_dialog_message));
								confirmDialog.setOkListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										// Disabling the OK button keeps repeat taps from starting
										// a second removal while the first is pending.
										v.setEnabled(false);
										removeCollect(position);
									}
								});
								confirmDialog.setCancelListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										confirmDialog.dismiss();
									}
								});
								confirmDialog.show();
							}
						});
					}
				});
			} else {
				adapter.setData(resorts);
			}
		}
	}
	/**
	 * Sends only the id, with false, to CollectManager.updateCollect. The row is removed and the
	 * empty view updated only after success, and the dialog is closed on either outcome.
	 */
	private void removeCollect(final int position) {
		Collect collect = new Collect();
		collect.setId(resorts.get(position).getId());
		CollectManager.getInstance(context).updateCollect(false,collect, new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String message) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						resorts.remove(position);
						adapter.setData(resorts);
						if(resorts.size() == 0){
							relativeLayoutNoResult.setVisibility(View.VISIBLE);
						}else{
							relativeLayoutNoResult.setVisibility(View.GONE);
						}
						confirmDialog.dismiss();
					}
				});
			}
			@Override
			public void onFailure(int statusCode, String message,ErrorInfo errorInfo) {
				ToastUtils.show(context, message);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						confirmDialog.dismiss();
					}
				});
			}
		});
	}
	

	@OnClick(R.id.btn_mine_collect_go_home)
	void onClick(View v) {
		// Only one case is handled because the go-home button is the only view wired to this
		// method.
		switch (v.getId()) {
		case R.id.btn_mine_collect_go_home:
			ActivityUtils.startNewActivity(context, TaoWuHomeActivity.class);
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog may still be open if no load finished before the activity was destroyed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
