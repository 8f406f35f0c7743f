/*
 * Shows paged search results for a keyword passed in the intent, with recommended resorts when the
 * response has them. onCreateProxy inflates the layout and searchKeyword sends the first request.
 * Each response goes through showResults, which calls updatePaging to merge the page into resorts
 * and rebinds the list, and then through showRecommendations. Refresh and load-more call
 * requestResults again, so currentPage and resorts are state shared across responses. Tapping the
 * search bar reopens SearchActivity with the keyword, and item taps open HouseDetailActivity.
 */
package com.mellevia.ws.city.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.city.adapter.ResortSearchAdapter;
import com.mellevia.ws.city.model.KeyWordEntity;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.List;

public class SearchResultActivity extends WBaseActivity {
    @Bind(R.id.sv_scrollView)
    ScrollView scrollView;
    @Bind(R.id.lv_search_result)
    LinearLayoutForListView listViewRecommend;
    @Bind(R.id.xls_list)
    XMoveListView moveListView;
    @Bind(R.id.tv_search)
    TextView textViewSearch;
    @Bind(R.id.tv_search_result_recommend)
    TextView textView;

    /**
     * Recommended resorts from the latest response; the recommendation click listener indexes this
     * list by position.
     */
    private List<ResortsEntity> recommendedResorts;
    /**
     * Results gathered across loaded pages: replaced when page 1 arrives and appended to for later
     * pages.
     */
    private List<ResortsEntity> resorts;

    /**
     * Page number of the last non-empty page merged into resorts, starting at 1; load-more asks
     * for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every request.
     */
    private int pageSize = 10;
    private String keyword;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.search_result_activity);
        searchKeyword();
    }

    /**
     * 获取关键字
     */
    private void searchKeyword() {
        // getExtras is used without a null check, so this screen has to be started with a bundle,
        // as SearchActivity does.
        Bundle bundle = getIntent().getExtras();
        keyword = bundle.getString("IKEY_SEARCH_RESULT_KEYWORD");
        if (!TextUtils.isEmpty(keyword)) {
            textViewSearch.setText(keyword);
        }
        // The request is sent even when the keyword is empty.
        requestResults(keyword, currentPage);
    }

    /**
     * 请求结果
     */
    private void requestResults(final String keyword, final int page) {
        AuthHttpRequest authHttpRequest = new AuthHttpRequest(this);
        authHttpRequest.performRequest(Method.GET, WeshareApiUrls.getSearchUrl(keyword, page, pageSize),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int code, final String content) {
                        // moveListView is null once unbind has run, and then the response is
                        // ignored.
                        if (moveListView == null || TextUtils.isEmpty(content))
                            return;
                        // fromJson can yield null for a body it cannot parse; showResults then
                        // shows a toast and showRecommendations returns early.
                        final KeyWordEntity entity = GsonUtils.fromJson(content, KeyWordEntity.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both indicators are stopped regardless of which gesture started
                                // the request.
                                moveListView.stopRefresh();
                                moveListView.stopLoadMore();
                                showResults(entity);
                                showRecommendations(entity);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String content, ErrorInfo error) {
                        if (moveListView == null)
                            return;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                moveListView.stopRefresh();
                                moveListView.stopLoadMore();
                            }
                        });
                    }
                });
    }

    /**
     * 更新分页
     */
    private void updatePaging(KeyWordEntity entity) {
        // Pull-to-load stays enabled only while the returned pageNo is below the server's totalPage.
        if (entity.getResorts().getPageNo() < entity.getResorts().getTotalPage()) {
            moveListView.setPullLoadEnable(true);
        } else {
            moveListView.setPullLoadEnable(false);
        }
        // An empty page leaves currentPage and resorts unchanged, so a later load-more asks for
        // the same next page again.
        if (entity.getResorts().getResult() == null || entity.getResorts().getResult().isEmpty())
            return;

        // currentPage follows the pageNo returned by the server, not the page that was requested.
        currentPage = entity.getResorts().getPageNo();
        // Page 1 replaces the list, so a pull-to-refresh starts over. For example, with pages 1
        // and 2 loaded (20 items), a refresh leaves only page 1's 10 items.
        if (resorts == null || currentPage == 1) {
            resorts = entity.getResorts().getResult();
        } else {
            resorts.addAll(entity.getResorts().getResult());
        }
    }

    /**
     * 设置服务器返回数据点击事件
     */
    private void showResults(final KeyWordEntity entity) {
        if (entity == null) {
            ToastUtils.show(context, "服务器数据异常！");
            return;
        }
        updatePaging(entity);
        if (resorts != null && resorts.size() > 0) {
            // Hides the recommendation scroll view while results exist; showRecommendations shows
            // it again only when there are none.
            scrollView.setVisibility(View.GONE);
            // A new adapter is built on each response, so the list always shows the whole merged
            // resorts.
            ResortSearchAdapter adapter = new ResortSearchAdapter(this, resorts);
            moveListView.setAdapter(adapter);
        } else {
            moveListView.setVisibility(View.GONE);
        }
        // The listeners are attached again on every response, and each one captures that
        // response's entity.
        moveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 打开房屋详情
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("param",
                        resorts.get(position - 1).getId());
                ActivityUtils.startNewActivity(context, HouseDetailActivity.class, bundle);
            }
        });
        moveListView.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() { // 下拉刷新
                currentPage = 1;
                requestResults(keyword, currentPage);
            }

            @Override
            public void onLoadMore() {// 上拉读取更多
                // Compares against totalPage from the entity captured with the listener, which is
                // the latest successful response.
                if (currentPage >= entity.getResorts().getTotalPage()) {
                    moveListView.stopRefresh();
                    moveListView.stopLoadMore();
                    moveListView.setPullLoadEnable(false);
                } else {
                    // currentPage is not advanced here; updatePaging sets it when the next page's
                    // response arrives.
                    int searchPage = currentPage + 1;
                    requestResults(keyword, searchPage);
                }
            }
        });
    }

    /**
     * 显示推荐数据
     */
    private void showRecommendations(KeyWordEntity entity) {
        if (entity == null) {
            return;
        }
        // Runs after showResults and shows the scroll view only when there are no loaded results.
        if (resorts == null || resorts.isEmpty()) {
            // Shows the scroll view, which holds the recommendation list, only when there are no
            // loaded results.
            scrollView.setVisibility(View.VISIBLE);
        }
        recommendedResorts = entity.getRecomResorts();
        if (recommendedResorts != null && recommendedResorts.size() != 0) {
            textView.setVisibility(View.VISIBLE);
            ResortSearchAdapter adapter = new ResortSearchAdapter(this, recommendedResorts);
            listViewRecommend.setAdapter(adapter);
            listViewRecommend.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
                @Override// 打开房屋详情
                public void onItemClick(View view, Object data, int position) {
                    ResortsEntity item = recommendedResorts.get(position);
                    // Items without an id are ignored instead of opening an empty detail page.
                    if (!TextUtils.isEmpty(item.getId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("param", item.getId());
                        ActivityUtils.startNewActivity(context, HouseDetailActivity.class, bundle);
                    }
                }
            });
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_head_left})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left: //退出按钮
                // beforeFinish runs before finish on the back button; the search-bar path finishes
                // without it.
                beforeFinish();
                finish();
                break;
            case R.id.tv_search:// 二次搜索
                Bundle bundle = new Bundle();
                // The trimmed keyword goes back to SearchActivity, whose loadData puts it into the
                // editor.
                bundle.putString("IKEY_SEARCH_TEXT_RESULT", textViewSearch.getText().toString().trim());
                ActivityUtils.startNewActivity(context, SearchActivity.class, bundle);
                finish();
                break;
        }
    }
}
