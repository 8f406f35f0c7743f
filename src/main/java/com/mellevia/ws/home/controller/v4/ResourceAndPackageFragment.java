/*
 * Shared base for two tabs, each showing a banner image above a pull-to-refresh list of
 * ResDetailInfo. Subclasses only supply getType2(), and that value picks the banner image, the
 * list type sent to the server, the adapter mode, the detail screen opened for a row and the
 * banner's target. loadData refills the shared details list on the UI thread, and the list view is
 * then refreshed from it. Pulling down reloads.
 */
package com.mellevia.ws.home.controller.v4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.view.ScaleImageView;
import com.core.common.widget.pull.XMoveScrollView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.home.ResourceActivity;
import com.mellevia.ws.home.adapter.ResourceAdapter;
import com.mellevia.ws.mall.controller.TeHuiDetailActivity;
import com.mellevia.ws.model.ResDetailInfo;
import com.mellevia.ws.request.ApiPaths;
import com.mellevia.ws.request.ApiRequests;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.web.WebUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ResourceAndPackageFragment extends AbsHomeFragment implements View.OnClickListener {

    @Bind(R.id.sv_scroll)
    XMoveScrollView scrollView;

    View contentView;
    LinearLayoutForListView listView;
    ResourceAdapter adapter;
    ScaleImageView imageView;

    List<ResDetailInfo> details = new ArrayList<>();

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_resource_package);

        initView();
        loadData();
    }

    private void initView() {
        // Inflated with no parent; setView below places it inside the scroll view.
        contentView = LayoutInflater.from(context).inflate(R.layout.resource_and_package_content, null);

        imageView = (ScaleImageView) contentView.findViewById(R.id.siv_image);
        listView = (LinearLayoutForListView) contentView.findViewById(R.id.llflv_list);

        // The fragment itself handles the banner click in onClick.
        imageView.setOnClickListener(this);

        // Any value other than 0 takes the package branch, here and in every other getType2()
        // check.
        if (getType2() == 0) {
            imageView.setImageResource(R.mipmap.bg_resource);
        } else {
            imageView.setImageResource(R.mipmap.bg_package);
        }

        scrollView.setHeader(XMoveScrollView.HEADER_ROTATE);
        scrollView.setPullLoadEnable(false);
        scrollView.setView(contentView);
        scrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        bindScrollView(scrollView);

        // The adapter and loadData share the details list, so it is cleared and refilled in place.
        adapter = new ResourceAdapter(context, details, getType2());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                Bundle bundle = new Bundle();
                // The row's id goes under the "param" key to whichever detail activity opens.
                bundle.putString("param", details.get(position).getId());
                if (getType2() == 0) {
                    ActivityUtils.startNewActivity(context, HouseDetailV3Activity.class, bundle);
                } else {
                    ActivityUtils.startNewActivity(context, TeHuiDetailActivity.class, bundle);
                }
            }
        });
    }


    private void loadData() {
        // 0 maps to "RESOURCE"; every other value maps to "PRIVILEGE".
        String type = getType2() == 0 ? "RESOURCE" : "PRIVILEGE";

        requestManager.performRequest(Method.GET, ApiRequests.getResourceListUrl(type), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String response) {
                final List<ResDetailInfo> list = GsonUtils.fromJson(response, new TypeToken<List<ResDetailInfo>>(){}.getType());

                // Stops the refresh before the empty check, so a null or empty response still ends
                // the pull animation.
                stopRefreshing();
                // A null or empty list keeps the rows already shown.
                if (null == list || list.size() == 0) {
                    return;
                }

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        details.clear();
                        details.addAll(list);
                        listView.refresh();
                    }
                });

            }

            @Override
            public void onFailure(int statusCode, String errorMsg, ErrorInfo error) {
                stopRefreshing();
            }
        });
    }

    /**
     * The scrollView null check runs inside the posted task, at the moment the stop actually
     * executes.
     */
    private void stopRefreshing() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.stopRefresh();
                }
            }
        });
    }

    @Override
    public void setSelectedId(String name) {

    }

    abstract int getType2();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.siv_image:
                if (getType2() == 0) {
                    // The resource banner opens ResourceActivity and then reports the banner click
                    // event.
                    ActivityUtils.startNewActivity(context, ResourceActivity.class);
                    EventReporter.reportEvent(context, TrackingIds.resourceBannerClick);
                } else {
                    // The package banner opens a web view on the decoded package URL, then reports
                    // its own click event.
                    WebUtils.openWebView(context, WebUtils.decodeUrl(ApiPaths.getPackageUrl()));
                    EventReporter.reportEvent(context, TrackingIds.packageBannerClick);
                }
                break;
        }
    }
}
