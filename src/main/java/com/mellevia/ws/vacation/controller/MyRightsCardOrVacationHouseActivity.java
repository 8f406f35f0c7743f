/*
 * Shared base for two paged list screens. onCreateProxy sets the layout, adds a footer and pull
 * listeners to the list, then calls the subclass initData, which must call setApiName before
 * loadPage. loadPage posts the current page number to that API. A successful reply goes to the
 * subclass's onDataLoaded, updates totalPages and ends the list's loading states; a failed reply
 * steps currentPage back. Subclasses merge pages with addToShown and call showEmptyView when there
 * are no rows, and its buttons come back through onButtonClick.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.Method;
import com.core.common.tool.ActivityUtils;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.vacation.rights.HolidayRightsHelper;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class MyRightsCardOrVacationHouseActivity extends WBaseActivity {

    /**
     * Set by the subclass in initData; refresh and load-more reuse it for every request.
     */
    private String apiName;
    /**
     * 1-based page number sent with each request; load-more raises it before the request and a
     * failure lowers it again.
     */
    protected int currentPage = 1;
    /**
     * Taken from the last successful reply and 0 until then, so load-more does nothing before the
     * first page arrives (1 < 0 is false).
     */
    private int totalPages;
    protected View emptyView;
    @Bind(R.id.hv_head)
    HeadView hvHead;
    @Bind(R.id.lv_detail_list)
    XMoveListView lvDetailList;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tl_tabs)
    TabLayout tlTabs;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_rights_card_or_vacation_house);
        // The footer and pull listeners are added before initData starts the first request, so
        // they are in place when its reply arrives.
        initListView();
        initData();
    }

    protected abstract void initData();

    protected void showEmptyView(String emptyInfo, String activeInfo, String buyInfo) {
        // A new empty view is inflated on each call and replaces the list's earlier one through
        // setEmptyView.
        emptyView = LayoutInflater.from(context).inflate(R.layout.em_rights_card_or_vacation_house, null);
        TextView tvDetail = (TextView) emptyView.findViewById(R.id.tv_detail);
        TextView btnActive = (TextView) emptyView.findViewById(R.id.btn_to_active);
        TextView btnBuy = (TextView) emptyView.findViewById(R.id.btn_to_buy);

        tvDetail.setText(emptyInfo);
        btnActive.setText(activeInfo);
        btnBuy.setText(buyInfo);

        btnActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        });

        lvDetailList.setEmptyView(emptyView);
    }

    protected void showEmptyViewWithTitle(String title, String emptyInfo, String activeInfo, String buyInfo) {
        // Same as showEmptyView but also reveals the title row; this view is kept in a local
        // variable, so the emptyView field is not updated.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.em_rights_card_or_vacation_house, null);
        TextView tvTitle = (TextView) emptyView.findViewById(R.id.tv_title);
        TextView tvDetail = (TextView) emptyView.findViewById(R.id.tv_detail);
        TextView btnActive = (TextView) emptyView.findViewById(R.id.btn_to_active);
        TextView btnBuy = (TextView) emptyView.findViewById(R.id.btn_to_buy);

        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        tvDetail.setText(emptyInfo);
        btnActive.setText(activeInfo);
        btnBuy.setText(buyInfo);

        btnActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        });

        lvDetailList.setEmptyView(emptyView);
    }

    private void initListView() {
        View footerView = LayoutInflater.from(context).inflate(R.layout.textview_storage_explaination, null);
        TextView tvExplaination = (TextView) footerView.findViewById(R.id.tv_saving_explaination);
        // Html.fromHtml turns the <u> tag into underlined text.
        tvExplaination.setText(Html.fromHtml("<u>什么是储存</u>"));
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HolidayRightsHelper.showConfigDialog(context,"AppSaveWesharecoin.Rule");
            }
        });
        // Added as a non-selectable footer with no data object, so it stays below the rows
        // whatever the adapter holds.
        lvDetailList.addFooterView(footerView, null, false);
        lvDetailList.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so addToShown replaces the shown rows instead of
                // appending to them.
                currentPage = 1;
                loadPage(apiName);
                lvDetailList.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPages 3, pulls fetch pages 2 and 3; once currentPage is 3 a
                // pull does nothing.
                if (currentPage < totalPages) {
                    currentPage += 1;
                    loadPage(apiName);
                    lvDetailList.stopRefresh();
                }
            }
        });
    }

    protected void loadPage(String api) {
        Map<String, String> params = new HashMap<>();
        params.put("page", currentPage + "");
        // The page number is sent as a string and is the only parameter.
        requestManager.request(api, Method.POST, WeshareApiUrls.getApiCenterSecondaryUrl(),
                params, new ResultCallback() {
                    @Override
                    public void onResult(int code, String message, String data, ResultInfo resultInfo) {
                        // A null hvHead means the views are no longer bound, so the reply is
                        // ignored.
                        if (hvHead != null) {
                            onDataLoaded(data);
                            // totalPages is stored before finishLoading reads it, so load-more is
                            // enabled only if the reply says more pages remain.
                            totalPages = resultInfo.getTotalPages();
                            finishLoading();
                        }
                    }

                    @Override
                    public void onResult(int i, String s, ResultInfo resultInfo) {
                        // Undoes the increment from onLoadMore so the next pull asks for the same
                        // page: a failed page 3 leaves currentPage at 2. Page 1 stays 1.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                        finishLoading();
                    }
                });
    }

    /**
     * Ends the list's refresh and load-more states; load-more stays on only while pages remain.
     */
    private void finishLoading() {
        if (lvDetailList != null) {
            lvDetailList.stopLoadMore();
            lvDetailList.stopRefresh();
            // Example: page 2 of 3 keeps load-more on, and page 3 of 3 turns it off.
            lvDetailList.setPullLoadEnable(currentPage < totalPages);
        }
    }

    protected abstract void onDataLoaded(String result);

    /**
     * A later page is added after the rows already shown; page 1 starts the list again. A page that
     * could not be read (null) is returned as it is.
     */
    protected <T> ArrayList<T> addToShown(ArrayList<T> shown, ArrayList<T> loaded) {
        // The loaded list itself is changed and returned: 10 shown plus 10 loaded on page 2 gives
        // the loaded list 20 rows with the shown ones first.
        if (currentPage > 1 && shown != null && loaded != null) {
            loaded.addAll(0, shown);
        }
        return loaded;
    }

    protected abstract void onButtonClick(View v);

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    /**
     * Both subclasses call this from their activate buttons, both in the empty view and in the
     * bottom bar.
     */
    protected void startActiveGuide(){
        Bundle bundle = new Bundle();
        bundle.putString("param","1");
        ActivityUtils.startNewActivity(context,ActiveGuideActivity.class,bundle);
    }

}
