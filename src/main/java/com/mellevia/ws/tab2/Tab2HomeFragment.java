/*
 * Home "selection" screen that fetches one home-page JSON document, parses it into a HomeModel and
 * binds each section (banners, hot destinations, estates, stories, hot activities, small image
 * banners) to views supplied by the Tab2HomeUIFragment parent. loadData runs once when the view is
 * created and again on a later resume only if the day has changed since the last successful fetch.
 * The bind methods run on the UI thread and read the shared homeModel field, which onClick also
 * reads and null-checks before the first load succeeds. A scroll listener swaps between two
 * search-bar layouts with animations as the scroll view passes a threshold near the banner.
 */
package com.mellevia.ws.tab2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.adapter.RecyclingPagerImplAdapter;
import com.mellevia.ws.adapter.ExperienceImageAdapter;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.ImageDisplayHelper;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.home.adapter.HotActionPagerImplAdapter;
import com.mellevia.ws.home.adapter.HolidayHouseAdapter;
import com.mellevia.ws.home.adapter.RecommendActionAdapter;
import com.mellevia.ws.home.adapter.UserStoryAdapter;
import com.mellevia.ws.home.controller.NowHotActivity;
import com.mellevia.ws.home.controller.StoryListActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.model.home.HomeModel;
import com.mellevia.ws.model.home.HotActivityEntity;
import com.mellevia.ws.model.home.HotActivityTypeEntity;
import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.controller.SearchGuideActivity;
import com.mellevia.ws.schedule.controller.SelectDestinationActivity;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**精选界面
 */
public class Tab2HomeFragment extends  Tab2HomeUIFragment {

	/**
	 * Adapters are rebuilt on every bind rather than updated, so each successful load replaces the
	 * previous adapter instance on its view.
	 */
	HolidayHouseAdapter estateAdapter;
	UserStoryAdapter storyAdapter;
	ExperienceImageAdapter experienceAdapter;

	RecyclingPagerImplAdapter destAdapter;
	RecommendActionAdapter typeAdapter;

	HotActionPagerImplAdapter hotActionAdapter;
	
	/**
	 * Latest parsed response; null until the first successful load, which is why onClick checks it
	 * before use.
	 */
	List<HomeModel.BannersEntity> banners;
	List<DestEntity> hotDests;
	List<HomeModel.NewStoriesEntity> newStories;
	HomeModel homeModel;

	AuthHttpRequest  requestManager;


	String experiencedH5Url ; // 试居详情

	List<HomeModel.ExperienceEntity> experiences = new ArrayList<>();
	List<CardEntity> hotEstates = new ArrayList<>();

	/**
	 * Time of the last successful fetch in milliseconds; stays 0 until one succeeds, so a resume
	 * after a failed first load always finds a different day and retries.
	 */
	private long lastRefreshTime;
	/**
	 * Size suffix appended to banner image URLs when they are passed to ImageDisplayHelper; the
	 * URL list given to bannerKanner keeps the plain URLs.
	 */
	public static final String banner750Suffix = "_APP750x422";
	
	@Override
	public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateViewProxy(inflater, container, savedInstanceState);
		requestManager = new AuthHttpRequest(context);
		// The first onResume after creation must not fetch again, since loadData is already called
		// just below.
		skipNextResume = true;
		setupScrollListener();
		loadData();
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Reloads only when DateUtils.startOfDay differs for now and for the last success, so
		// several resumes on the same day reuse the data already bound.
		if (skipNextResume) {
			skipNextResume = false;
		} else if (DateUtils.startOfDay(System.currentTimeMillis()) != DateUtils.startOfDay(lastRefreshTime)) {
			loadData();
		}
	}

	
	@Override
	protected void loadData() {
		requestManager.performRequest(Method.GET, WeshareApiUrls.getNewIndexUrl(), new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String content) {
				// Only a successful response moves the refresh time forward; onFailure leaves it,
				// so the next resume can try again.
				lastRefreshTime = System.currentTimeMillis();
				stopRefreshDelayed();
				// Parsing happens in the callback and binding is posted to the UI thread, because
				// the bind methods touch views.
				homeModel = GsonUtils.fromJson(content, HomeModel.class);

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (homeModel != null){
                            // The corner-page URL is also saved to preferences under
                            // PKEY_FLOAT_VIEW_H5, besides being read from homeModel for the corner
                            // button.
                            mPreferences.setPrefString("PKEY_FLOAT_VIEW_H5", homeModel.getRightCornerH5Url());
                            bindHomeData();
                        }
                    }
                });
			}
			
			@Override
			public void onFailure(int statusCode, String error_msg, ErrorInfo errorInfo) {
				stopRefreshDelayed();
			}
		});
	}
	
	/**
	 * Each section binder reads from homeModel, so this must only run after the null check in
	 * loadData.
	 */
	private void bindHomeData() {
		bindBanners();
		bindHotDests();
		bindHotEstates();
		bindNewStories();
		bindHotActivities();
		
		ImageLoaderUtils.loadImage(homeModel.getSharePicture() + "_APP640x360", inviteOthersView, R.drawable.invite_others, true);
		ImageLoaderUtils.loadImage(homeModel.getSmallBanner1(), yearCardMemberView, R.drawable.house, true);
		ImageLoaderUtils.loadImage(homeModel.getSmallBanner2(), rightsMemberView, R.drawable.house, true);
	}
	


	/**
	 * Backing lists kept across loads; the adapters and the grid click listener read them
	 * directly.
	 */
	private List<HotActivityEntity> hotActivities = new ArrayList<>();
	private List<HotActivityTypeEntity> hotActivityTypes = new ArrayList<>();
	
	private void bindHotActivities() {
		//热门活动banner
		hotActivities.clear();
		// This list is always cleared first, so a missing hot-activity list hides the section
		// instead of showing old entries.
		if (homeModel.getHotActivityList() != null) {
			hotActivities.addAll(homeModel.getHotActivityList());
		}
		if(hotActivities.size()==0) {
			hotActionLayout.setVisibility(View.GONE);
		} else {
			hotActionLayout.setVisibility(View.VISIBLE);
		}
		hotActionAdapter = new HotActionPagerImplAdapter(context, hotActivities);
		hotPager.setAdapter(hotActionAdapter);
		hotPager.setOffscreenPageLimit(5);

		//热门活动分类
		if (homeModel.getHotActivityTypeList() != null) {
			// Unlike the activity list, the types are cleared only when the server sends a new
			// list, so a missing list keeps the previous categories on screen.
			hotActivityTypes.clear();
			hotActivityTypes.addAll(homeModel.getHotActivityTypeList());
		}
		typeAdapter = new RecommendActionAdapter(context, hotActivityTypes);
		hotActionGrid.setAdapter(typeAdapter);
		hotActionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked category is looked up from hotActivityTypes when the click happens,
				// and its id is passed to NowHotActivity as "param".
				EventReporter.reportEventWithParam(context, TrackingIds.clickLeibieCount, "seasonActivityName", hotActivityTypes.get(position).getName());
				Bundle bundle = new Bundle();
				bundle.putString("param", hotActivityTypes.get(position).getId());
				ActivityUtils.startNewActivity(context, NowHotActivity.class, bundle);
			}
		});
	}

	private void bindNewStories() {
		// When the response has no stories, the previous adapter and click listener stay as they
		// were.
		List<HomeModel.NewStoriesEntity> stories = homeModel.getNewStories();
		if (stories != null) {
			newStories = stories;
			storyAdapter = new UserStoryAdapter(context, newStories);
			storyList.setAdapter(storyAdapter);
			storyList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {

				@Override
				public void onItemClick(View itemView, Object object, int position) {
					// Stories without a URL are not opened when clicked.
					if (!TextUtils.isEmpty(newStories.get(position).getStoryUrl())) {
						Bundle bundle = new Bundle();
						bundle.putString("param", newStories.get(position).getStoryUrl());
						ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
					}
				}
			});
		}
	}

	private void bindHotEstates() {
		// A missing estate list becomes an empty list, so the adapter always gets a non-null list.
		hotEstates = homeModel.getHotailEstateList();
		if (hotEstates == null)
			hotEstates = new ArrayList<>();
		estateAdapter = new HolidayHouseAdapter(context, hotEstates);
		reserveList.setAdapter(estateAdapter);
	}

	/**
	 * Wraps the single experience fields from the response into a one-item list, appending a size
	 * suffix to the picture URL, and builds an adapter whose items are full width and
	 * R.dimen.img_height tall.
	 */
	private void bindExperience() {
		String id = homeModel.getExperiencedId();
		String pictureUrl = homeModel.getExperiencedPicture() + "_APP592x360";
		experiencedH5Url = homeModel.getExperiencedH5Url();

		HomeModel.ExperienceEntity experience = new HomeModel.ExperienceEntity();

		experience.setExperiencedId(id);
		experience.setExperiencedPicture(pictureUrl);
		experience.setExperiencedH5Url(experiencedH5Url);

		experiences.clear();
		experiences.add(experience);
		int imageHeight = (int) context.getResources().getDimension(R.dimen.img_height);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
		experienceAdapter = new ExperienceImageAdapter(context, experiences, lp);
	}

	/**
	 * When hotDests is null, the destination pager keeps its previous adapter.
	 */
	private void bindHotDests() {
		hotDests = homeModel.getHotDests();
		if (hotDests != null) {
			destAdapter = new RecyclingPagerImplAdapter(context, hotDests);
			scrollImagePager.setAdapter(destAdapter);
			scrollImagePager.setOffscreenPageLimit(5);
		}
	}
	
	/**
	 * Parallel lists: entry i of the image URLs and entry i of the link URLs come from the same
	 * banner.
	 */
	private List<String> bannerImageUrls = new ArrayList<>();
	private List<String> bannerLinkUrls= new ArrayList<>();
	/**
	 * Both URL lists are cleared and refilled together, so they always have the same length.
	 */
	private synchronized void bindBanners() {
		banners = homeModel.getBanners();
		if (banners != null) {
			bannerImageUrls.clear();
			bannerLinkUrls.clear();
			for(HomeModel.BannersEntity model : banners) {
				bannerImageUrls.add(model.getImage());
				bannerLinkUrls.add(model.getUrl());
				ImageDisplayHelper.displayImage(context, model.getImage() + banner750Suffix, R.drawable.house);
			}
			bannerKanner.setImagesUrl(bannerImageUrls);
			bannerKanner.bannerView.setPairClickListener(new PairClickListener() {
				@Override
				public void onPairClick(View parent, View view, int position) {
					try {
						EventReporter.reportEvent(context, TrackingIds.clickBannerCount);
						// The click position is reduced by one before indexing the link list; any
						// exception here, such as an index outside the list, is caught and printed
						// so a banner tap cannot crash the screen.
						WebViewHelper.openLink(bannerLinkUrls.get(position-1), context);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	
	/**
	 * Broadcasts the AKEY_CHANGE_TAB action with tab index 1 as an extra.
	 */
	private void sendChangeTabBroadcast() {
		Intent intent = new Intent("AKEY_CHANGE_TAB");
		intent.putExtra("IKEY_TAB_INDEX", 1);
		context.sendBroadcast(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_invite_others:
				// Invite, year-card, rights, logo and corner buttons depend on URLs from
				// homeModel, so each does nothing until a load has succeeded.
				if(homeModel != null){
					String shareH5Url = homeModel.getShareH5Url();
					LoginState.goInviteFriendHtml(mPreferences, context, shareH5Url);
				}
				break;
			case R.id.iv_year_card_member:
				if (homeModel != null) {
					Bundle bundle = new Bundle();
					bundle.putString("param", homeModel.getSmallBanner1URL());
					ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
				}
				break;
			case R.id.iv_rights_member:
				if (homeModel != null) {
					Bundle bundle = new Bundle();
					bundle.putString("param", homeModel.getSmallBanner2URL());
					ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
				}
				break;
			case R.id.tv_reserve_more:
				EventReporter.reportEvent(context, TrackingIds.clickDujiaMoreCount);
				sendChangeTabBroadcast();
				break;
			case R.id.tv_dest_more:
				EventReporter.reportEvent(context, TrackingIds.clickHuanzhuMoreCount);
				Bundle bundle = new Bundle();
				bundle.putString("IKEY_HOLIDAY_TYPE", "WESHARE");
				bundle.putBoolean("IKEY_IS_SEARCH_GUIDE", true);
				ActivityUtils.startNewActivity(context, SelectDestinationActivity.class, bundle);
				break;
			case R.id.tv_search:
			case R.id.ll_search_left:
				EventReporter.reportEvent(context, TrackingIds.clickSearchCount);
				ActivityUtils.startNewActivity(context, SearchGuideActivity.class);
				break;
			case R.id.tv_story_more:
				EventReporter.reportEvent(context, TrackingIds.clickGushiMoreCount);
				ActivityUtils.startNewActivity(context, StoryListActivity.class);
				break;
			case R.id.ll_hot_action:
				EventReporter.reportEvent(context, TrackingIds.clickTiyanMoreCount);
				ActivityUtils.startNewActivity(context, NowHotActivity.class);
				break;
			case R.id.iv_weshare:
				if (homeModel != null) {
					EventReporter.reportEvent(context, TrackingIds.clickIconCount);
					LoginState.goWebView(context, homeModel.getWeshareH5Url());
				}

				break;

			case R.id.iv_house_select:  //右上角的选房
				if(homeModel != null) {
					// Opens the corner page through WebInfo with an empty title, unlike the other
					// web links, which pass only a URL string as "param".
					openWebPage("", homeModel.getRightCornerH5Url());
				}
				break;

			default:
				break;
		}
	}

	/**
	 * 打开新的h5界面
	 * @param title
	 * @param url
	 */
	private void openWebPage(String title, String url) {
		Bundle args = new Bundle();
		WebInfo info = new WebInfo();
		info.setTitle(title);
		info.setUrl(url);
		args.putParcelable("IKEY_WEB_INFO", info);
		ActivityUtils.startNewActivity(context, WebViewActivity.class, args);
	}





	@Override
	public void onDestroy() {
		super.onDestroy();
		if (requestManager != null) {
			requestManager.cancelRequest();
		}
		if (bannerKanner != null) {
			bannerKanner.release();
		}
	}

	private boolean skipNextResume = false; // skip first time

	private Animation searchAnim;
	private Animation weshareAnim;

	/**
	 * 根据移动的距离判断是否显示搜索栏
	 */
	boolean searchCollapsed = true;
	/**
	 * Together with searchCollapsed, tracks which search layout is showing; it is set to true when
	 * the switch to searchLeft starts and to false when that animation ends.
	 */
	boolean searchVisible = true;

	private void setupScrollListener() {
		mScrollView.setOnScrollChangedListener(new XMoveScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(boolean isX, boolean isY, int l, int t, int oldl, int oldt) {
				// Switch threshold in pixels. It is a third of the banner height when bannerKanner
				// exists, e.g. a 600 px banner gives 200, and 134 otherwise.
				int limitHeight = 134;
				if (bannerKanner != null)
					limitHeight = bannerKanner.getHeight() / 3;
				// Both the new and the old offset must be on the same side of the threshold. With
				// a threshold of 200, moving from 150 to 120 while searchCollapsed is false shows
				// the full search bar again, and moving from 210 to 250 while it is true swaps to
				// searchLeft; the two branches need opposite searchCollapsed values, so they
				// cannot both run.
				if (t <= limitHeight && oldt <= limitHeight && !searchCollapsed) {
					if(searchLeft.getVisibility() == View.VISIBLE
						|| searchVisible) {

						// The flag is set before the animation runs, so further scroll events near
						// the top do not restart it.
						searchCollapsed = true;
						searchLeft.setVisibility(View.GONE);
						searchAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_launch_anim);
						weshareAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.weshare_alpha_anim2);
						searchAnim.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation arg0) {

							}

							@Override
							public void onAnimationRepeat(Animation arg0) {

							}

							@Override
							public void onAnimationEnd(Animation arg0) {
								// The full search bar and logo become visible and clickable again
								// only after the scale animation has finished.
								searchLayout.setClickable(true);
								weshareView.setClickable(true);
								searchLayout.setVisibility(View.VISIBLE);
								weshareView.setVisibility(View.VISIBLE);
							}
						});
						searchLayout.startAnimation(searchAnim);
						weshareView.startAnimation(weshareAnim);
					}

				} else if (t >= limitHeight && oldt >= limitHeight
						&& searchCollapsed && searchLeft.getVisibility() == View.GONE) {
					searchVisible = true;
					// Flags change at once, so scroll events during the animation cannot start it
					// twice.
					searchCollapsed = false;

					searchAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_constriction_anim);
					weshareAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.weshare_alpha_anim1);
					// Fill-after keeps the shrunken state on screen until onAnimationEnd swaps the
					// views.
					searchAnim.setFillAfter(true);
					searchAnim.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation arg0) {

						}

						@Override
						public void onAnimationRepeat(Animation arg0) {

						}

						@Override
						public void onAnimationEnd(Animation arg0) {
							// The filled-after animation is cancelled before searchLeft replaces
							// the hidden search bar; the logo becomes invisible and unclickable
							// but keeps its layout space.
							searchAnim.cancel();
							searchLeft.setVisibility(View.VISIBLE);
							searchLayout.setClickable(false);
							searchLayout.setVisibility(View.GONE);
							weshareView.setVisibility(View.INVISIBLE);
							weshareView.setClickable(false);
							searchVisible = false;
						}
					});
					searchLayout.startAnimation(searchAnim);
					weshareView.startAnimation(weshareAnim);
				}
			}
		});
	}
}
