/*
 * Shows the user's point balance and three title and text pairs that explain points, loaded from
 * two separate authenticated GET requests. onCreateProxy starts the balance request, inflates the
 * layout, makes the header's right button open PointsDetailActivity, and then requests the
 * explanations. Each callback parses the response body and applies it to the views on the UI
 * thread. onResume asks for the balance again. Tapping the points-detail text sends a tab-change
 * broadcast and closes the screen.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.model.PointModel;
import com.mellevia.ws.model.mall.CouponDescriptionEntity;
import com.mellevia.ws.model.schedule.DescType;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.HeadView;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * 我的积分
 */
public class PointsActivity extends WBaseActivity {

    @Bind(R.id.hv_point)
    HeadView hvPoint;

    @Bind(R.id.tv_points)
    TextView textViewPoints;

    @Bind(R.id.tv_what_is_title)
    TextView tv_what_is_title;
    @Bind(R.id.tv_what_is_content)
    TextView tv_what_is_content;

    @Bind(R.id.tv_use_title)
    TextView tv_use_title;
    @Bind(R.id.tv_use_content)
    TextView tv_use_content;

    @Bind(R.id.tv_how_to_get_title)
    TextView tv_how_to_get_title;
    @Bind(R.id.tv_how_to_get_content)
    TextView tv_how_to_get_content;

    /**
     * Each load replaces this field, so it refers only to the most recently started request.
     */
    AuthHttpRequest request;

    /**
     * Replaced by every balance response, and set to an empty PointModel when parsing gives null.
     */
    PointModel pointModel;

    /**
     * Holds the last parsed explanation list, which may be null or shorter than the three slots on
     * screen.
     */
    List<CouponDescriptionEntity> descriptions;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The balance request starts before setContentView, so its UI update must allow for views
        // that are not bound yet.
        loadPoints();//加载积分
        setContentView(R.layout.mine_points_activity);
        hvPoint.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startNewActivity(context, PointsDetailActivity.class);
            }
        });
        //就加载积分说明
        loadDescriptions();
    }

    private void loadPoints() {
        request = new AuthHttpRequest(context);

        request.performRequest(Method.GET, WeshareApiUrls.getMyPointV2Url(), new RequestListener2() {
            @Override
            public void onSuccess(int code, String entity) {
                // Parsing happens in the callback; only the view update below is moved to the UI
                // thread.
                pointModel = GsonUtils.fromJson(entity, PointModel.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If parsing gave null, an empty model is used, so the text is still set
                        // from its default point value.
                        if (pointModel == null) {
                            pointModel = new PointModel();
                        }
                        // Guards a response applied before the views are bound or after they have
                        // been cleared.
                        if (textViewPoints != null) {
                            // Appending "" gives setText a String; a bare number would be taken as
                            // a string resource id.
                            textViewPoints.setText(pointModel.getPoint() + "");
                        }
                    }
                });
            }

            // Failures are ignored, so the balance keeps whatever it last showed.
            @Override
            public void onFailure(int code, String message, ErrorInfo error) {

            }
        });

    }

    private void loadDescriptions() {
        request = new AuthHttpRequest(context);
        request.performRequest(Method.GET, WeshareApiUrls.getDescriptionsUrl(DescType.POINT), new RequestListener2() {

            @Override
            public void onSuccess(int code, String entity) {
                Type type = new TypeToken<List<CouponDescriptionEntity>>() {
                }.getType();
                // The result may be null or empty; showDescriptions checks for both before
                // touching the views.
                descriptions = GsonUtils.fromJson(entity, type);
                PointsActivity.this.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDescriptions(descriptions);
                    }
                });
            }

            @Override
            public void onFailure(int code, String message, ErrorInfo error) {

            }
        });
    }

    /**
     * Entry i of the list fills pair i: 0 is "what is", 1 is "use", 2 is "how to get". For
     * example, 2 entries fill the first two pairs and leave the third as the layout set it, while
     * 5 entries use only the first three. A null entry leaves its pair unchanged.
     */
    private void showDescriptions(List<CouponDescriptionEntity> descriptions) {
        List<TextView> titles = Arrays.asList(new TextView[]{tv_what_is_title, tv_use_title, tv_how_to_get_title});

        List<TextView> contents = Arrays.asList(new TextView[]{tv_what_is_content, tv_use_content, tv_how_to_get_content});

        if (descriptions != null && !descriptions.isEmpty()) {
            for (int i = 0; i < titles.size() && i < descriptions.size(); i++) {

                CouponDescriptionEntity entity = descriptions.get(i);

                if (entity != null) {
                    titles.get(i).setText(entity.getTitle());
                    contents.get(i).setText(entity.getDescription());
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadPoints();
    }

    /**
     * Bound only to tv_points_detail, so the switch has just that case.
     */
    @OnClick({R.id.tv_points_detail})
    void clickItem(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_points_detail:
                // A receiver for this action gets tab index 3 under "IKEY_TAB_INDEX"; this screen
                // then finishes.
                intent = new Intent("AKEY_CHANGE_TAB");
                intent.putExtra("IKEY_TAB_INDEX", 3);
                sendBroadcast(intent);
                this.finish();
                break;
        }
    }
}
