/*
 * Shows one guest story: it loads a story by id from the server, then fills in the title, summary,
 * cover image and a list of inflated introduction items. It also offers the next story, whose
 * image is reused, blurred, in a footer. Heights measured after layout, plus a dimension resource,
 * drive a scroll listener that fades the footer title and image and changes the title's bottom
 * margin as the user nears the end of the content. Tapping either next-story control loads the
 * next story into the same screen and scrolls back to the top. Back finishes the screen, and share
 * opens a share popup.
 */
package com.mellevia.ws.home.controller;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.helper.ShareHelper;
import com.mellevia.ws.home.model.StoryDetailEntity;
import com.mellevia.ws.home.model.StoryEntity;
import com.mellevia.ws.home.model.StoryIntroductionEntity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.CusScrollView;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

/**
 * 房客故事详情
 */
public class CustomerStoryActivity extends WBaseActivity {

    private String storyId;

    @Bind(R.id.sv_scrollView)
    CusScrollView scrollView;

    @Bind(R.id.ll_content)
    LinearLayout contentLinearLayout;

    @Bind(R.id.iv_story_iamge)
    ImageView imageViewStory;

    @Bind(R.id.tv_story_name)
    TextView textViewName;

    @Bind(R.id.tv_story_summary)
    TextView textViewSummary;

    @Bind(R.id.image_next)
    ImageView image_next;

    @Bind(R.id.image_footer)
    ImageView image_footer;

    @Bind(R.id.image_center)
    ImageView image_center;

    @Bind(R.id.tv_next_title)
    TextView tv_next_title;

    @Bind(R.id.tv_footer_next_title)
    TextView tv_footer_next_title;

    @Bind(R.id.ll_next_story)
    LinearLayout nextStoryLayout;

    @Bind(R.id.fl_footer)
    FrameLayout fl_footer;

    /**
     * Last story parsed from a successful response; share reads it, so share does nothing until a
     * load succeeds.
     */
    private StoryDetailEntity storyDetail;

    /**
     * Recomputed on every layout pass of the scroll view as content height minus visible height;
     * zero until the first pass.
     */
    int scrollRange = 0;    //  y轴滑动最大值

    int nextStoryHeight = 0;

    /**
     * Width of the fade window in pixels, read from a dimension resource and truncated to an int.
     */
    int titleHeight = 0;

    private String nextStoryId;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.customer_story_activity);
        // getExtras returns null when the intent carries no extras, so the caller must supply a
        // "param" string here.
        storyId = getIntent().getExtras().getString("param");
        loadStory(storyId);
        initScrollListeners();
    }

    /**
     * 设置footer的透明度
     */
    private void updateFooterAlpha(float alpha) {
        if (0 < alpha || alpha < 1) {
            image_center.setVisibility(View.VISIBLE);
        } else {
            image_center.setVisibility(View.GONE);
        }
        tv_footer_next_title.setAlpha(alpha);
        image_footer.setAlpha(alpha);
    }

    /**
     * 更新footer title的位置
     */
    private void updateFooterOffset(float alpha) {
        // Each call builds fresh params that fill the parent, so any layout params the title had
        // before are replaced.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The bottom margin grows as alpha falls: with titleHeight 48, alpha 1 gives 0, alpha 0.5
        // gives (int)(24) * 2 = 48, and alpha 0 gives 96.
        lp.setMargins(0, 0, 0, (int) ((1 - alpha) * titleHeight) * 2);
        tv_footer_next_title.setLayoutParams(lp);
    }

    private void initScrollListeners() {
        // Global layout listeners stay registered and fire after every layout pass, so the
        // measured heights follow content changes such as a new story loading.
        nextStoryLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                nextStoryHeight = nextStoryLayout.getHeight();
            }
        });
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int visibleHeight = scrollView.getHeight();
                // The scroll view's first child is its whole content, so the difference is the
                // furthest y the view can scroll to.
                int contentHeight = scrollView.getChildAt(0).getHeight();
                scrollRange = contentHeight - visibleHeight;
            }
        });
        titleHeight = (int) getResources().getDimension(R.dimen.story_title_height);
        scrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(boolean userScroll, int x, int y, int oldx, int oldy) {
                // The fade window starts titleHeight past scrollRange minus nextStoryHeight and is
                // titleHeight wide: with scrollRange 1000, nextStoryHeight 200 and titleHeight 48,
                // startScroll is 848 and the window runs from 848 to 896.
                int startScroll = scrollRange - nextStoryHeight + titleHeight;
                if (y <= startScroll) {
                    updateFooterAlpha(1.0f);
                    image_center.setVisibility(View.VISIBLE);
                    updateFooterOffset(1.0f);
                } else if (y >= startScroll + titleHeight) {
                    updateFooterOffset(0.0f);
                    updateFooterAlpha(0.0f);
                    image_center.setVisibility(View.GONE);
                } else {
                    // Alpha falls linearly across the window. With the numbers above, y 872
                    // gives 1 - 24 / 48 = 0.5. This branch is reachable only when titleHeight > 0.
                    float alpha = 1.0f - (y - startScroll) * 1.0f / titleHeight;
                    updateFooterAlpha(alpha);
                    updateFooterOffset(alpha);
                }
            }
        });
    }

    private void loadStory(String id) {
        // The loading dialog is dismissed in both callbacks, including when the body is empty.
        LoadingDialog2.showDefault(context);
        // The next-story clicks reuse this method, so each call replaces the shown story with the
        // one for id.
        new AuthHttpRequest(this).performRequest(Method.GET, ApiUrls.getStoryInitUrl(id),
                new RequestListener2() {

                    @Override
                    public void onSuccess(int statusCode, String rawData) {
                        LoadingDialog2.dismissDialog(context);
                        if (!TextUtils.isEmpty(rawData)) {
                            storyDetail = GsonUtils.fromJson(rawData,
                                    StoryDetailEntity.class);
                            reportStoryView(storyDetail);
                            // Views are touched only inside runOnUiThread, which runs the work on
                            // the UI thread whatever thread the callback arrives on.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The binder's unbind nulls the view fields, so this check
                                    // skips the update once the views are released.
                                    if (scrollView != null) {
                                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                                        showStory(storyDetail);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String rawData, ErrorInfo error) {
                        // A failed request only closes the dialog; the screen keeps what it showed
                        // and no message appears.
                        LoadingDialog2.dismissDialog(context);
                    }
                });
    }

    /**
     * Sends two analytics events for a parsed story; a null detail or a null story entry sends
     * none.
     */
    private void reportStoryView(StoryDetailEntity storyDetailEntity) {
        if (storyDetailEntity != null && storyDetailEntity.getStory() != null) {
            Map<String, String> detailMap = new HashMap<String, String>();
            detailMap.put("storyName", storyDetailEntity.getStory().getName());
            AnalyticsHelper.onEvent(context, TrackingIds.enterPageGushi, detailMap);

            Map<String, String> amountMap = new HashMap<String, String>();
            if (LoginState.getUserInfo(context) != null) {
                // The second event's value joins the story name with the user's key value when
                // logged in, or with a fixed not-logged-in label otherwise.
                amountMap.put("storyNameUser", storyDetailEntity.getStory().getName() + "    " + LoginState.getKeyValue(mPreferences, context));
            } else {
                amountMap.put("storyNameUser", storyDetailEntity.getStory().getName() + "  " + "未登录");
            }
            AnalyticsHelper.onEvent(context, TrackingIds.enterAmountGushi, amountMap);
        }
    }

    private void showStory(StoryDetailEntity storyDetail) {
        // textViewName is the check for all bound views: null means unbind has run.
        if (null == textViewName) {

            return;
        }
        StoryEntity storyEntity = storyDetail.getStory();
        // The old introduction items are cleared even when the new story has no story entry, so a
        // partial response leaves the list empty.
        contentLinearLayout.removeAllViews();
        if (storyEntity != null) {
            textViewName.setText(storyEntity.getName());
            textViewSummary.setText(storyEntity.getSummary());
            ImageLoaderUtils.loadImage(storyEntity.getMainImage(), imageViewStory, R.drawable.house);
            List<StoryIntroductionEntity> introductions = storyDetail.getStoryDetails();
            if (introductions != null && introductions.size() > 0) {
                showIntroductions(introductions);
            }
        }

        final StoryEntity nextEntity = storyDetail.getNextStory();
        if (nextEntity != null) {
            // The next story's image loads into the footer with a placeholder; once the bitmap
            // arrives, it is also set on the center and next images, the footer frame is shown,
            // and a blurred, darkened copy replaces the sharp one in the footer.
            ImageLoaderUtils.loadImage(nextEntity.getMainImage(), image_footer, R.drawable.house,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            // The load can finish after the views are unbound, in which case the
                            // bitmap is dropped.
                            if (image_center == null) {
                                return;
                            }
                            image_center.setImageBitmap(loadedImage);
                            image_next.setImageBitmap(loadedImage);
                            fl_footer.setVisibility(View.VISIBLE);
                            Blurry.with(context)
                                    .color(Color.argb(80, 0, 0, 0))
                                    .radius(12)
                                    .from(loadedImage)
                                    .into(image_footer);
                        }
                    });
            tv_next_title.setText("下一篇：" + nextEntity.getName());
            tv_footer_next_title.setText("下一篇：" + nextEntity.getName());
            nextStoryLayout.setVisibility(View.VISIBLE);
            nextStoryId = nextEntity.getId();
        } else {
            nextStoryLayout.setVisibility(View.GONE);
            fl_footer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one inflated item per entity, in order; an empty list leaves the container empty.
     */
    public void showIntroductions(List<StoryIntroductionEntity> entities) {
        contentLinearLayout.removeAllViews();
        for (StoryIntroductionEntity detail : entities) {
            String imageUrl = detail.getImage();
            String summary = detail.getIntroduction();
            // With a null root, the item's top-level layout attributes are not applied, so addView
            // gives it the container's default params.
            View view = LayoutInflater.from(this).inflate(R.layout.customer_story_introduction_item, null, false);
            TextView textViewSummary = (TextView) view.findViewById(R.id.tv_introduction);
            SelectableRoundedImageView sriv = (SelectableRoundedImageView) view.findViewById(R.id.sriv_storyIntroduction_image);
            // Text and image are each shown only when present; otherwise they keep the visibility
            // the item layout gives them.
            if (!TextUtils.isEmpty(summary)) {
                textViewSummary.setVisibility(View.VISIBLE);
                textViewSummary.setText(summary);
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                sriv.setVisibility(View.VISIBLE);
                sriv.setCornerRadiiDP(4, 4, 4, 4);
                ImageLoaderUtils.loadImage(detail.getImage(), sriv, R.drawable.house);
            }
            contentLinearLayout.addView(view);
        }
    }

    @OnClick({R.id.iv_back, R.id.image_next, R.id.tv_footer_next_title, R.id.iv_share})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                beforeFinish();
                finish();
                break;
            case R.id.image_next:
            case R.id.tv_footer_next_title:
                LogManager.i("nextStoryId=============" + nextStoryId);
                if (!TextUtils.isEmpty(nextStoryId)) {
                    loadStory(nextStoryId);
                } else {
                    ToastUtils.show(context, "没有下一故事文章了");
                }
                break;
            case R.id.iv_share:
                // Share needs a loaded story with a story entry; until then the tap does nothing.
                if (storyDetail != null) {
                    ShareHelper shareHelper = new ShareHelper(
                            context);
                    if (storyDetail.getStory() != null) {
                        shareHelper.showSharePopup("推荐度假故事：" + storyDetail.getStory().getName(), storyDetail.getStory()
                                .getSummary(), storyDetail.getStory()
                                .getMainImage(), storyDetail.getStory()
                                .getStoryUrl());
                    }
                }
                break;
        }
    }
}
