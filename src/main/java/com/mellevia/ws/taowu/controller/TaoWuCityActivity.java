/*
 * Shows a city list beside a sliding panel of project cards for the selected city. onCreate calls
 * loadCities; its response fills cityList, and showCities then picks the city passed in the intent
 * or the first one, sets destId via findSelectedIndex and calls loadProjects. Taps, refresh and
 * load-more also call loadProjects, whose callback sets pageNo on arrival and hands the cards to
 * showProjects. destId, pageNo and pageInfo are shared by these callbacks; the panel flags come
 * from TaoWuCityUIActivity.
 */
package com.mellevia.ws.taowu.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnItemClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.city.adapter.CityListAdapter;
import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.feature.adapter.CardAdapter;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.taowu.NewCityEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoWuCityActivity extends TaoWuCityUIActivity {
    private List<CityModel> cityList;
    private CityListAdapter cityAdapter;
    private CardAdapter projectAdapter;
    /**
     * The adapter's own list: it is cleared and refilled in place, never reassigned, so
     * notifyDataSetChanged shows the new items.
     */
    private List<CardEntity> projectList = new ArrayList<>();
    private NewCityEntity cityEntity;

    private AuthHttpRequest requestSender;
    /**
     * Selected city id; the callback in loadProjects drops responses whose id no longer matches
     * it.
     */
    private String destId;
    private int pageNo = 1;
    private int pageSize = 2;
    /**
     * Paging data of the latest project response; it is null until one arrives, and is read for
     * the total page count.
     */
    ResultInfo pageInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestSender = new AuthHttpRequest(this);
        
        // 获取上个页面传递过来的城市名称
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cityName = extras.getString("param");
        }
        projectAdapter = new CardAdapter(context, projectList);
        mLvProject.setAdapter(projectAdapter);
        loadCities();

        mLvProject.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1; pageNo becomes 1 when it arrives, so appendProjects
                // replaces the list instead of appending.
                loadProjects(destId, 1);
            }

            @Override
            public void onLoadMore() {
                // Example: with pageNo 2 of 3 total pages, pageNo advances to 3 before the
                // request, and the no-data callback rolls it back.
                if (pageNo < pageInfo.getTotalPages()) {
                    pageNo++;
                    loadProjects(destId, pageNo);
                }
            }
        });

    }

    private void loadCities() {
    	
    	requestSender.performRequest(Method.POST, ApiUrls.getDestsListUrl(), "{\"pageSize\":\"1000\",\"pageNo\":\"1\"}", new RequestListener2() {
			
			@Override
			public void onSuccess(int responseCode, String responseMessage) {
				// A null list view means the views were unbound, so a late response is dropped.
				if(mLvCity != null){
					cityEntity = GsonUtils.fromJson(responseMessage, NewCityEntity.class);
					if (cityEntity == null) {
						return;
					}
					cityList = cityEntity.getResults();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showCities();
						}
					});
				}
			}
			// Failures are ignored: cityList stays null and no projects load.
			@Override
			public void onFailure(int responseCode, String errorMessage, ErrorInfo error) {
				
			}
		});
    	
    }

    private void showCities() {
        if (cityList != null) {
            // Example: with no name passed and cities [X, Y], X is selected; an empty list leaves
            // the name empty and the index at -1.
            cityName = TextUtils.isEmpty(cityName) && !cityList.isEmpty() ? cityList.get(0).getName() : cityName;
            // Also sets every check flag and destId, which the loadProjects call below relies on.
            final int index = findSelectedIndex(cityList, cityName);
            if (cityAdapter == null) {
                cityAdapter = new CityListAdapter(context, cityList);
                mLvCity.setAdapter(cityAdapter);
            } else {
                cityAdapter.setData(cityList);
            }
            if (index >= 0) {
                mLvCity.post(new Runnable() {
                    @Override
                    public void run() {
                        mLvCity.smoothScrollToPosition(index);
                    }
                });
            }
            mTvBottom.setText(cityName);
            resetPanel();
            loadProjects(destId, pageNo);
        }
    }

    /**
     * Flips the panel state with an empty label, places the panel at translationX translateWidth,
     * and schedules hideRunnable to animate it back after 2000 ms unless a tap cancels it first.
     */
    private void resetPanel() {
        setPanelState(panelOpen, "");
        mRlLayout.setTranslationX(translateWidth);
        handler.postDelayed(hideRunnable, 2000);
    }

    private void appendProjects(List<CardEntity> projects) {
        // pageNo already equals the arrived page here: page 1 (first load, refresh, new city)
        // replaces the cards, and later pages append.
        if (projectList == null || pageNo == 1) {
            projectList.clear();
        }
        projectList.addAll(projects);
    }

    private void showProjects(List<CardEntity> projects) {
        if (projects == null) {
            // Null means no cards were parsed; the existing cards are kept.
            ToastUtils.show(context, "服务器数据异常！");
        } else {
            appendProjects(projects);
            if (projectList == null || projectList.isEmpty()) {
                relativeLayoutNoResult.setVisibility(View.VISIBLE);
                mLvProject.setVisibility(View.GONE);
            } else {
                mLvProject.setVisibility(View.VISIBLE);
                relativeLayoutNoResult.setVisibility(View.GONE);
                projectAdapter.notifyDataSetChanged();
                // Example: after page 2 of 3, pulling up stays enabled; after page 3 it is
                // disabled.
                if (pageNo < pageInfo.getTotalPages()) {
                    mLvProject.setPullLoadEnable(true);
                } else {
                    mLvProject.setPullLoadEnable(false);
                }
            }
        }
    }

    private void loadProjects(final String id, final int requestPage) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", requestPage + "");
        params.put("page_size", pageSize + "");

        params.put("destId", id);
        requestManager.request("app.holiday.dest.hotailEstate.list", Method.POST, ApiUrls.getApiCenterUrl2(),
                params, new ResultCallback() {
                    @Override
                    public void onResult(int responseCode, String message, String data, ResultInfo pageInfo) {
                        // The id was captured at request time, so a response for a city that is no
                        // longer selected is discarded.
                        if (mLvProject != null && TextUtils.equals(id, destId)) {
                            TaoWuCityActivity.this.pageInfo = pageInfo;
                            final List<CardEntity> mProjectList = GsonUtils.fromJson(data, new TypeToken<List<CardEntity>>() {
                            }.getType());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Set before showProjects so that appendProjects can choose
                                    // between replacing and appending.
                                    pageNo = requestPage;
                                    mLvProject.stopLoadMore();
                                    mLvProject.stopRefresh();
                                    showProjects(mProjectList);
                                }
                            });
                        }
                    }

                    @Override
                    public void onResult(int responseCode, String message, ResultInfo pageInfo) {
                        if (mLvProject != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (requestPage > 1 && pageNo > 1) {
                                        pageNo--;
                                    }
                                    mLvProject.stopLoadMore();
                                    mLvProject.stopRefresh();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns the index whose name equals cityName, or -1 for no match or a null list; with
     * duplicate names the last match wins for both the index and destId. Every model's check flag
     * is rewritten, and the emptiness test reads the field, which is also what showCities passes.
     */
    public int findSelectedIndex(List<CityModel> cityList, String cityName) {
        int selectedIndex = -1;
        if (cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                CityModel cityModel = cityList.get(i);
                if (TextUtils.isEmpty(TaoWuCityActivity.this.cityName)) {
                    cityModel.setIsCheck(false);
                } else if (cityName.equals(cityModel.getName())) {
                    cityModel.setIsCheck(true);
                    destId = cityModel.getId();
                    selectedIndex = i;
                } else {
                    cityModel.setIsCheck(false);
                }
            }
        }
        return selectedIndex;
    }

    @OnItemClick(R.id.lv_city_list)
    void onItemClickCity(final int position) {
        // A tap made before the auto-hide has run cancels it.
        if (autoHide) {
            handler.removeCallbacks(hideRunnable);
        }
        cityAdapter.setAllChecked(cityList, false);
        cityList.get(position).setIsCheck(true);
        cityAdapter.setData(cityList);

        CityModel selectedCity = cityList.get(position);
        if (selectedCity != null) {
            cityName = selectedCity.getName();
            destId = selectedCity.getId();
        } else {
            return;
        }
        // During an animation the tapped city is still stored in cityName and destId, but no move
        // or load starts.
        if (canToggle) {
            canToggle = false;
        } else {
            return;
        }
        // When the move ends, the state flips with the city name and page 1 of that city's
        // projects is requested.
        showPanel(mRlLayout, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setPanelState(panelOpen, cityName);
                pageNo = 1;
                loadProjects(destId, 1);
            }
        });
        if(mLvCity != null){
        	mLvCity.smoothScrollToPosition(position);
        }
    }
}
