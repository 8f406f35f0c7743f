/*
 * Shows a horizontal strip of sort entries and, under it, a paged pull-to-refresh list of resorts
 * for the selected entry. The "IKEY_TAB_TYPE" argument decides whether the entries are features or
 * types. On creation the strip is drawn from JSON cached in preferences, fresh sort data is
 * requested, and a broadcast receiver is registered. When sort data arrives, applyDataTask picks
 * the first entry, or an id given through setFeatureFilter or setTypeFilter, and calls loadPage.
 * Each page reply is parsed into pagingEntity, and finishLoadTask, posted on the handler, merges
 * it into resortList. The flows share selectedValue, pageNumber, loadAllowed and needsRebuild.
 */
package com.mellevia.ws.feature.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.feature.adapter.FeatureSortAdapter;
import com.mellevia.ws.feature.adapter.ResortAdapter;
import com.mellevia.ws.feature.adapter.TypeSortAdapter;
import com.mellevia.ws.feature.model.FeatureTabEntity;
import com.mellevia.ws.feature.model.TypeEntity;
import com.mellevia.ws.feature.model.TypePagingEntity;
import com.mellevia.ws.feature.model.TypeTabEntity;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.home.model.FeaturesEntity;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

public class FeatureTypeFragment extends BaseFragment {

    @Bind(R.id.hv_feature_type_fragment_head)
    HeadView headView;
    @Bind(R.id.hlv_feature_sort)
    ScrollHorizontalListView featureSortView;
    @Bind(R.id.lv_tab_feature)
    XMoveListView listView;
    @Bind(R.id.rl_no_result)
    RelativeLayout noResultView;
    @Bind(R.id.tv_no_result)
    TextView textViewNoResult;
    /**
     * "IKEY_FEATURE" selects feature mode. Any other value, including null, selects type mode.
     */
    private String tabType;
    /**
     * This is 1-based and holds the last page requested; a refresh sets it to 1 once its page
     * arrives.
     */
    private int pageNumber = 1;// 当前页码
    /**
     * Refresh and load-more clear this once they issue a request, and skip while it is false. It
     * becomes true again 1500 ms after a page succeeds or fails.
     */
    private boolean loadAllowed = true;// 是否允许加载
    private AuthHttpRequest requester;//网络请求器
    private CommonBaseAdapter sortAdapter;//适配器
    private FeatureTabEntity featureTab;//特色模型实体
    private TypeTabEntity typeTab;//类型模型实体
    /**
     * Holds the last parsed page. onLoadMore and finishLoadTask read the total page count from it.
     */
    private TypePagingEntity pagingEntity;//分页实体
    /**
     * Network callbacks post applyDataTask and finishLoadTask through it, and onDestroy removes
     * those pending tasks. The 1500 ms delayed tasks use their own Handler instances, so that
     * removal does not reach them.
     */
    private Handler handler;//数据源处理事件

    /**
     * The feature or type string whose resorts are listed. Page replies for any other value are
     * discarded.
     */
    private String selectedValue;
    /**
     * Set from outside through setFeatureFilter. When non-empty it is selected in place of the
     * first entry once the list exists.
     */
    String featureId;//特色
    List<FeaturesEntity> featureList;//特色排序List
    String typeId;//类型
    List<TypeEntity> typeList;//类型排序List
    List<ResortsEntity> resortList;//场地list
    ResortAdapter resortAdapter;//场地适配器

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.tab_feature_and_type_old_fragment);
        // initFragment creates requester, which requestSortData uses, so the order of these calls
        // matters.
        initFragment();
        requestSortData();
        registerCollectReceiver();
    }


    BroadcastReceiver collectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("AKEY_COLLECT".equals(action)) {
                // If true, only the existing rows are redrawn. If false, the list is requested
                // again from page 1 for the selected value.
                boolean refreshUi = intent.getBooleanExtra("AKEY_REFRSH_UI", false);
                if (refreshUi) {
                    if (resortAdapter != null) resortAdapter.notifyDataSetChanged();
                } else {
                    // loadPage is called with page 1, so its reply replaces resortList instead of
                    // appending to it.
                    pageNumber = 1;
                    loadPage(selectedValue, pageNumber);
                }
            }
        }
    };

    public void registerCollectReceiver() {
        IntentFilter entryFilter = new IntentFilter("AKEY_COLLECT");
        // Registered on the host activity. onDestroy unregisters the same receiver.
        getActivity().registerReceiver(collectReceiver, entryFilter);
    }

    private boolean isFeatureTab = false;

    private void initFragment() {
        //获取fragment加载类型
        tabType = getArguments().getString("IKEY_TAB_TYPE");
        if ("IKEY_FEATURE".equals(tabType)) {
            isFeatureTab = true;
        } else {
            isFeatureTab = false;
        }
        //设置标题
        int titleId = isFeatureTab ? R.string.tab_feature : R.string.tab_type;
        headView.setTitle(titleId);

        handler = new Handler();

        //设置场地列表监听
        listView.setXListViewListener(new XMoveListView.IXListViewListener() {
            //刷新场地列表
            @Override
            public void onRefresh() {
                if (loadAllowed) {
                    // pageNumber is left alone here. The reply sets it to 1.
                    loadPage(selectedValue, 1);
                    loadAllowed = false;
                }
            }

            //加载新的内容
            @Override
            public void onLoadMore() {
                // The page is advanced before the reply arrives. For example, with pageNumber 2
                // and totalPage 3 it becomes 3 and page 3 is requested. With pageNumber 3 nothing
                // happens.
                if (pageNumber < pagingEntity.getTotalPage() && loadAllowed) {
                    ++pageNumber;
                    LogManager.e("page=" + pageNumber);
                    loadPage(selectedValue, pageNumber);
                    loadAllowed = false;
                }
            }
        });
        listView.setPullRefreshEnable(true);
        // Load-more stays off until finishLoadTask learns that more pages exist.
        listView.setPullLoadEnable(false);
        requester = new AuthHttpRequest(context);
        String featureCache = mPreferences.getPrefString("PKEY_FEATURE_CACHE");
        String typeCache = mPreferences.getPrefString("PKEY_TYPE_CACHE");
        //缓存特色
        if (isFeatureTab && featureCache != null) {
            mPreferences.setPrefString("PKEY_FEATURE_CACHE", featureCache);
            featureTab = GsonUtils.fromJson(featureCache, FeatureTabEntity.class);
            featureList = featureTab.getFeatures();
            setupFeatureSort();
        }
        //缓存类型
        if (!isFeatureTab && typeCache != null) {
            mPreferences.setPrefString("PKEY_TYPE_CACHE", typeCache);
            typeTab = GsonUtils.fromJson(typeCache, TypeTabEntity.class);
            typeList = typeTab.getTypes();
            setupTypeSort();
        }
    }

    //加载排序Sort数据
    public void requestSortData() {
        // Both URL builders are called with an empty string.
        String url = isFeatureTab ? ApiUrls.getFeatureTypeInitUrl("") : ApiUrls.getResortTypeInitUrl("");
        requester.performRequest(Method.GET, url, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String result) {
                // If the views are already unbound, the reply is ignored and nothing is cached.
                if (featureSortView != null) {
                    if (isFeatureTab) {
                        // The raw reply is saved, so the next initFragment can draw the strip from
                        // it.
                        mPreferences.setPrefString("PKEY_FEATURE_CACHE", result);
                        featureTab = GsonUtils.fromJson(result, FeatureTabEntity.class);
                        featureList = featureTab.getFeatures();
                    } else {
                        mPreferences.setPrefString("PKEY_TYPE_CACHE", result);
                        typeTab = GsonUtils.fromJson(result, TypeTabEntity.class);
                        typeList = typeTab.getTypes();
                    }
                    // Parsing happens in the callback. All view work is deferred to the handler.
                    handler.post(applyDataTask);
                }
            }

            @Override
            public void onFailure(int statusCode, String error, ErrorInfo errorInfo) {
                ToastUtils.show(context, error);
            }
        });
    }

    private Runnable applyDataTask = new Runnable() {
        @Override
        public void run() {
            // selectedValue defaults to the first entry's value. This default is used only when no
            // id was requested.
            if (isFeatureTab) {//如果是特色sort
                setupFeatureSort();
                List<FeaturesEntity> features = featureTab.getFeatures();
                if (features != null && !featureList.isEmpty()) {
                    selectedValue = features.get(0).getFeature();
                }
            } else {//类型sort
                setupTypeSort();
                List<TypeEntity> types = typeTab.getTypes();
                if (types != null && !types.isEmpty()) {
                    selectedValue = typeTab.getTypes().get(0).getType();
                }
            }
            // A requested feature id takes precedence over a type id. selectFeatureById loads a
            // page only if the id matches an entry, so an unknown id leaves the list empty.
            if (!TextUtils.isEmpty(featureId)) {
                selectFeatureById();
            } else if (!TextUtils.isEmpty(typeId)) {
                selectTypeById();
            } else {
                loadPage(selectedValue, 1);
            }
        }
    };

    //加载场地分页数据
    public void loadPage(final String value, final int page) {
        // The URL depends on the tab mode, the value and the page.
        String loadUrl = isFeatureTab ? ApiUrls.getFeatureTypeResortUrl(value, page) : ApiUrls.getResortTypeResortUrl(value, page);
        requester.performRequest(Method.GET, loadUrl, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String result) {
                // A reply for an entry that is no longer selected is dropped.
                if (!TextUtils.equals(value, selectedValue)) return;
                pagingEntity = GsonUtils.fromJson(result, TypePagingEntity.class);
                // On success the requested page becomes the current page, so a refresh reply
                // resets the count to 1.
                pageNumber = page;
                handler.post(finishLoadTask);
            }

            @Override
            public void onFailure(int statusCode, String error, ErrorInfo errorInfo) {
                ToastUtils.show(context, error);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This undoes the advance made by onLoadMore. For example, if it moved
                        // from 2 to 3 and page 3 fails, pageNumber returns to 2 and the next
                        // load-more asks for page 3 again. Failures of page 1 change nothing.
                        if (page > 1 && pageNumber > 1) {
                            --pageNumber;
                        }
                        if (listView != null) {
                            listView.stopLoadMore();
                            listView.stopRefresh();
                        }
                        // This runs inside runOnUiThread, so the new Handler posts to the main
                        // thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAllowed = true;
                                if (listView != null) {
                                    listView.stopLoadMore();
                                    listView.stopRefresh();
                                }
                            }
                        }, 1500);

                    }
                });
            }
        });
    }

    //初始化特色筛选条目
    private void setupFeatureSort() {
        // A new adapter is built on each call, because this runs once for cached data and again
        // for fresh data.
        sortAdapter = new FeatureSortAdapter(context, featureList);
        featureSortView.setAdapter(sortAdapter);
        //默认选中第一个Sort
        if (featureId == null && featureList != null) {
            ((FeatureSortAdapter) sortAdapter).setAllChecked(featureList, false);
            if (!featureList.isEmpty()) {
                featureList.get(0).setChecked(true);
                selectSortItem(0);
            }
        } else {
            selectFeatureById();
        }
        featureSortView.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // This forces showResults to create a new ResortAdapter for the new entry instead
                // of updating the old one.
                needsRebuild = true;
                pageNumber = 1;
                selectedValue = featureList.get(position).getFeature();
                loadPage(selectedValue, pageNumber);
                ((FeatureSortAdapter) sortAdapter).setAllChecked(featureList, false);
                featureList.get(position).setChecked(true);
                featureSortView.refresh();
            }
        });
    }

    //初始化类型筛选条目
    private void setupTypeSort() {
        sortAdapter = new TypeSortAdapter(context, typeList);
        featureSortView.setAdapter(sortAdapter);
        //默认选中第一个Sort
        if (typeId == null && typeList != null) {
            ((TypeSortAdapter) sortAdapter).setAllChecked(typeList, false);
            if (!typeList.isEmpty()) {
                typeList.get(0).setChecked(true);
                selectSortItem(0);
            }
        } else {
            selectTypeById();
        }
        //筛选子项监听
        featureSortView.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                needsRebuild = true;
                pageNumber = 1;
                selectedValue = typeList.get(position).getType();
                loadPage(selectedValue, pageNumber);
                ((TypeSortAdapter) sortAdapter).setAllChecked(typeList, false);
                typeList.get(position).setChecked(true);
                featureSortView.refresh();
            }
        });
    }

    //显示场地数据到Listview
    private void showResults() {
        // A missing result is treated as an empty page.
        List<ResortsEntity> results = pagingEntity.getResult() != null ? pagingEntity.getResult() : new ArrayList<ResortsEntity>();
        // Any page other than page 1 appends to the list. For example, a page 2 reply with 10 rows
        // after 10 rows from page 1 leaves 20 rows. Page 1 replaces the list.
        if (resortList != null && pageNumber != 1) {
            resortList.addAll(results);
        } else {
            resortList = results;
        }
        // An empty list shows the no-result view. The list adapter is left as it was.
        if (resortList.size() == 0) {
            noResultView.setVisibility(View.VISIBLE);
            textViewNoResult.setText("暂无数据");
        } else {
            noResultView.setVisibility(View.GONE);
            if (resortAdapter == null || needsRebuild) {
                needsRebuild = false;
                resortAdapter = new ResortAdapter(context, resortList);
                listView.setAdapter(resortAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // The listener reads the resortList field at click time, so it also sees
                        // rows appended later.
                        bundle.putString("param", resortList.get(position - 1).getId());
                        ActivityUtils.startNewActivity(context, HouseDetailActivity.class, bundle);
                    }
                });
            } else {
                // The adapter is handed the current list, which may have grown by appending.
                resortAdapter.updateList(resortList);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Only tasks posted through this handler are removed here.
            handler.removeCallbacksAndMessages(null);//移除所有task
        }
        // This undoes the registration made in onCreateViewProxy.
        getActivity().unregisterReceiver(collectReceiver);
    }


    //调用本Fragment加载页面时，设置具体筛选某一个List
    public void setFeatureFilter(String feature) {
        this.featureId = feature;
        // isLoad comes from BaseFragment. Before then the id is only stored, and it is applied
        // once sort data arrives through setupFeatureSort or applyDataTask.
        if (super.isLoad && !TextUtils.isEmpty(feature)) {
            selectFeatureById();
        }
    }

    //调用本Fragment加载页面时，设置具体筛选某一个List
    public void setTypeFilter(String type) {
        this.typeId = type;
        if (super.isLoad && !TextUtils.isEmpty(type)) {
            selectTypeById();
        }
    }

    public void selectFeatureById() {
        // If the entries have not arrived yet, nothing happens and featureId stays set for later.
        if (featureList == null || featureList.isEmpty()) return;
        for (int i = 0; i < featureList.size(); i++) {
            String feature = featureList.get(i).getFeature();
            // Every caller reaches this loop only with a non-null featureId. The only path that
            // allows null needs a null list, which returns above.
            if (featureId.equals(feature)) {
                selectedValue = featureId;
                // A match restarts from page 1 and marks the resort adapter for rebuilding. Only
                // the first matching entry is used.
                pageNumber = 1;
                needsRebuild = true;
                loadPage(featureId, pageNumber);
                ((FeatureSortAdapter) sortAdapter).setAllChecked(featureList, false);
                featureList.get(i).setChecked(true);
                selectSortItem(i);
                break;
            }
        }
    }

    public void selectTypeById() {
        // If the entries have not arrived yet, nothing happens and typeId stays set for later.
        if (typeList == null || typeList.isEmpty()) return;
        for (int i = 0; i < typeList.size(); i++) {
            String type = typeList.get(i).getType();
            if (typeId.equals(type)) {
                selectedValue = typeId;
                // A match restarts from page 1 and marks the resort adapter for rebuilding. Only
                // the first matching entry is used.
                pageNumber = 1;
                needsRebuild = true;
                loadPage(typeId, pageNumber);
                ((TypeSortAdapter) sortAdapter).setAllChecked(typeList, false);
                typeList.get(i).setChecked(true);
                selectSortItem(i);
                break;
            }
        }
    }

    //选中指定子项
    public void selectSortItem(int position) {
        // The strip is redrawn so the new checked state shows, and then it is moved to the given
        // position.
        featureSortView.setIsClick(false);
        featureSortView.refresh();
        featureSortView.setSelection(position);
    }


    private Runnable finishLoadTask = new Runnable() {
        @Override
        public void run() {
            if (listView == null) return;
            // For example, pageNumber 3 of 3 turns load-more off, while 1 of 3 turns it on.
            if (pageNumber >= pagingEntity.getTotalPage()) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
            showResults();
            if (listView != null) {
                listView.stopLoadMore();
                listView.stopRefresh();
            }
            //延迟一定时间后重新允许加载
            Handler handler = new Handler();
            // Refresh and load-more stay blocked for 1500 ms after the page is shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAllowed = true;
                    if (listView != null) {
                        listView.stopLoadMore();
                        listView.stopRefresh();
                    }
                }
            }, 1500);
        }
    };

    /**
     * This starts true, so the first non-empty page creates the adapter. Every change of selection
     * sets it again.
     */
    private boolean needsRebuild = true;
}
