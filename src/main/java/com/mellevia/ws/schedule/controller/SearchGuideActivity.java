/*
 * Search entry screen. It prefills a search box from an optional keyword extra, shows the saved
 * history of recent keywords, and fetches hot destinations over the network to show the first
 * eight in a grid. Every way to search (the keyboard search action, a history row or a hot
 * destination) ends in startSearch, which moves the keyword to the front of the stored history,
 * opens the result screen and closes this one. The history list field is loaded from preferences
 * during setup and is then shared by the history rows, startSearch and the clear action.
 */
package com.mellevia.ws.schedule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.Preferences;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.city.adapter.SearchHistoryAdapter;
import com.mellevia.ws.city.view.MeshTitleView;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.model.schedule.DestListEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.PairClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索指南
 *
 */
public class SearchGuideActivity extends WBaseActivity {

    /**
     * 热门搜索：最多显示8个的网格布局
     */
    @Bind(R.id.mtv_popular_destination)
    MeshTitleView meshPopularDestination;

    /**
     * 搜索历史：用list实现
     */
    @Bind(R.id.llflv_search_history)
    LinearLayoutForListView listViewHistory;

    @Bind(R.id.rl_search_history)
    RelativeLayout searchHistoryView;

    /**
     * 搜索框
     */
    @Bind(R.id.et_search)
    EditText editTextSearch;

    private List<MeshTitleView.MeshItem> popularDestinationItems;

    /**
     * Replaced by the parsed response. The grid click handler indexes into this list, so it must
     * stay in the same order as the items built from it.
     */
    private List<DestEntity> hotDestinations = new ArrayList<DestEntity>();

    /**
     * Replaced by the list read from preferences during setup, so the same object is both shown as
     * history rows and edited by startSearch and the clear action.
     */
    private List<String> searchHistory = new ArrayList<String>(10);

    DestListEntity destListEntity;

    @Override
    public void onCreateProxy(Bundle bundle) {
        // Layout is set and views prepared before the request, since its callback writes into the
        // popular-destination grid.
        setContentView(R.layout.activity_search_guide);
        initViews();
        requestHotDestinations();
    }

    private void initViews() {
        Bundle arguments = getIntent().getExtras();
        String keyword = null;
        if (arguments != null) {
            keyword = arguments.getString("IKEY_SEARCH_GUIDE_KEYWORD");
        }
        editTextSearch.setText(StringUtils.getValue(keyword));
        editTextSearch.setFocusable(true);
        KeyboardUtils.showSoftInput(editTextSearch, context);
        if (!TextUtils.isEmpty(keyword)) {
            editTextSearch.setSelection(keyword.length());
        }

        meshPopularDestination.setMoreOnClicktListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle destinationArguments = new Bundle();
                destinationArguments.putString("IKEY_HOLIDAY_TYPE", "WESHARE");
                destinationArguments.putBoolean("IKEY_IS_SEARCH_GUIDE", true);
                ActivityUtils.startNewActivity(context,
                        SelectDestinationActivity.class, destinationArguments);
                // This screen closes once the destination picker opens, so it is not left behind
                // the picker.
                finish();
            }
        });

        initSearchViews();
    }

    /**
     * 获取热门目的地
     */
    private void requestHotDestinations() {
        this.requestManager.performRequest(Method.GET, WeshareApiUrls.getDestsPageTypeUrl(),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int status, String result) {
                        // Parsing happens in the callback itself; only the field update and grid
                        // refresh are posted to the UI thread. A null parse result leaves the grid
                        // untouched, and failures are ignored.
                        destListEntity = GsonUtils.fromJson(result, DestListEntity.class);

                        if (destListEntity != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hotDestinations = destListEntity.getHotDests();
                                    showHotDestinations();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int status, String result, ErrorInfo errorInfo) {
                    }
                });
    }

    private void initSearchViews() {
        //历史搜索记录
        showSearchHistory();

        //搜索输入框
        initSearchEditor();
    }

    /**
     * 提取热门目的地的数据，并显示在MeshTitleView中
     */
    private void showHotDestinations() {
        //热门搜索
        if (meshPopularDestination != null) {
            popularDestinationItems = new ArrayList<MeshTitleView.MeshItem>();
            // Copies names in order and stops after index 7, so at most eight items appear; e.g.
            // 12 hot destinations give grid positions 0 to 7, matching hotDestinations 0 to 7.
            for (int i = 0; i < hotDestinations.size(); i++) {
                //只显示8个
                if (i < 8) {
                    popularDestinationItems.add(new MeshTitleView.MeshItem(hotDestinations.get(i).getName(),
                            false));
                } else {
                    break;
                }
            }
            if (popularDestinationItems != null && !popularDestinationItems.isEmpty()) {
                meshPopularDestination.setAdapter(popularDestinationItems);
            }
            // The grid position is used directly as an index into hotDestinations, which holds
            // because the items were built from the head of that list.
            meshPopularDestination.setOnItemClickListener(new PairClickListener() {
                @Override
                public void onPairClick(View item1, View item2, int pos) {
                    String destinationName = hotDestinations.get(pos).getName();
                    startSearch(destinationName);
                }
            });
        }
    }

    /**
     * 读取历史搜索记录，并显示在linearlayout中
     */
    private void showSearchHistory() {
        // With no saved history the method returns before making the history views visible or
        // attaching an adapter and listener.
        final List<String> history = loadSearchHistory();
        if (history.isEmpty() || history.size() == 0) {
            return;
        }
        searchHistoryView.setVisibility(View.VISIBLE);
        listViewHistory.setVisibility(View.VISIBLE);
        listViewHistory.setAdapter(new SearchHistoryAdapter(this, history));
        listViewHistory.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // history is the same list as searchHistory, so the tapped row's keyword is read
                // from it by position.
                String keyword = history.get(position);
                startSearch(keyword);
            }
        });
    }

    /**
     * 对键盘不同键添加对应的操作
     */
    private void initSearchEditor() {
        if (editTextSearch != null) {
            editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the search action with non-blank trimmed text is consumed; other
                    // actions, or blank text, return false and are left to the default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String keyword = editTextSearch.getText().toString().trim();
                        if (!TextUtils.isEmpty(keyword)) {
                            startSearch(keyword);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    @OnClick({R.id.tv_search_clear_history, R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search_clear_history:
                // Clearing hides both history views, empties the shared list and writes the empty
                // list back, so the history stays cleared the next time the screen opens.
                listViewHistory.setVisibility(View.GONE);
                searchHistoryView.setVisibility(View.GONE);
                searchHistory.clear();
                saveSearchHistory();
                break;
            default:
                break;
        }
    }

    /**
     * 读取历史记录，最近一条最上方的历史记录
     *
     * @return List<String>
     */

    private List<String> loadSearchHistory() {
        // Replaces the field with whatever list Preferences returns under this key; the rest of
        // the class works on that object.
        searchHistory = new Preferences(this).getPrefStringList("PKEY_SEARCH_HISTORY");
        return searchHistory;
    }

    /**
     * 把搜索记录进行保存
     */

    private void saveSearchHistory() {
        new Preferences(this).setPrefStringList("PKEY_SEARCH_HISTORY", searchHistory);
    }


    /**
     * 跳转到结果列表页
     *
     * @param keyword 搜索关键字
     */
    private void startSearch(String keyword) {

        // An empty keyword does nothing, so the screen stays open.
        if (!TextUtils.isEmpty(keyword)) {
            searchHistory.remove(keyword);
            // Removing first keeps a single copy and moves it to the front; e.g. history [a, b, c]
            // searched with b becomes [b, a, c], and a new keyword d gives [d, a, b, c].
            searchHistory.add(0, keyword);
            if (searchHistory.size() > 10) {
                for (int i = 10; i < searchHistory.size(); i++) {
                    searchHistory.remove(i);
                }
            }
            // Saved before leaving, since finish closes this screen right after the result screen
            // starts.
            saveSearchHistory();

            //跳转到新的搜索结果列表页
            Bundle productArguments = new Bundle();
            // The keyword travels under the AppKeys.selfReference key, the same key
            // SearchResultActivity reads its keyword from.
            productArguments.putString(AppKeys.selfReference, keyword);
            ActivityUtils.startNewActivity(context,
                    SearchResultV3Activity.class,
                    productArguments,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard opened in initViews whenever the screen pauses, including when it
        // finishes after a search.
        if (editTextSearch != null) {
            KeyboardUtils.hideSoftInput(editTextSearch, this);
        }
    }
}
