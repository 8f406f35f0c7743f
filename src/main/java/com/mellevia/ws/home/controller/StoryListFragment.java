/*
 * Shows a paged list of stories fetched over HTTP, with pull-to-refresh and load-more, and opens a
 * story's detail screen when a row is tapped. initView wires the adapter and list listeners and
 * asks for the first page. Each refresh or load-more moves the page field and calls
 * requestStoryList. On success that call parses the response into storyList, then updateLoadState
 * and showStories post their view work to the UI thread. The stories list is handed to the adapter
 * when it is built and is afterwards only cleared and added to, never reassigned. If a request
 * fails, page and pageBeforeRefresh let it roll the page back.
 */
package com.mellevia.ws.home.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.model.StoryList;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;

import java.util.ArrayList;
import java.util.List;

public class StoryListFragment extends BaseFragment{
    @Bind(R.id.lv_content)
    XMoveListView lv_content;
    @Bind(R.id.ll_no_data)
    LinearLayout ll_no_data;

    StoryAdapter adapter;
    AuthHttpRequest request;

    /**
     * Page most recently asked for, starting at 1; load-more raises it by one and refresh resets
     * it to 1.
     */
    int page = 1;
    /**
     * Page reached before the latest refresh, so a failed refresh can return to it.
     */
    int pageBeforeRefresh = 1;

    /**
     * Last parsed response, null until one parses; its total page count gates load-more.
     */
    StoryList storyList;

    /**
     * Rows shown so far across all loaded pages, in load order.
     */
    List<StoryList.ResultEntity> stories = new ArrayList<StoryList.ResultEntity>();

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.story_list_fragment);

        initView();
    }


    private void initView(){
        request = new AuthHttpRequest(context);
        lv_content.setAdapter(adapter = new StoryAdapter(context, stories));
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stories != null){
                    // If position-1 falls outside stories, as for the header at position 0, get
                    // throws; the exception is caught and only logged, so nothing opens.
                    try {
                        // positions are shifted by one for the list header
                        Bundle bundle = new Bundle();
                        bundle.putString("param", stories.get(position-1).getId());
                        // The story id reaches CustomerStoryActivity under the key param.
                        ActivityUtils.startNewActivity(context, CustomerStoryActivity.class, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        requestStoryList();
        lv_content.setXListViewListener(new XMoveListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // The kept rows still reach the current page, so it is saved before page is reset
                // to 1.
                pageBeforeRefresh = page;
                page = 1;
                requestStoryList();
            }


            @Override
            public void onLoadMore() {
                // Asks for the next page only once a response exists and its total is above the
                // current page; with a total of 3, page 2 moves to 3 and page 3 does nothing.
                if (storyList != null && page < storyList.getTotalPage()) {
                    page++;
                    requestStoryList();
                }

            }
        });
        // Load-more starts off; updateLoadState turns it on when a response shows more pages
        // remain.
        lv_content.setPullLoadEnable(false);
    }


    private void requestStoryList(){
        // Captures the page this request is for, so the callback can tell whether page has moved
        // on since it was sent.
        final int requestPage = page;
        request.performRequest(Method.GET, WeshareApiUrls.getHolidayStoryListUrl(page), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The view binder's unbind sets lv_content to null, so a null here means the view
                // is gone and the response is dropped. So is the answer for a page that a later
                // refresh or load-more no longer asks for.
                if (lv_content != null && requestPage == page){
                    // If parsing gives null, updateLoadState still ends the indicators and enables
                    // load-more, but onLoadMore then does nothing while storyList is null.
                    storyList = GsonUtils.fromJson(response, StoryList.class);
                    updateLoadState();
                    if (storyList != null){
                        showStories(stories);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String message, ErrorInfo error) {
                // A failed refresh restores the page its kept rows reached. A failed load-more undoes
                // its own increment.
                if (page > 1) {
                    // For example, a load-more that moved page from 2 to 3 and then fails brings
                    // page back to 2.
                    page--;
                } else {
                    // A refresh left page at 1, so a failure returns it to pageBeforeRefresh; a
                    // refresh started from page 4 goes back to 4, and a failed first load stays at
                    // 1.
                    page = pageBeforeRefresh;
                }
                if (lv_content != null){
                    lv_content.stopLoadMore();
                    lv_content.stopRefresh();
                }
            }
        });
    }

    /**
     * Adapter data and views must be changed on the UI thread. The body works on the field and on
     * the page and storyList of this response, not on the parameter.
     */
    private void showStories(final List<StoryList.ResultEntity>  stories){
        final boolean firstPage = page == 1;
        final StoryList result = storyList;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Page 1, whether the first load or a refresh, replaces all rows; any later page
                // appends, so page 2's results follow page 1's.
                if (firstPage) {
                    StoryListFragment.this.stories.clear();
                }
                StoryListFragment.this.stories
                        .addAll(result.getResult());
                // The no-data view shows only when the list is still empty after the merge, such
                // as an empty first page.
                if (StoryListFragment.this.stories.isEmpty()) {
                    ll_no_data.setVisibility(View.VISIBLE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Posts to the UI thread. It turns load-more off once page reaches the total page count and on
     * otherwise, then ends any running refresh and load-more animation. With a total of 3, pages 1
     * and 2 leave it on and page 3 turns it off.
     */
    private void updateLoadState() {
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The check runs again inside the posted task because the view can be unbound
                // between the post and the run.
                if (lv_content != null) {
                    if (storyList != null
                            && page >= storyList.getTotalPage()) {
                        lv_content.setPullLoadEnable(false);
                    } else {
                        lv_content.setPullLoadEnable(true);
                    }
                    lv_content.stopLoadMore();
                    lv_content.stopRefresh();
                }
            }
        });
    }


    /**
     * Builds each row from the shared list, filling its title, summary and main image through a
     * ViewHolder that reuses convertView.
     */
    public class StoryAdapter extends CommonBaseAdapter<StoryList.ResultEntity>{

        public StoryAdapter(Context context, List<StoryList.ResultEntity> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.story_item);
            StoryList.ResultEntity model = list.get(position);

            TextView name = (TextView) holder.getView(R.id.tv_title);
            name.setText(model.getName());

            TextView intro = (TextView) holder.getView(R.id.tv_content);
            intro.setText(model.getSummary());

            ImageView image = (ImageView) holder.getView(R.id.iv_invite_others);
            ImageLoaderUtils.loadImage(model.getMainImage(),image, R.drawable.house);

            View view_bottom = holder.getView(R.id.view_bottom);
            // Only the last row shows view_bottom; with 10 stories, position 9 shows it and 0 to 8
            // hide it. Both branches are needed because a reused row keeps its old visibility.
            if (position == list.size() - 1)
                view_bottom.setVisibility(View.VISIBLE);
            else
                view_bottom.setVisibility(View.GONE);
            return holder.getConvertView();
        }
    }
}
