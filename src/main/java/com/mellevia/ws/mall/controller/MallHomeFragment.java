/*
 * Shows one paged, pull-to-refresh list on the mall home, and each subclass picks which of three
 * data kinds it lists through getHomeType. initViews picks the matching adapter, registers the
 * refresh and load-more callbacks, and makes the first request. loadData builds the URL from the
 * type and the shared pageNumber and parses the JSON reply into the matching page field. On the UI
 * thread it then calls fillData, which replaces or extends the list and updates the load-more
 * state. A failed or unparsable reply steps pageNumber back, so a later load-more asks for the
 * same page again.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;

import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.adapter.AttractionsTicketAdapter;
import com.mellevia.ws.mall.adapter.HouseExperienceAdapter;
import com.mellevia.ws.mall.adapter.TourRouteAdapter;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.mall.AttractionsTicketsEntity;
import com.mellevia.ws.model.mall.HouseExperienceEntity;
import com.mellevia.ws.model.mall.MallHome;
import com.mellevia.ws.model.mall.TourRouteEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: MallHomeFragment
 * Description: 商城主页Tab栏Fragmet基类，分为度假屋体验、旅游路线、景区门票
 */
public abstract class MallHomeFragment extends BaseFragment {
	@Bind(R.id.lv_list)
	XMoveListView mListView;

	/**
	 * A subclass uses only the list, page and adapter that match its type; the other two sets stay
	 * empty or null.
	 */
	private List<HouseExperienceEntity> houseList = new ArrayList<>();
	private List<TourRouteEntity> tourList = new ArrayList<>();
	private List<AttractionsTicketsEntity> ticketsList = new ArrayList<>();
	private PageEntity housePage;
	private PageEntity tourPage;
	private PageEntity ticketsPage;

	HouseExperienceAdapter houseAdapter;
	TourRouteAdapter tourAdapter;
	AttractionsTicketAdapter ticketsAdapter;

	AuthHttpRequest request;
	/**
	 * Shared by refresh, load more and the URL builder. It is advanced before a request and
	 * stepped back on failure, so while a request is pending it already holds the page being
	 * fetched.
	 */
	int pageNumber = 1;// 分页从1开始

	LoadingDialog waitingDialog;

	@Override
	public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setContentView(R.layout.mall_home_fragment);
		initViews();
	}

	// 加载分页控件
	private void initViews() {

		if (getHomeType() == MallHome.HOUSE) { // 度假屋体验
			houseAdapter = new HouseExperienceAdapter(context, houseList);
			mListView.setAdapter(houseAdapter);
		} else if (getHomeType() == MallHome.TOUR) { // 旅游路线
			// Only the tour type shows a loading dialog at start. For the other types
			// waitingDialog stays null, which is why every dismiss checks for null first.
			waitingDialog = LoadingDialog.showLoading(context);// 加载提示对话框
			tourAdapter = new TourRouteAdapter(context, tourList);
			mListView.setAdapter(tourAdapter);
		} else { // 景区门票
			ticketsAdapter = new AttractionsTicketAdapter(context, ticketsList);
			mListView.setAdapter(ticketsAdapter);
		}

		request = new AuthHttpRequest(context);
		mListView.setXListViewListener(new XMoveListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// A refresh starts again at page 1, and fillData then clears the list before
				// adding the reply.
				pageNumber = 1;
				loadData();
			}

			@Override
			public void onLoadMore() {
				// Loading more needs a parsed page and a current page below its total. For
				// example, pageNumber 2 with 3 total pages fetches page 3. Before the first reply
				// the page field is null, so nothing is requested.
				boolean isLoadMore = false;
				if (getHomeType() == MallHome.HOUSE) {
					isLoadMore = (housePage != null && pageNumber < housePage.getTotalPage());
				} else if (getHomeType() == MallHome.TOUR) {
					isLoadMore = (tourPage != null && pageNumber < tourPage.getTotalPage());
				} else {
					isLoadMore = (ticketsPage != null && pageNumber < ticketsPage.getTotalPage());
				}
				if (isLoadMore) {
					pageNumber++;
					loadData();
				}
			}
		});
		// Load more stays off until a reply shows that more pages exist; updateLoadState then
		// turns it on.
		mListView.setPullLoadEnable(false);
		loadData();
	}

	private void loadData() {
		request.performRequest(Method.GET, buildUrl(), new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String response) {
				if (getHomeType() == MallHome.HOUSE) {
					// Parsing runs on the callback thread, and only the UI work goes through
					// runOnUiThread. A null parse result leaves the list unchanged; it only stops
					// the indicators and steps the page back.
					housePage = GsonUtils.fromJson(response, new TypeToken<PageEntity<HouseExperienceEntity>>() {
					}.getType());
					if (housePage == null) {
						stopLoading();
						return;
					}
				} else if (getHomeType() == MallHome.TOUR) {
					tourPage = GsonUtils.fromJson(response, new TypeToken<PageEntity<TourRouteEntity>>() {
					}.getType());
					if (tourPage == null) {
						stopLoading();
						return;
					}
				} else {
					ticketsPage = GsonUtils.fromJson(response, new TypeToken<PageEntity<AttractionsTicketsEntity>>() {
					}.getType());
					if (ticketsPage == null) {
						stopLoading();
						return;
					}
				}

				// List and adapter changes must run on the UI thread, so the dialog dismiss and
				// fillData are posted there.
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (waitingDialog != null) {
							waitingDialog.dismiss();
						}
						fillData();
					}
				});
			}

			@Override
			public void onFailure(int statusCode, String responseBody, ErrorInfo error) {
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (waitingDialog != null) {
							waitingDialog.dismiss();
						}
						// Sets the error flag on this type's adapter; fillData clears it on the
						// next successful reply.
						if (getHomeType() == MallHome.HOUSE) {
							houseAdapter.setNetworkError(true);
						} else if (getHomeType() == MallHome.TOUR) {
							tourAdapter.setNetworkError(true);
						} else {
							ticketsAdapter.setNetworkError(true);
						}
						// Undoes the increment made by onLoadMore so that a retry asks for the
						// same page; page 1 is never lowered.
						if (pageNumber > 1) {
							pageNumber--;
						}
						if (mListView != null) {
							mListView.stopLoadMore();
							mListView.stopRefresh();
						}
					}
				});
			}
		});
	}

	/**
	 * Does the same cleanup as the failure path, without the network-error flag, for replies that
	 * arrive but do not parse.
	 */
	private void stopLoading() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (waitingDialog != null) {
					waitingDialog.dismiss();
				}
				if (pageNumber > 1) {
					pageNumber--;
				}
				if (mListView != null) {
					mListView.stopLoadMore();
					mListView.stopRefresh();
				}
			}
		});
	}

	private String buildUrl() {
		// Every type other than HOUSE and TOUR gets the ticket list URL.
		return getHomeType() == MallHome.HOUSE ? ApiUrls.getExperiencedListUrl(pageNumber):// 度假屋体验
				getHomeType() == MallHome.TOUR ? ApiUrls.getRouteLineListUrl(pageNumber):// 旅游路线
				ApiUrls.getTicketListUrl(pageNumber);// 景区门票
	}

	/**
	 * 填充数据
	 */
	public void fillData() {
		// This switch matches the ticket case by the name ATTRACTIONS. The if chains elsewhere
		// instead treat every type that is not HOUSE or TOUR as tickets.
		switch (getHomeType()) {
		case HOUSE:
			updateLoadState(housePage);
			// Page 1 means a first load or a refresh, so the old rows are dropped; later pages are
			// appended. A null result adds nothing.
			if (pageNumber == 1) {
				houseList.clear();
			}
			if (housePage.getResult() != null) {
				houseList.addAll(housePage.getResult());
			}
			houseAdapter.setNetworkError(false);
			break;
		case TOUR:
			updateLoadState(tourPage);
			if (pageNumber == 1) {
				tourList.clear();
			}
			if (tourPage.getResult() != null) {
				tourList.addAll(tourPage.getResult());
			}
			tourAdapter.setNetworkError(false);
			break;
		case ATTRACTIONS:
			updateLoadState(ticketsPage);
			if (pageNumber == 1) {
				ticketsList.clear();
			}
			if (ticketsPage.getResult() != null) {
				ticketsList.addAll(ticketsPage.getResult());
			}
			ticketsAdapter.setNetworkError(false);
			break;
		}
	}

	/**
	 * Load more is enabled only while pageNumber is below the total: page 3 of 3 disables it, and
	 * page 1 of 3 enables it. Both indicators are stopped in every case.
	 */
	private void updateLoadState(PageEntity page) {
		if (mListView != null) {
			if (page == null) {
				mListView.stopLoadMore();
				mListView.stopRefresh();
			} else {
				if (pageNumber >= page.getTotalPage()) {
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}
				mListView.stopLoadMore();
				mListView.stopRefresh();
			}
		}
	}

	/**
	 * 获得商城主页分类类型，度假屋体验、旅游路线、景区门票
	 */
	public abstract MallHome getHomeType();

	/**
	 * Dismisses the tour loading dialog in case a request is still pending when the fragment is
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (waitingDialog != null) {
			waitingDialog.dismiss();
		}
	}
}
