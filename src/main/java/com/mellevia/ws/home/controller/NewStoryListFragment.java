/*
 * Shows a paged list of stories, six per page, fetched by POST calls to app.story.getStoryList,
 * and opens a tapped story's URL in WebViewActivity. initViews builds the request and adapter,
 * loads page 1, and wires pull-to-refresh (back to page 1) and load-more (next page). loadStories
 * remembers which page it asked for. A successful answer for that page stores resultInfo, updates
 * the load-more switch through updateLoadState, and then lets showStories replace the rows on page
 * 1 or append them otherwise. A failed answer rolls page back, and every list and view change is
 * posted to the UI thread.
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
import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.home.NewStoryEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.web.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 故事列表
 */
public class NewStoryListFragment extends BaseFragment {

  @Bind(R.id.lv_content)
  XMoveListView lv_content;
  @Bind(R.id.ll_no_data)
  LinearLayout noDataView;

  ResultRequest request;

  /**
   * page is the last page asked for; pageBeforeRefresh holds the page reached before a refresh so
   * that a failed refresh can return to it.
   */
  int page = 1;
  int pageBeforeRefresh = 1;
  int pageSize = 6;

  /**
   * Paging info from the last successful answer; it stays null until the first one arrives, and
   * onLoadMore treats null as more pages left.
   */
  ResultInfo resultInfo;

  StoryAdapter adapter;

  /**
   * Backing list shared with the adapter; it is changed only inside runnables on the UI thread,
   * each followed by notifyDataSetChanged.
   */
  List<NewStoryEntity> stories = new ArrayList<NewStoryEntity>();

  @Override public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setContentView(R.layout.story_list_fragment);
    initViews();
  }

  private void initViews() {
    request = new ResultRequest(context);

    adapter = new StoryAdapter(context, stories);
    lv_content.setAdapter(adapter);

    lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The tapped row's position runs one ahead of the story index, so row 1 opens
        // stories.get(0).
        bundle.putString("param", stories.get(position - 1).getStoryUrl());
        ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
      }
    });

    loadStories();

    lv_content.setXListViewListener(new XMoveListView.IXListViewListener() {
      @Override public void onRefresh() {
        // The current page is saved before it is reset to 1, so a failed refresh can restore it.
        pageBeforeRefresh = page;
        page = 1;
        loadStories();
      }

      @Override public void onLoadMore() {
        // Asks for another page while the last response reported more pages, e.g. page 2 of 3
        // loads page 3, or when it reported no result info.
        if (resultInfo == null || page < resultInfo.getTotalPages()) {
          page++;
          loadStories();
        }
      }
    });
    // Load-more starts off and is first switched on by updateLoadState once an answer shows pages
    // are left.
    lv_content.setPullLoadEnable(false);
  }

  private void loadStories() {
    // This snapshot of the page is compared with page when the answer arrives.
    final int requestPage = page;
    Map<String, String> params = new HashMap<String, String>();
    params.put("page", page + "");
    params.put("page_size", pageSize + "");

    request.request("app.story.getStoryList", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
      @Override public void onResult(int code, String msg, String result, ResultInfo resultInfo) {
        // The answer for a page that a later refresh or load-more no longer asks for is dropped.
        if (requestPage != page) {
          return;
        }
        // The result is read as a JSON array of stories; if it parses to null, no rows change, but
        // the load state was already updated above.
        List<NewStoryEntity> stories = GsonUtils.fromJson(result, new TypeToken<List<NewStoryEntity>>() {
        }.getType());
        NewStoryListFragment.this.resultInfo = resultInfo;
        updateLoadState();
        if (stories != null) {
          showStories(stories);
        }
      }

      // Failure path, e.g. a load-more from page 2 to 3 fails, so page returns to 2; a failed
      // refresh on page 1 restores pageBeforeRefresh instead.
      @Override public void onResult(int code, String msg, ResultInfo resultInfo) {
        if (page > 1) {
          page--;
        } else {
          // A failed refresh keeps the old rows, so the page they reached is restored.
          page = pageBeforeRefresh;
        }
        // Both indicators are stopped on the UI thread, and only while the list view is still
        // bound.
        context.runOnUiThread(new Runnable() {
          @Override public void run() {
            if (lv_content != null) {
              lv_content.stopLoadMore();
              lv_content.stopRefresh();
            }
          }
        });
      }
    });
  }

  private void showStories(final List<NewStoryEntity> list) {
    // firstPage is captured before posting because page may change before the runnable runs.
    final boolean firstPage = page == 1;
    context.runOnUiThread(new Runnable() {
      @Override public void run() {
        if (firstPage) {
          stories.clear();
        }
        stories.addAll(list);
        if (noDataView != null) {
          // The empty view is driven by the merged list, so an empty later page leaves earlier
          // rows and no empty view.
          if (stories.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
          } else {
            noDataView.setVisibility(View.GONE);
          }
        }
        adapter.notifyDataSetChanged();
      }
    });
  }

  private void updateLoadState() {
    context.runOnUiThread(new Runnable() {
      @Override public void run() {
        if (lv_content != null) {
          // With totalPages 3, page 3 turns load-more off and page 2 leaves it on; a null
          // resultInfo also leaves it on.
          if (resultInfo != null && page >= resultInfo.getTotalPages()) {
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
   * Builds one row per story from story_item: title, summary and main image, with R.drawable.house
   * as the placeholder.
   */
  public class StoryAdapter extends CommonBaseAdapter<NewStoryEntity> {
    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    数据集合
     */
    public StoryAdapter(Context context, List<NewStoryEntity> list) {
      super(context, list);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.story_item);

      NewStoryEntity story = list.get(position);

      ((TextView) holder.getView(R.id.tv_title)).setText(story.getName());
      ((TextView) holder.getView(R.id.tv_content)).setText(story.getSummary());

      ImageView iv_invite_others = (ImageView) holder.getView(R.id.iv_invite_others);

      ImageLoaderUtils.loadImage(story.getMainImage(), iv_invite_others, R.drawable.house);

      View view_bottom = holder.getView(R.id.view_bottom);
      // The bottom spacer shows only on the last row, e.g. with 6 stories only position 5.
      if (position == list.size() - 1) {
        view_bottom.setVisibility(View.VISIBLE);
      } else {
        view_bottom.setVisibility(View.GONE);
      }

      return holder.getConvertView();
    }
  }

}
