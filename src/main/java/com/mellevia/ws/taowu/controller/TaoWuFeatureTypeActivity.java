/*
 * Shows the estates for one feature label or one project type, chosen from a row of tabs. On
 * creation it reads from the intent whether to list features or types and which tab name to
 * preselect. It then requests every tab in one call, builds the tabs on the UI thread and loads
 * page 1 for the chosen id. Tab switches, pull-to-refresh and load-more all go through loadPage,
 * whose replies are dropped unless they belong to selectedId and are applied on the UI thread by
 * showCards and appendCards. The canLoad flag keeps refresh and load-more from overlapping and is
 * set again after a short delay once a reply arrives.
 */
package com.mellevia.ws.taowu.controller;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CusTabLayout;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.feature.adapter.CardAdapter;
import com.mellevia.ws.feature.model.TypeEntity;
import com.mellevia.ws.home.model.FeaturesEntity;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoWuFeatureTypeActivity extends WBaseActivity{
	@Bind(R.id.hv_feature_type_fragment_head)
	HeadView headView;
	@Bind(R.id.lv_tab_feature)
	XMoveListView listView;
	@Bind(R.id.rl_no_result)
	RelativeLayout noResultView;
	@Bind(R.id.tv_no_result)
	TextView textViewNoResult;
	@Bind(R.id.tl_tabs)
	CusTabLayout tl_tabs;

	/**
	 * Handed to CardAdapter and only cleared and refilled in place by appendCards, so
	 * notifyDataSetChanged on the existing adapter sees the new rows.
	 */
	List<CardEntity> cards = new ArrayList<>();
	CardAdapter cardAdapter;

	/**
	 * Pages are 1-based. A tab switch resets this to 1, a pull-to-refresh sets it to 1 once its
	 * page arrives, and page 1 makes appendCards clear the list instead of appending.
	 */
	private int page = 1;
	/**
	 * False while a refresh or load-more request is in flight; both reply paths set it back to
	 * true after a delay. Tab changes call loadPage without checking it.
	 */
	private boolean canLoad = true;
	/**
	 * Decides which tab list, which request names and which id parameter every request uses; it
	 * stays true when the intent carries no extras.
	 */
	private boolean isFeatureTab = true;
	private String tabType;
	/**
	 * Id of the tab whose estates are shown; a loadPage reply for any other id is discarded, so a
	 * slow reply for a tab already left cannot overwrite the current list.
	 */
	private String selectedId;

	/**
	 * Set only when a tab is chosen by name; selectInitialTab checks lableId first, then
	 * projectTypeId, to decide whether to select by name again.
	 */
	private String projectTypeId;
	private String lableId;
	/**
	 * When true, the next non-empty appendCards builds a new CardAdapter instead of notifying the
	 * old one; tab selection and name selection set it, and the rebuild clears it.
	 */
	private boolean resetAdapter = true;
	List<TypeEntity> types;
	List<FeaturesEntity> features;
	/**
	 * Paging info from the latest accepted loadPage reply; getTotalPages drives both onLoadMore
	 * and the pull-load switch in showCards.
	 */
	ResultInfo pageResult;

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		// initTabs must run before requestTabs, because the reply handling needs the mode and the
		// filter name that initTabs reads from the extras.
		setContentView(R.layout.tab_feature_and_type_fragment);
		initTabs();
		requestTabs();
		initListView();
	}

	/**
	 * Tab index to apply once layout completes; 0 means nothing is pending, so a match on the
	 * first tab is not synced through this path.
	 */
	int selectedTabIndex = 0;
	private void initTabs() {

		// get selected tab arguments
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Any value other than the feature key, including a missing one, selects type mode; in
			// both modes "param" becomes the tab name to preselect.
			tabType = bundle.getString("IKEY_TAB_TYPE");
			if ("IKEY_FEATURE".equals(tabType)) {
				isFeatureTab = true;
				filterName = bundle.getString("param");
			} else {
				isFeatureTab = false;
				filterName = bundle.getString("param");
			}
		}

		// set head view title
		int titleRes = isFeatureTab ? R.string.tab_feature : R.string.tab_type;
		headView.setTitle(titleRes);
		headView.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				beforeFinish();
				finish();
			}
		});

		// Maps the tab position back into features or types, which works because the tabs were
		// added in list order from that same list.
		tl_tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Resets paging and forces a fresh adapter, so the new tab's page 1 replaces the
				// previous tab's cards instead of extending them.
				resetAdapter = true;
				page = 1;
				if (isFeatureTab) {
					selectedId = features.get(tab.getPosition()).getId();
				} else {
					selectedId = types.get(tab.getPosition()).getId();
				}
				loadPage(selectedId, page);

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}


	
	private void initListView() {
		listView.setXListViewListener(listViewListener);
		listView.setPullRefreshEnable(true);
		// Pull-to-load starts off and is switched on by showCards only while more pages remain.
		listView.setPullLoadEnable(false);
	}

	private XMoveListView.IXListViewListener listViewListener = new XMoveListView.IXListViewListener() {
		@Override
		public void onRefresh() {
			if (canLoad) {
				// The page field becomes 1 only when the reply is applied, so a failed refresh
				// keeps the current page.
				loadPage(selectedId, 1);
				canLoad = false;
			}
		}

		@Override
		public void onLoadMore() {
			// Example: with 3 total pages and page 1, page becomes 2 and page 2 is requested; if
			// that request fails, the error handler steps page back to 1.
			if (page < pageResult.getTotalPages() && canLoad) {
				page++;
				LogManager.e("page="+page);
				loadPage(selectedId, page);
				canLoad = false;
			}
		}
	};

	public void requestTabs() {
		showLoading();
		String stationName = isFeatureTab ? "app.holiday.lable.list" : "app.holiday.projectType.list";
		Map<String, String> params = new HashMap<>();
		// A single page of up to 1000 entries is taken as the full tab list.
		params.put("page","1");
		params.put("page_size","1000");
		requestManager.request(stationName, Method.POST
				,WeshareApiUrls.getApiCenterUrl2(), params, new ResultCallback() {

					@Override
					public void onResult(int responseCode, String responseMsg, String data, ResultInfo resultInfo) {
						dismissLoading();
						if (isFeatureTab) {
							// Parsing happens on the callback thread; building the tabs is posted
							// to the UI thread because it changes views.
							features = GsonUtils.fromJson(data, new TypeToken<List<FeaturesEntity>>() {}.getType());

						} else {
							types = GsonUtils.fromJson(data, new TypeToken<List<TypeEntity>>() {}.getType());

						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								selectInitialTab();
							}
						});
					}

					@Override
					public void onResult(int responseCode, String errorMsg, ResultInfo resultInfo) {
						// On failure no tabs are built and no estate list is requested.
						dismissLoading();
					}
		});
	}

	private void selectInitialTab() {
		if (isFeatureTab) {
			addFeatureTabs();
			if (features != null && !features.isEmpty()) {
				selectedId = features.get(0).getId();
			}
		} else {
			addTypeTabs();
			if (types != null && !types.isEmpty()) {
				selectedId = types.get(0).getId();
			}
		}

		// A non-empty lableId or projectTypeId means a tab name matched while the tabs were added;
		// selecting by name again sets selectedId back to that tab, since the lines above set it
		// to the first entry. Otherwise page 1 of the first entry is loaded.
		if (!TextUtils.isEmpty(lableId)) {
			selectFeatureByName();
			
		} else if (!TextUtils.isEmpty(projectTypeId)) {
			selectTypeByName();
		} else {
			loadPage(selectedId, 1);
		}
	}
	public void loadPage(final String id, final int page) {
		String stationName = isFeatureTab ? "app.holiday.lable.hotailEstate.list" : "app.holiday.projectType.hotailEstate.list";

		// pageNo is 1-based and each page holds 2 cards.
		Map params = new HashMap();
		params.put("pageNo",""+page);
		params.put("page_size","2");
		if(isFeatureTab){
			params.put("lableId",id);
		}else{
			params.put("projectTypeId",id);
		}

		requestManager.request(stationName, Method.POST,
				WeshareApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
					@Override
					public void onResult(int responseCode, String responseMsg, String data, ResultInfo resultInfo) {
						if(listView != null && TextUtils.equals(id, selectedId)) {
							// pageResult is stored on the callback thread before the posted
							// runnable reads it in showCards.
							pageResult = resultInfo;
							final List<CardEntity> cardList = GsonUtils.fromJson(data, new TypeToken<List<CardEntity>>() {}.getType());
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The parameter shadows the field, hence the qualified name;
									// the field takes the requested page only once its reply is
									// applied.
									TaoWuFeatureTypeActivity.this.page = page;
									showCards(cardList);
								}
							});
						}
					}

					@Override
					public void onResult(int responseCode, String errorMsg, ResultInfo resultInfo) {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Undoes the increment made by onLoadMore: a failed page 3 moves page back
						// to 2, while a failed page 1 leaves it unchanged.
						if (page > 1 && TaoWuFeatureTypeActivity.this.page > 1) {
							TaoWuFeatureTypeActivity.this.page--;
						}
						// After one second re-enables loading and stops both the load-more and the
						// refresh indicator, whichever was running.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								canLoad = true;
								if(listView != null){
									listView.stopLoadMore();
									listView.stopRefresh();
								}
							}
						}, 1000);
					}
				});
			}
		});
	}

	private void showCards(List<CardEntity> cardList) {
		if(listView != null) {
			// Example: with totalPages 4, page 4 turns pull-load off and page 2 turns it on.
			if (page >= pageResult.getTotalPages()) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
			appendCards(cardList);
			// The success path waits 1.5 seconds before re-enabling loading and stopping the
			// indicators.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					canLoad = true;
					if(listView != null){
						listView.stopLoadMore();
						listView.stopRefresh();
					}
				}
			}, 1500);
		}
	}

	private void addFeatureTabs() {
		int tabCount = features == null ? 0 : features.size();
		for (int i = 0; i < tabCount; i++) {
			tl_tabs.addTab(tl_tabs.newTab().setText(features.get(i).getLableName()));
			// If several tabs share the name, the last match becomes selectedTabIndex.
			if(filterName != null && filterName.equals(features.get(i).getLableName())) {
				selectedTabIndex = i;
			}
		}
		selectTabOnLayout();
		if(filterName != null) {
			selectFeatureByName();
		}
	}

	private void addTypeTabs() {
		int tabCount = types == null ? 0 : types.size();
		for (int i = 0; i < tabCount; i++) {
			tl_tabs.addTab(tl_tabs.newTab().setText(types.get(i).getProjectTypeName()));
			if(filterName != null && filterName.equals(types.get(i).getProjectTypeName())) {
				selectedTabIndex = i;
			}
		}
		selectTabOnLayout();
		if(filterName != null) {
			selectTypeByName();
		}
	}

	private void selectTabOnLayout() {
		// The listener is never removed, so it runs on every layout pass but acts only while an
		// index is pending.
		tl_tabs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// apply the preset tab index once, then reset it
				if(selectedTabIndex != 0) {
					tl_tabs.syncSelectedTab(tl_tabs.getTabAt(selectedTabIndex), selectedTabIndex);
					selectedTabIndex = 0;
				}
			}
		});
	}

	private void appendCards(List<CardEntity> cards) {

		// Page 1 replaces the list and later pages extend it; for example, page 2 with 2 cards
		// after page 1's 2 cards gives 4 rows.
		if (this.cards == null || page == 1) {
			this.cards.clear();
		}

		if (cards != null) {
			this.cards.addAll(cards);
		}

		// Only an empty combined list shows the no-result view, and the adapter is left untouched
		// in that case.
		if (this.cards.size() == 0) {
			noResultView.setVisibility(View.VISIBLE);
			textViewNoResult.setText("暂无数据");
		} else {
			noResultView.setVisibility(View.GONE);

			if (cardAdapter != null && !resetAdapter) {
				cardAdapter.notifyDataSetChanged();
			} else {
				resetAdapter = false;
				cardAdapter = new CardAdapter(context, this.cards);
				listView.setAdapter(cardAdapter);
			}
		}
	}
	
	/**
	 * Tab name from the intent's "param" extra; when it is null, addFeatureTabs and addTypeTabs
	 * skip name selection.
	 */
	private String filterName;
	/**
	 * 指定名字选择标签，自动过滤
	 */
	public void selectFeatureByName() {
		if (this.features != null && !this.features.isEmpty()) {
			for (int i = 0; i < this.features.size(); i++) {
				// Stops at the first label with this name: it resets paging, records the id as
				// both lableId and selectedId, requests page 1 and selects that tab.
				if (filterName.equals(features.get(i).getLableName())) {   //对应名字
					page = 1;
					resetAdapter = true;
					lableId = features.get(i).getId();
					selectedId = lableId;
					loadPage(lableId, page);
					tl_tabs.getTabAt(i).select();   //选择按下标选择
					return; // only need to select once
				}
			}
		}
	}

	/**
	 * 指定名字选择标签，自动过滤
	 */
	public void selectTypeByName() {
		if (this.types != null && !this.types.isEmpty()) {
			for (int i = 0; i < this.types.size(); i++) {
				// Same steps as selectFeatureByName, but matches project type names and records
				// projectTypeId.
				if (filterName.equals(this.types.get(i).getProjectTypeName())) {
					page = 1;
					resetAdapter = true;
					projectTypeId = types.get(i).getId();
					selectedId = projectTypeId;
					loadPage(projectTypeId, page);
					
					tl_tabs.getTabAt(i).select();
					return; // only need to select once
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
}
