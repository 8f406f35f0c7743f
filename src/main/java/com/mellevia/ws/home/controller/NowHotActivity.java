/*
 * Hosts a pager of hot-activity categories with one tab per category. onCreateProxy reads an
 * optional category id from the "param" extra, shows a loading dialog and calls requestTypes,
 * which POSTs app.hotActivityType.hotActivityIndex. Both callbacks dismiss the dialog. On success,
 * the JSON list of NowHotTitleType goes to setupTabs, which on the UI thread builds a title and a
 * NowHotDetailFragment for each category, binds them through TabAdapter and moves to the matching
 * category. onDestroy cancels the request and dismisses the dialog.
 */
package com.mellevia.ws.home.controller;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.mall.adapter.TabAdapter;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.home.NowHotTitleType;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门活动头
 */
public class NowHotActivity extends WBaseFragmentActivity {

  @Bind(R.id.tl_tabs)
  TabLayout tl_tabs;
  @Bind(R.id.vp_pager)
  ViewPager vp_pager;
  @Bind(R.id.hv_head)
  HeadView hv_head;

  private List<Fragment> fragments = new ArrayList<Fragment>();
  /**
   * The category id to open first; when it is null, empty or unmatched, the first tab is shown.
   */
  private String selectedTypeId;
  private TabAdapter tabAdapter;
  /**
   * Index-aligned with fragments, so the title at index i names the page at index i.
   */
  private List<String> titles;

  private ResultRequest request;

  private LoadingDialog2 requestDialog;

  @Override
  public void onCreateProxy(Bundle savedInstanceState) {
    setContentView(R.layout.now_hot_activity);

    if (getIntent() != null) {
      selectedTypeId = getIntent().getStringExtra("param");
    }

    tl_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

    requestDialog = LoadingDialog2.createDialog(context, "正在请求数据");
    requestDialog.show();

    requestTypes();
  }

  private void requestTypes() {
    request = new ResultRequest(context);
    request.request("app.hotActivityType.hotActivityIndex", Method.POST, ApiUrls.getApiCenterUrl2(), new ResultCallback() {
      @Override public void onResult(int code, String msg, String result, ResultInfo resultInfo) {

        hideRequestDialog();

        List<NowHotTitleType> types = GsonUtils.fromJson(result, new TypeToken<List<NowHotTitleType>>() {
        }.getType());
        // An answer that does not parse leaves the pager with no tabs.
        if (types == null) {
          return;
        }
        setupTabs(types);
      }

      @Override public void onResult(int code, String msg, ResultInfo resultInfo) {
        hideRequestDialog();
      }
    });
  }

  /**
   * The dismiss is posted to the UI thread, and the null check covers a call that comes before the
   * dialog exists.
   */
  private void hideRequestDialog() {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        if (requestDialog != null) {
          requestDialog.dismiss();
        }
      }
    });
  }

  private void setupTabs(final List<NowHotTitleType> types) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        titles = new ArrayList<String>();
        int position = 0;
        int typeCount = types.size();
        for (int i = 0; i < typeCount; i++) {
          NowHotTitleType type = types.get(i);
          titles.add(type.getName());
          tl_tabs.addTab(tl_tabs.newTab().setText(type.getName()));

          NowHotDetailFragment fragment = new NowHotDetailFragment();
          fragment.setTypeId(type.getId());
          fragments.add(fragment);

          // The last matching category wins, e.g. selectedTypeId "b" with ids a, b, c gives
          // position 1.
          if (!TextUtils.isEmpty(selectedTypeId) && selectedTypeId.equals(type.getId())) {
            position = i;
          }
        }

        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);

        vp_pager.setAdapter(tabAdapter);
        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int i, float v, int i1) {

          }

          @Override
          public void onPageSelected(int i) {

            // The header title follows the page the user lands on, taken from titles by the same
            // index.
            hv_head.setTitle(titles.get(i));

          }

          @Override
          public void onPageScrollStateChanged(int i) {

          }
        });
        tl_tabs.setupWithViewPager(vp_pager);

        //定位到选择位置
        vp_pager.setCurrentItem(position);

      }
    });

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    //取消请求，销毁资源
    if (request != null) {
      // A request still in flight is cancelled, so its callbacks are not left pending after the
      // activity is gone.
      request.cancelRequest();
    }

    hideRequestDialog();

  }
}
