/*
 * Shows a payment-success screen with a horizontal list of recommendations. onCreateProxy starts
 * the request and then attaches listeners: a tapped item opens its value as a link, and the head's
 * left button starts MainActivity. The recommendation section is shown only once a non-empty list
 * arrives, and a failure leaves the screen unchanged.
 */
package com.mellevia.ws.schedule.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.mine.adapter.RecommendAdapter;
import com.mellevia.ws.model.mine.RecommendEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.HeadView;

import java.util.List;

public class StoragePaySuccessActivity extends WBaseActivity{
    RecommendAdapter recommendAdapter;
    /**
     * Made visible only when the response holds at least one recommendation.
     */
    @Bind(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @Bind(R.id.hv_head)
    HeadView hv_head;
    @Bind(R.id.shlv_recommend)
    ScrollHorizontalListView shlv_recommend;
    @Override
    public void onCreateProxy(Bundle savedInstance) {
        setContentView(R.layout.activity_storage_pay_success);
        // The request starts before the listeners are attached, and its result is applied on the
        // UI thread.
        loadRecommend();
        shlv_recommend.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Null items are ignored; items can be cast to RecommendEntity because the adapter
                // is built from that list.
                if (item != null) {
                    WebViewHelper.openLink(((RecommendEntity) item).getValue(), context);
                }
            }
        });
        hv_head.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity through ActivityUtils; this activity itself does not call
                // finish here.
                ActivityUtils.startNewActivity(context, MainActivity.class);
            }
        });
    }

    private void loadRecommend() {
        requestManager.performRequest(Method.GET, WeshareApiUrls.getRecommendMemberHotUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The TypeToken gives Gson the generic list type, so a JSON array is parsed into
                // RecommendEntity items.
                final List<RecommendEntity> recommendEntityList = GsonUtils.fromJson(response,
                        new TypeToken<List<RecommendEntity>>
                                () {
                        }.getType());
                // A null or empty result returns early, so the section keeps its layout
                // visibility.
                if (recommendEntityList == null || recommendEntityList.size() == 0) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ll_recommend.setVisibility(View.VISIBLE);
                        recommendAdapter = new RecommendAdapter(context, recommendEntityList);

                        shlv_recommend.setAdapter(recommendAdapter);
                    }
                });
            }

            @Override
            public void onFailure(int i, String s, ErrorInfo errorInfo) {
            }
        });
    }
}
