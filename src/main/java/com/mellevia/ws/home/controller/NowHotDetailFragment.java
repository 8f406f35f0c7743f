/*
 * Lists the hot activities of one category, whose id is given through setTypeId. loadDetail POSTs
 * app.hotActivityType.getHotActivityByTypeId with that id, and showDetail splits the NowHotDetail
 * answer into two lists. Ready and going activities, tagged EXPECT and CONDUCT, fill
 * activeActivities behind the main list. Finished ones fill finishedActivities, which show as
 * images in a footer view added under the list the first time there are any. A tap on either list
 * goes to openActivity, pull-to-refresh reloads everything, and load-more does nothing.
 */
package com.mellevia.ws.home.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.base.BaseFragment;
import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.LogManager;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.home.adapter.NowHotAdapter;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.home.ActivityType;
import com.mellevia.ws.model.home.NowHotDetail;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.web.WebUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门活动详情列表
 */
public class NowHotDetailFragment extends BaseFragment {

  @Bind(R.id.list)
  XMoveListView listView;
  @Bind(R.id.ll_no_data)
  LinearLayout ll_no_data;

  /**
   * Inflated with no parent and attached as the list footer at most once, as tracked by
   * footerPending.
   */
  View footerView;
  LinearLayoutForListView footerList;

  private NowHotAdapter adapter;

  List<NowHotDetail.HotActivity> finishedActivities = new ArrayList<NowHotDetail.HotActivity>();
  List<NowHotDetail.HotActivity> activeActivities = new ArrayList<NowHotDetail.HotActivity>();

  private HotActivityAdapter footerAdapter;
  private ResultRequest request;
  private String typeId;
  /**
   * Stays true until the footer is added, so later refreshes never add it a second time.
   */
  private boolean footerPending = true;

  public String getTypeId() {
    return typeId;
  }

  /**
   * Must be set before the view is created, because onCreateViewProxy calls loadDetail at once; a
   * null or empty id skips the request.
   */
  public void setTypeId(String typeId) {
    this.typeId = typeId;
  }

  @Override
  public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setContentView(R.layout.now_hot_detail_fragment);

    //底部列表管理
    footerView = LayoutInflater.from(context).inflate(R.layout.now_hot_detail_footer, null);
    footerList = (LinearLayoutForListView) footerView.findViewById(R.id.footer_list);
    footerAdapter = new HotActivityAdapter(context, finishedActivities);
    footerList.setAdapter(footerAdapter);
    footerList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
      @Override
      public void onItemClick(View parent, Object item, int position) {
        // Any exception from the lookup or from opening the page is printed, and the tap is
        // ignored.
        try {
          NowHotDetail.HotActivity detail = finishedActivities.get(position);

          openActivity(detail.getUrl(),detail.getName());

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    adapter = new NowHotAdapter(context, activeActivities);

    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
          // As in the story list, row positions run one ahead of activeActivities, so row 1 opens
          // index 0.
          NowHotDetail.HotActivity detail = activeActivities.get(position - 1);

          openActivity(detail.getUrl(),detail.getName());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    listView.setXListViewListener(new XMoveListView.IXListViewListener() {
      @Override
      public void onRefresh() {
        loadDetail();
      }

      @Override
      public void onLoadMore() {

      }
    });
    loadDetail();
  }

  private void openActivity(String url,String name) {

    // An empty URL only logs a warning; no web view opens and no click event is reported.
    if(TextUtils.isEmpty(url)){
      LogManager.w("url is null");
    }else{
      WebUtils.openWebView(context, url);

      EventReporter.reportEventWithParam(context, TrackingIds.clickActivityCount,
        "seasonActivityName", name);

    }

  }

  public void loadDetail() {

    if (TextUtils.isEmpty(typeId)) {
      LogManager.w("id is null");
      // Without an id the refresh indicator is still stopped, so a pull does not spin forever.
      hideRefresh();
    } else {
      // A new request is made on each load, and the field keeps only the newest, which is the one
      // onDestroy cancels.
      request = new ResultRequest(context);

      Map<String, String> params = new HashMap<String, String>();
      params.put("typeId", typeId);
      request.request("app.hotActivityType.getHotActivityByTypeId", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
        @Override
        public void onResult(int code, String msg, String result, ResultInfo resultInfo) {
          // A result that does not parse becomes null and goes through the null-detail path of
          // showDetail.
          NowHotDetail detail = GsonUtils.fromJson(result, NowHotDetail.class);
          showDetail(detail);
          hideRefresh();
        }

        @Override
        public void onResult(int code, String msg, ResultInfo resultInfo) {
          hideRefresh();
        }
      });
    }
  }

  /**
   * A null detail leaves both lists as they were. The footer refresh, footer add and no-data check
   * still run, unless the views were unbound first, in which case nothing runs.
   */
  private void showDetail(final NowHotDetail detail) {
    context.runOnUiThread(new Runnable() {
      @Override
      public void run() {

        // The views were unbound before this ran, so nothing is shown.
        if (listView == null) {
          return;
        }
        if (detail != null && listView != null) {

          // Both lists are cleared only for a non-null answer, so a refresh replaces the rows
          // instead of adding to them.
          finishedActivities.clear();
          activeActivities.clear();
          List<NowHotDetail.HotActivity> expectActivities = detail.getReadyHotActivityList();
          if (expectActivities != null) {
            // Ready activities come before going ones, e.g. 2 ready and 3 going give rows 0–1 as
            // EXPECT and 2–4 as CONDUCT.
            for (NowHotDetail.HotActivity activity : expectActivities) {
              activity.setType(ActivityType.EXPECT);
              activeActivities.add(activity);
            }
          }

          List<NowHotDetail.HotActivity> conductActivities = detail.getGoingHotActivityList();
          if (conductActivities != null) {
            for (NowHotDetail.HotActivity activity : conductActivities) {
              activity.setType(ActivityType.CONDUCT);
              activeActivities.add(activity);
            }
          }

          if (detail.getFinishHotActivityList() != null) {
            finishedActivities.addAll(detail.getFinishHotActivityList());
          }

        }
        //刷新底部列表
        footerList.refresh();

        // If the first load has no finished activities, the footer is left off and a later refresh
        // that has some adds it; once added, it stays even when the list empties again.
        if (footerPending && !finishedActivities.isEmpty()) {
          footerPending = false;
          listView.addFooterView(footerView);
        }

        adapter.notifyDataSetChanged();
        // The no-data view shows only when both the active and the finished lists are empty.
        if (finishedActivities.isEmpty() && activeActivities.isEmpty()) {
          ll_no_data.setVisibility(View.VISIBLE);
        } else {
          ll_no_data.setVisibility(View.GONE);
        }
      }
    });
  }

  private void hideRefresh() {
    context.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (listView != null) {
          listView.stopRefresh();
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (request != null) {
      request.cancelRequest();
    }
  }

  /**
   * Footer rows for finished activities show only each activity's picture from
   * now_hot_list_footer_item, with R.drawable.house as the placeholder.
   */
  public class HotActivityAdapter extends CommonBaseAdapter<NowHotDetail.HotActivity> {
    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    数据集合
     */
    public HotActivityAdapter(Context context, List<NowHotDetail.HotActivity> list) {
      super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.now_hot_list_footer_item);

      ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);

      NowHotDetail.HotActivity detail = list.get(position);

      ImageLoaderUtils.loadImage(detail.getPicUrl(), iv_image, R.drawable.house, true);

      return holder.getConvertView();
    }
  }
}
