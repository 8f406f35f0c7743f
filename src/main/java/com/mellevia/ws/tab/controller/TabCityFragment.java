/*
 * Shows a city list beside the paged project list of the selected city and keeps the two in step.
 * City data comes first from a JSON string cached in Preferences, then from a network request that
 * rewrites the cache. Each time the cities are rendered, refreshCityList picks a selected city and
 * requests its projects. Project responses pass through appendProjects, which replaces or extends
 * projectList by the page number the server returns, and then showProjects, which switches between
 * the list and the no-result layout and wires pull-to-refresh and load-more. selectedCityId,
 * pageNo and both lists are shared by all of these steps, and setSelectedId lets the host switch
 * city once the fragment is loaded.
 */
package com.mellevia.ws.tab.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.Preferences;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.city.adapter.CityListAdapter;
import com.mellevia.ws.city.util.CityModelComparator;
import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.feature.adapter.ResortAdapter;
import com.mellevia.ws.feature.model.TypePagingEntity;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;

import java.util.Collections;
import java.util.List;

public class TabCityFragment extends TabBaseFragment {

    @Bind(R.id.lv_city_list)
    ListView listViewCity;
    @Bind(R.id.lv_project_list)
    XMoveListView listViewProject;
    @Bind(R.id.rl_no_result)
    RelativeLayout relativeLayoutNoResult;

    private CityListAdapter cityAdapter;
    private ResortAdapter projectAdapter;
    private String selectedCityId;
    /**
     * Sorted in place and carries each city's check flag; null until the cache or the first
     * network response fills it.
     */
    private List<CityModel> cityList;
    /**
     * Holds every page received so far for the selected city; appendProjects replaces it on page 1
     * and extends it on later pages.
     */
    private List<ResortsEntity> projectList;

    private AuthHttpRequest requestHelper;

    //项目列表分页参数
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.tab_city_fragment);
        requestHelper = new AuthHttpRequest(context);
        // Renders cached cities at once when there are any, and always fires a network request
        // afterwards.
        loadCachedCities();
    }

    /**
     * 城市列表缓存
     */
    private void loadCachedCities() {
        String citiesJson = new Preferences(context).getPrefString("PKEY_TAB_CITY_LIST");
        // An empty or missing cache goes straight to the network request, so the list stays blank
        // until the server answers.
        if (!TextUtils.isEmpty(citiesJson)) {
            cityList = GsonUtils.fromJson(citiesJson, new TypeToken<List<CityModel>>() {
            }.getType());
            refreshCityList();
        }
        requestCities();
    }

    private void requestCities() {
        requestHelper.performRequest(Method.GET, WeshareApiUrls.getAvailableScenicUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int requestCode, String content) {
                // Responses that arrive after the fragment has lost its activity, or that have an
                // empty body, are dropped without touching the cache.
                if (getActivity() != null && !TextUtils.isEmpty(content)) {
                    // A list already filled from the cache is kept as it is; the fresh response is
                    // only written to Preferences and so takes effect on the next load from the
                    // cache.
                    if (cityList == null || cityList.isEmpty()) {
                        cityList = GsonUtils.fromJson(content, new TypeToken<List<CityModel>>() {
                        }.getType());
                    }
                    new Preferences(context).setPrefString("PKEY_TAB_CITY_LIST", content);
                    // List and adapter updates run through runOnUiThread rather than directly in
                    // the callback.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshCityList();
                        }
                    });

                }
            }

            // A failure leaves whatever the cache rendered in place.
            @Override
            public void onFailure(int requestCode, String content, ErrorInfo error) {

            }
        });
    }

    private void refreshCityList() {
        // 根据排序规则排序
        Collections.sort(cityList, new CityModelComparator());
        // With no cities and no preset id there is nothing to select. With a preset id the code
        // goes on and still requests that city's projects, even if the list is empty.
        if (cityList.isEmpty() && TextUtils.isEmpty(selectedCityId)) {
            return;
        }

        //设置城市列表界面
        selectedCityId = TextUtils.isEmpty(selectedCityId) ? cityList.get(0).getId() : selectedCityId;
        // Re-marks the check flag on every model so only cities with the matching id are checked.
        // The result is -1 when the id is not in the list, and then no scroll happens.
        final int selectedPos = markSelectedCity(cityList, selectedCityId);
        if (cityAdapter == null) {
            cityAdapter = new CityListAdapter(context, cityList);
            listViewCity.setAdapter(cityAdapter);
        } else {
            cityAdapter.setData(cityList);
        }
        if (selectedPos >= 0) {
            // The scroll is posted so it runs after the list has taken the new adapter data.
            listViewCity.post(new Runnable() {
                @Override
                public void run() {
                    listViewCity.smoothScrollToPosition(selectedPos);
                }
            });
        }

        //请求项目列表界面
        requestProjects(selectedCityId, pageNo, pageSize);
    }

    private void showProjects(final TypePagingEntity entity) {
        // A null entity shows a toast and returns before pageNo or the list changes.
        if (entity == null) {
            ToastUtils.show(context, "服务器数据异常！");
            return;
        }

        // Must run before the visibility check below, because it is what updates pageNo and
        // projectList from this response.
        appendProjects(entity);

        if (projectList == null || projectList.size() == 0) {
            relativeLayoutNoResult.setVisibility(View.VISIBLE);
            listViewProject.setVisibility(View.GONE);
        } else {
            listViewProject.setVisibility(View.VISIBLE);
            relativeLayoutNoResult.setVisibility(View.GONE);
            if (projectAdapter == null) {
                projectAdapter = new ResortAdapter(context, projectList);
                listViewProject.setAdapter(projectAdapter);
            } else {
                projectAdapter.updateList(projectList);
            }
            // Load-more stays enabled while pages remain: pageNo 2 with totalPage 3 enables it,
            // and pageNo 3 disables it.
            if (pageNo < entity.getTotalPage()) {
                listViewProject.setPullLoadEnable(true);
            } else {
                listViewProject.setPullLoadEnable(false);
            }
        }

        // The listener is replaced on each response, so onLoadMore compares against the totalPage
        // of the latest entity; it is set even when the list is empty.
        listViewProject.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page one, so appendProjects then replaces the list instead
                // of appending to it.
                pageNo = 1;
                requestProjects(selectedCityId, pageNo, pageSize);
            }

            @Override
            public void onLoadMore() {
                if (pageNo < entity.getTotalPage()) {
                    // pageNo itself is not advanced here; it moves only when appendProjects reads
                    // the page number back from the response.
                    int pageNumber = pageNo + 1;
                    requestProjects(selectedCityId, pageNumber, pageSize);
                }
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so callers choose the page without
     * changing pageNo until a response arrives.
     */
    private void requestProjects(String selectedCityId, int pageNo, int pageSize) {
        requestHelper.performRequest(Method.GET, WeshareApiUrls.getResortsByScenicUrl(selectedCityId, pageNo, pageSize), new RequestListener2() {
            @Override
            public void onSuccess(int requestCode, String content) {
                if (getActivity() != null) {
                    final TypePagingEntity result = GsonUtils.fromJson(content, TypePagingEntity.class);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both indicators are stopped, whichever kind of load triggered the
                            // request.
                            listViewProject.stopLoadMore();
                            listViewProject.stopRefresh();

                            showProjects(result);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int requestCode, String content, ErrorInfo error) {
                // A failed page leaves pageNo and projectList as they were, so a later load-more
                // asks for the same page again.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listViewProject.stopLoadMore();
                            listViewProject.stopRefresh();
                        }
                    });
                }
            }
        });
    }

    private void appendProjects(final TypePagingEntity entity) {
        pageNo = entity.getPageNo();
        // Page 1, or having no list yet, replaces the list, as when switching city. Any other page
        // appends, so page 2 after page 1 gives up to 20 items with pageSize 10.
        if (projectList == null || pageNo == 1) {
            projectList = entity.getResult();
        } else {
            projectList.addAll(entity.getResult());
        }
    }

    @OnItemClick(R.id.lv_city_list)
    void onItemClickCity(int pos) {
        // Clears every check flag before setting the tapped one, then pushes the list back to the
        // adapter.
        cityAdapter.setAllChecked(cityList, false);
        cityList.get(pos).setIsCheck(true);
        cityAdapter.setData(cityList);

        // The city id is taken by the tapped position in the sorted list, which is the order the
        // adapter shows.
        selectedCityId = cityList.get(pos).getId();
        // 滚动到选中的城市
        if (listViewCity != null) {
            listViewCity.smoothScrollToPosition(pos);
        }

        //请求项目列表
        requestProjects(selectedCityId, 1, pageSize);
    }

    @OnItemClick(R.id.lv_project_list)
    void onItemClickProject(int pos) {
        Bundle bundle = new Bundle();
        if (projectList != null) {
            // The list position is one ahead of the projectList index, so position 1 opens the
            // first project; its id goes to HouseDetailActivity under "param".
            ResortsEntity resortsEntity = projectList.get(pos - 1);
            if (resortsEntity != null) {
                bundle.putString("param", resortsEntity.getId());
                ActivityUtils.startNewActivity(context, HouseDetailActivity.class, bundle);
            }
        }
    }

    /**
     * 设置选中城市
     *
     * @return 当前选中的项
     */
    public int markSelectedCity(List<CityModel> cityList, String selectedId) {
        // Checks each model whose id equals selectedId, unchecks the rest and returns the last
        // matching index. With a null or empty id every model is unchecked and -1 is returned. For
        // ids [a, b, c] and "b" it returns 1.
        int pos = -1;
        if (cityList != null) {
            for (int i = 0; i < cityList.size(); ++i) {
                CityModel model = cityList.get(i);
                if (TextUtils.isEmpty(selectedId)) {
                    model.setIsCheck(false);
                } else if (selectedId.equals(model.getId())) {
                    model.setIsCheck(true);
                    pos = i;
                } else {
                    model.setIsCheck(false);
                }
            }
        }
        return pos;
    }

    @Override
    public void setSelectedId(String extras) {
        // Resetting pageNo makes the next request fetch page one of the new city.
        pageNo = 1;
        selectedCityId = extras;
        // Before the fragment is loaded only the id is stored; refreshCityList later uses it in
        // place of the first city.
        if (isLoad) {
            if (cityList == null) {
                // With no list yet, the cache-and-network path renders the cities and then
                // requests projects for the stored id.
                loadCachedCities();
            } else {
                // With a list, the selection is redone on the existing models without re-sorting
                // or re-fetching the cities.
                int position = markSelectedCity(cityList, selectedCityId);
                cityAdapter.setData(cityList);
                if (position >= 0) {
                    listViewCity.smoothScrollToPosition(position);
                }

                //请求项目列表
                requestProjects(selectedCityId, pageNo, pageSize);
            }
        }
    }
}
