/*
 * Search screen where the user picks a hot city, a feature or type tag, or a past keyword, or
 * types a new keyword. onCreateProxy inflates the layout and calls loadData, which pre-fills the
 * editor from the intent and fetches guide data. The success callback stores the scenic cities,
 * features and types, then refreshViews builds the city grid, tag meshes, history list and editor
 * listener on the UI thread. Keyword searches update searchHistory, persist it to preferences and
 * open SearchResultActivity. City and tag picks broadcast AKEY_CHANGE_TAB with a tab index and an
 * extra, and selections then finish this activity.
 */
package com.mellevia.ws.city.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.Method;
import com.core.common.request.RequestListener;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.Preferences;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.city.adapter.HotCityAdapter;
import com.mellevia.ws.city.adapter.SearchHistoryAdapter;
import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.city.model.SearchEntity;
import com.mellevia.ws.city.view.MeshTitleView;
import com.mellevia.ws.feature.model.TypeEntity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.home.model.FeaturesEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.widget.MyGridView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchActivity extends WBaseActivity {

    /**
     * These six view fields are filled by the view binder when the layout is bound.
     */
    @Bind(R.id.mtv_search_feature)
    MeshTitleView meshTitleViewFeature;
    @Bind(R.id.mtv_search_type)
    MeshTitleView meshTitleViewType;
    @Bind(R.id.llflv_search_history)
    LinearLayoutForListView listViewHistory;
    @Bind(R.id.mtv_grid_view)
    MyGridView gridViewCity;
    @Bind(R.id.rl_search_history)
    RelativeLayout relativeLayoutSearchHistory;
    @Bind(R.id.et_search)
    EditText editTextSearch;

    /**
     * Holds the grid contents from buildCityList; the grid's click listener indexes this list by
     * position, so it must match the adapter's list.
     */
    private List<CityModel> topCities;
    /**
     * Built in setupMeshTitles with one item per entry of features, in the same order, so a
     * clicked position also indexes features.
     */
    private List<MeshTitleView.MeshItem> featureItems;
    /**
     * Raw feature list from the guide response; the feature click listener reads getFeature from
     * it by position.
     */
    private List<FeaturesEntity> features;
    /**
     * Built with one item per entry of types, in order, so click positions also index types.
     */
    private List<MeshTitleView.MeshItem> typeItems;
    /**
     * Raw type list from the guide response; the type click listener reads getType from it by
     * position.
     */
    private List<TypeEntity> types;
    /**
     * Full scenic city list from the response; it is the source for the grid and is passed whole
     * to CitySelectActivity when 更多 is tapped.
     */
    private List<CityModel> scenicCities;

    /**
     * Full history list in stored order, with each new or reused keyword appended at the end;
     * saveHistory writes this list as it is.
     */
    private List<String> searchHistory;
    String searchText;

    /**
     * searchHistory must exist before loadData runs, because the response path reaches
     * loadHistory, which appends the stored entries into it.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.city_search_activity);
        searchHistory = new ArrayList<String>();
        loadData();
    }

    /**
     * 请求网络获取数据
     */
    private void loadData() {
        // SearchResultActivity sends its current keyword under IKEY_SEARCH_TEXT_RESULT, so the
        // editor opens with that keyword ready to edit.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String text = bundle.getString("IKEY_SEARCH_TEXT_RESULT");
            editTextSearch.setText(text);
        }
        AuthHttpRequest authHttpRequest = new AuthHttpRequest(this);
        authHttpRequest.performRequest(Method.GET, WeshareApiUrls.getSearchGuideUrl(), new RequestListener() {
            @Override
            public void onSuccess(final int code, final String content) {
                // gridViewCity is null once the binder's unbind has run; the response is then
                // dropped instead of touching released views.
                if (gridViewCity == null)
                    return;
                // An empty or unparsable body leaves the three lists as they were (null on the
                // first load), but refreshViews still runs, so the history list and editor
                // listener are still set up.
                if (!TextUtils.isEmpty(content)) {
                    SearchEntity entity = GsonUtils.fromJson(content, SearchEntity.class);
                    if (entity != null) {
                        scenicCities = entity.getScenics();
                        features = entity.getFeatures();
                        types = entity.getTypes();
                    }
                }
                // The views are updated through runOnUiThread because the request callback may
                // arrive off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshViews();
                    }
                });
            }

            // On failure nothing runs, so refreshViews is never called and neither the history
            // list nor the editor action listener is set up.
            @Override
            public void onFailure(final int code, final String content) {

            }
        });
    }

    /**
     * 刷新view界面
     */
    private void refreshViews() {
        // 设置城市
        setupCityGrid();
        // 设置特色
        setupMeshTitles();
        // 设置历史
        setupHistory();
        // 设置搜索编辑框
        setupSearchEditor();
    }

    /**
     * 设置城市
     */
    private void setupCityGrid() {
        topCities = buildCityList();// 返回最多8项的列表，最后一项为“更多”
        // buildCityList returns null when there are no scenic cities, and then no adapter or
        // listener is set.
        if (topCities != null && !topCities.isEmpty() && gridViewCity != null) {
            gridViewCity.setAdapter(new HotCityAdapter(this, topCities));
            gridViewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if ("更多".equals(topCities.get(position).getName())) {//如果是“更多”，则跳到区域选择页面
                        Bundle bundle = new Bundle();
                        // Passes the full scenicCities list, not the truncated topCities. The cast
                        // requires that list to be an ArrayList of Parcelable elements.
                        bundle.putParcelableArrayList("IKEY_SEARCH_CITY_LIST",
                                (ArrayList<? extends Parcelable>) scenicCities);
                        ActivityUtils.startNewActivity(context, CitySelectActivity.class, bundle);
                    } else {
                        // Broadcasts tab index 1 with the tapped city's id as the extra.
                        Intent it = new Intent("AKEY_CHANGE_TAB");
                        it.putExtra("IKEY_TAB_INDEX", 1);
                        it.putExtra("IKEY_TAB_EXTRAS", topCities.get(position).getId());
                        sendBroadcast(it);
                    }
                    // Runs after both branches, so the screen closes whether a city or 更多 was
                    // picked.
                    finish();
                }
            });
        }
    }

    /**
     * 设置历史
     */
    private void setupHistory() {
        // loadHistory also refills searchHistory from preferences. history is a reversed copy
        // capped at ten entries and used only for display, while searchHistory keeps the full
        // stored order.
        final List<String> history = loadHistory();
        // 设置历史
        if (history != null && !history.isEmpty()) {
            listViewHistory.setVisibility(View.VISIBLE);
            relativeLayoutSearchHistory.setVisibility(View.VISIBLE);
            listViewHistory.setAdapter(new SearchHistoryAdapter(this, history));
            listViewHistory.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
                @Override //历史记录
                public void onItemClick(View view, Object data, int position) {
                    // Positions index the reversed display list, not searchHistory, so the text
                    // itself is used to update searchHistory.
                    String text = history.get(position);
                    if (!TextUtils.isEmpty(text)) {
                        // Moves the tapped entry to the end: removeFromHistory drops it and the next
                        // line appends it again.
                        searchHistory = removeFromHistory(searchHistory, text);
                        searchHistory.add(text);
                        // Saved before leaving, so on the next visit this keyword is the first one
                        // shown.
                        saveHistory();
                        Bundle bundle = new Bundle();
                        bundle.putString("IKEY_SEARCH_RESULT_KEYWORD", text);
                        ActivityUtils.startNewActivity(context, SearchResultActivity.class, bundle);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 设置搜索输入框
     */
    private void setupSearchEditor() {
        if (editTextSearch != null) {
            editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the IME search action with non-blank input starts a search. Any other
                    // action, or blank input, returns false and leaves the event to the editor.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Trimming makes "  beach " search and store as "beach", and makes
                        // all-space input count as empty.
                        String keyword = editTextSearch.getText().toString().trim();
                        if (!TextUtils.isEmpty(keyword)) {
                            // Same move-to-end as a history tap: an existing "beach" entry is
                            // removed and appended again, so it appears first in the history next
                            // time.
                            searchHistory = removeFromHistory(searchHistory, keyword);
                            searchHistory.add(keyword);
                            saveHistory();
                            Bundle bundle = new Bundle();
                            bundle.putString("IKEY_SEARCH_RESULT_KEYWORD", keyword);
                            ActivityUtils.startNewActivity(context, SearchResultActivity.class, bundle);
                            finish();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 构建城市列表，末尾追加“更多”
     */
    private List<CityModel> buildCityList() {
        // Stays null when scenicCities is null or empty, which setupCityGrid checks for.
        List<CityModel> result = null;
        List<CityModel> cities = scenicCities;
        if (cities != null && !cities.isEmpty()) {//网络返回数据有城市列表
            // With 8 or more cities only the first 7 are kept, so the list with 更多 has 8 items.
            // For example, 12 cities give 7 plus 更多, and 5 cities give 5 plus 更多.
            if (cities.size() >= 8) {
                result = new ArrayList<CityModel>();
                for (int i = 0; i < 7; i++) {
                    result.add(cities.get(i));
                }
            } else
                result = new ArrayList<CityModel>(cities);
            // Entry that setupCityGrid's click listener recognizes by its name 更多.
            result.add(new CityModel("-1", "更多", "", Integer.MAX_VALUE, false));
        }
        return result;
    }

    /**
     * 设置特色标签
     */
    private void setupMeshTitles() {
        // Everything below depends on meshTitleViewFeature being bound; meshTitleViewType is used
        // without a separate check.
        if (meshTitleViewFeature != null) {
            featureItems = new ArrayList<MeshTitleView.MeshItem>();
            // Feature display names are added in list order so that positions line up with
            // features.
            if (features != null)
            for (FeaturesEntity feature : features) {
                featureItems.add(new MeshTitleView.MeshItem(feature.getDisplayName(), false));
            }
            typeItems = new ArrayList<MeshTitleView.MeshItem>();
            if (types != null)
            for (TypeEntity type : types) {
                typeItems.add(new MeshTitleView.MeshItem(type.getDisplayName(), false));
            }
            // An empty list leaves that mesh view without a new adapter, but its click listener
            // below is still attached.
            if (featureItems != null && !featureItems.isEmpty()) {
                meshTitleViewFeature.setAdapter(featureItems);
            }
            if (typeItems != null && !typeItems.isEmpty()) {
                meshTitleViewType.setAdapter(typeItems);
            }
            meshTitleViewFeature.setOnItemClickListener(new PairClickListener() {

                @Override
                public void onPairClick(View view1, View view2, int position) {
                    Intent it = new Intent("AKEY_CHANGE_TAB");
                    it.putExtra("IKEY_TAB_INDEX", 2);
                    // Tab index 2 carries the feature's getFeature value; the type listener below
                    // uses index 3 with getType.
                    it.putExtra("IKEY_TAB_EXTRAS", features.get(position).getFeature());
                    sendBroadcast(it);
                    finish();
                }
            });
            meshTitleViewType.setOnItemClickListener(new PairClickListener() {
                @Override
                public void onPairClick(View view1, View view2, int position) {
                    Intent it = new Intent("AKEY_CHANGE_TAB");
                    it.putExtra("IKEY_TAB_INDEX", 3);
                    it.putExtra("IKEY_TAB_EXTRAS", types.get(position).getType());
                    sendBroadcast(it);
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.tv_search_clear_history, R.id.tv_cancel})
    void onClick(View v) {
        switch (v.getId()) {
            // Clearing hides both history views, empties searchHistory and writes the empty list
            // to preferences.
            case R.id.tv_search_clear_history:// 清除历史纪录
                listViewHistory.setVisibility(View.GONE);
                relativeLayoutSearchHistory.setVisibility(View.GONE);
                searchHistory.clear();
                saveHistory();
                break;
            case R.id.tv_cancel:// 取消按钮
                // Cancel just closes the screen without saving anything.
                finish();
                break;
        }
    }

    /**
     * 加载历史搜索数据
     */
    private List<String> loadHistory() {
        // Stays null when nothing is stored, and setupHistory treats that like an empty history.
        List<String> history = null;
        List<String> stored = new Preferences(this)
                .getPrefStringList("PKEY_SEARCH_HISTORY");
        if (stored != null) {
            // Appends into searchHistory, which onCreateProxy created empty, so afterwards it
            // mirrors the stored list.
            for (String entry : stored) {
                searchHistory.add(entry);
            }
            // Shows at most the last ten stored entries, reversed: stored [a, b, c] is shown as
            // [c, b, a]; with twelve stored, indices 11 down to 2.
            int shownCount = stored.size() <= 10 ? stored.size() : 10;
            history = new ArrayList<String>();
            for (int i = stored.size() - 1; i >= stored.size() - shownCount; i--) {
                history.add(stored.get(i));
            }
        }
        return history;
    }

    /**
     * 保存历史
     */
    private void saveHistory() {
        // Writes the whole list, including the entries older than the ten shown.
        new Preferences(this).setPrefStringList("PKEY_SEARCH_HISTORY", searchHistory);
    }

    /**
     * 从历史搜索中移除关键字并去重
     */
    public static List<String> removeFromHistory(List<String> history, String text) {
        // Each match found while scanning is removed with remove(Object), which drops the first
        // equal element. A LinkedHashSet then drops repeats while keeping first-seen order, and
        // the list is changed in place and returned. Example: [a, b, a, c] with text c gives [a,
        // b, a] after the loop and [a, b] after de-duplication. text must not be null.
        for (int i = 0; i < history.size(); i++) {
            if (text.equals(history.get(i))) {
                history.remove(text);
            }
        }
        Set<String> unique = new LinkedHashSet<String>();
        unique.addAll(history);
        history.clear();
        history.addAll(unique);
        return history;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses, including when a selection starts
        // another activity.
        if (editTextSearch != null)
            KeyboardUtils.hideSoftInput(editTextSearch, this);
    }
}
