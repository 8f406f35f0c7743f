/*
 * Base activity for a house detail screen whose header, background block, bottom bar and floating
 * bar all react to the offset of one scroll view. onCreateProxy inflates the layout and initLayout
 * sizes the full-screen base container and placeholder and derives the fade distance. From then
 * on, the scroll listener calls five updaters in a fixed order on every change. The updaters share
 * mScreenHeight, mBaseFadeDis and mPlaneDis, which are set at creation; the bottom bar reads
 * mIsCollected and writes mBottomNormal. Subclasses decide through isPlaneEnabled whether the
 * plane label follows scrolling.
 */
package com.mellevia.ws.home.controller;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ScreenUtils;
import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.support.BitmapUtils;
import com.mellevia.ws.mine.controller.HelpCenterActivity;
import com.mellevia.ws.view.CusScrollView;
import com.mellevia.ws.widget.PromptDialog;

/**
 * 房源详情基础类
 */
public abstract class HouseDetailUIActivity extends WBaseFragmentActivity {
    /**
     * 头部偏移量
     */
    public static final int HEAD_OFFSET_DP = 116;

    /**
     * 房源图片
     */
    @Bind(R.id.iv_house)
    ImageView mImageHouse;

    /**
     * 房源倒影
     */
    @Bind(R.id.iv_house_reflection)
    ImageView mImageHouseRef;

    /**
     * 平面图文字
     */
    @Bind(R.id.tv_plane)
    TextView tv_plane;


    /**
     * 滑动视图
     */
    @Bind(R.id.sv_detail_more)
    CusScrollView mScrollView;

    /**
     * 悬浮容器
     */
    @Bind(R.id.ll_float_parent)
    LinearLayout mLlFloatParent;

    /**
     * 基础容器
     */
    @Bind(R.id.ll_base_parent)
    LinearLayout mLlBaseParent;

    /**
     * 屏幕高度
     */
    public int mScreenHeight;

    /**
     * 占位视图
     */
    @Bind(R.id.view_null)
    View mViewNull;

    /**
     * 基础容器透明度淡出距离
     */
    int mBaseFadeDis;

    /**
     * 头部背景
     */
    @Bind(R.id.view_head_bg)
    View mHeadBg;

    /**
     * 头部分割线
     */
    @Bind(R.id.view_head_line)
    View mHeadLine;

    /**
     * 头部返回按钮
     */
    @Bind(R.id.iv_back)
    ImageView mImageBack;

    /**
     * 头部标题
     */
    @Bind(R.id.tv_head_title)
    TextView mTvTitle;

    /**
     * 底部容器
     */
    @Bind(R.id.ll_bottom_parent)
    LinearLayout mLlBottomParent;

    /**
     * 底部分享
     */
    @Bind(R.id.tv_bottom_share)
    TextView mTvShare;

    /**
     * 底部打电话
     */
    @Bind(R.id.tv_detail_call)
    TextView tv_detail_call;


    /**
     * 底部收藏
     */
    @Bind(R.id.tv_bottom_collect)
    TextView mTvCollect;

    /**
     * 底部分割线
     */
    @Bind(R.id.view_line)
    View mViewLine;

    /**
     * 底部为透明样式时为True,否则为False
     */
    boolean mBottomNormal = true;
    /**
     * 是否收藏过
     */
    boolean mIsCollected = false;

    int mLastY = 0;

    public static final int REQUEST_CODE = 0x31;
    private PromptDialog mDialog;

    /**
     * initLayout reads the bound view fields, so they must already be populated when it runs after
     * setContentView.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onCreateProxy(Bundle savedInstanceState) {
        this.setContentView(R.layout.house_detail_activity);
        initLayout();
        // mPlaneDis is read only by updatePlaneView inside the scroll callback, so loading it
        // after the listener setup's neighbours still precedes any use.
        mPlaneDis = (int) getResources().getDimension(R.dimen.plane_dis);
        mScrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(boolean scrollState, int l, int t, int oldl, int oldt) {
                // updateFloatBar and updatePlaneView receive oldt, the offset before this change,
                // rather than t.
                updateFloatBar(oldt);
                // The arguments arrive as t then oldt, so the parameter named oldY holds the new
                // offset t and the one named y (or newY) holds the previous offset oldt.
                updateHeadAlpha(scrollState, t, oldt);
                updateBaseAlpha(scrollState, t, oldt);
                updateBottomBar(scrollState, t, oldt);
                updatePlaneView(oldt);
            }
        });

    }

    /**
     * Pixel offset, read from the plane_dis dimension, above which the plane label is hidden.
     */
    int mPlaneDis;

    /**
     * 更新平面图文字
     */
    public void updatePlaneView(int y) {
        // Only subclasses returning true get the toggling. Each branch compares the current
        // visibility before setting it, so visibility is written only on an actual change.
        if (isPlaneEnabled()) {
            if (y > mPlaneDis) {
                if (tv_plane.getVisibility() != View.GONE) {
                    tv_plane.setVisibility(View.GONE);
                }
            } else {
                if (tv_plane.getVisibility() != View.VISIBLE) {
                    tv_plane.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 生成并绑定房源图片倒影
     */
    public void updateReflection() {
        // Only mImageHouse is checked for null. The reflection is built from whatever drawable the
        // house image holds at call time, so callers should invoke this after setting that image.
        if (mImageHouse != null) {
            final Bitmap source = BitmapUtils.drawableToBitmap(mImageHouse.getDrawable());
            final Bitmap reflection = BitmapUtils.createReflectedImage(source);
            mImageHouseRef.setImageBitmap(reflection);
        }
    }

    /**
     * 更新悬浮条
     */
    public void updateFloatBar(int y) {
        // The floating bar appears once the offset reaches one screen height. For example, on a
        // 2000 px screen it shows at 2000 and hides again at 1999.
        if (y >= mScreenHeight) {
            mLlFloatParent.setVisibility(View.VISIBLE);
        } else {
            mLlFloatParent.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化布局
     */
    public void initLayout() {
        // Worked example: on a 2000 px screen where 116 dp is 348 px, imageHeight is 800 and
        // viewHeight is 2000 - 800 - 348 = 852. mBaseFadeDis then becomes 800 + 852 - 348 = 1304,
        // and the 0.7 scaling gives 912.
        mScreenHeight = ScreenUtils.getScreenHeight(context);

        // 设置基础容器高度为屏幕高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mScreenHeight);
        mLlBaseParent.setLayoutParams(params);
        int imageHeight = (int) (mScreenHeight * 0.4);
        int viewHeight = mScreenHeight - imageHeight - PhoneUtils.dpToPx(context, HEAD_OFFSET_DP);
        mViewNull.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                viewHeight));
        mBaseFadeDis = imageHeight + viewHeight;
        mBaseFadeDis -= PhoneUtils.dpToPx(context, HEAD_OFFSET_DP);
        // The compound assignment converts the product back to int, truncating, so 1304 * 0.7 =
        // 912.8 is stored as 912.
        mBaseFadeDis *= 0.7;

        // 初始设置为全透明
        mHeadBg.setAlpha(0);
        mTvTitle.setAlpha(0);
        mHeadLine.setAlpha(0);
    }

    /**
     * 更新基础容器透明度
     */
    public void updateBaseAlpha(boolean scrollState, int oldY, int y) {
        // While scrolling, y is capped at mBaseFadeDis so alpha stays between 0 and 1. With
        // mBaseFadeDis 912, y = 456 gives 0.5 and y = 1200 is capped, giving 0. In the other
        // branch y is used uncapped.
        if (scrollState) {
            y = y > mBaseFadeDis ? mBaseFadeDis : y;
            float alpha = (mBaseFadeDis - y) * 1.0f / mBaseFadeDis;
            mLlBaseParent.setAlpha(alpha);
        } else {
            float alpha = (mBaseFadeDis - y) * 1.0f / mBaseFadeDis;
            mLlBaseParent.setAlpha(alpha);
        }

    }

    /**
     * 头部透明度更新
     */
    public void updateHeadAlpha(boolean scrollState, int oldY, int y) {
        // Below half the screen height the header is hidden and the circular back icon is shown.
        // Above it, opacity grows with the distance past that boundary, computed as 1 - (b - y)/b,
        // which is y/b.
        int baseBoundary = mScreenHeight / 2;
        if (y < baseBoundary) {
            mImageBack.setImageResource(R.mipmap.ic_circle_back);
            mHeadBg.setAlpha(0);
            mTvTitle.setAlpha(0);
            mHeadLine.setAlpha(0);
        } else {
            mImageBack.setImageResource(R.mipmap.ic_arrow_gray_back);
            // Example: on a 2000 px screen b is 1000. An offset of 1500 gives y = 500, so opacity
            // is 0.5. While scrolling, y is capped at b, so opacity tops out at 1.
            y -= baseBoundary;
            if (scrollState) {
                y = y > baseBoundary ? baseBoundary : y;
                float alpha = (baseBoundary - y) * 1.0f / baseBoundary;
                mHeadBg.setAlpha(1 - alpha);
                mTvTitle.setAlpha(1 - alpha);
                mHeadLine.setAlpha(1 - alpha);
            } else {
                float alpha = (baseBoundary - y) * 1.0f / baseBoundary;
                mHeadBg.setAlpha(1 - alpha);
                mTvTitle.setAlpha(1 - alpha);
                mHeadLine.setAlpha(1 - alpha);
            }
        }

    }

    /**
     * 更新底部布局
     */
    public void updateBottomBar(boolean scrollState, int oldY, int newY) {
        // The style switches at 165 dp of offset. At or past it the bottom bar becomes white with
        // gray text, a visible divider and the pre icons; below it the bar is transparent with
        // white text, no divider and the nor icons.
        int baseBoundary = PhoneUtils.dpToPx(context, 165);
        if (scrollState) {
            // While scrolling, either of the two offsets reaching the boundary selects the white
            // style. Otherwise only newY decides.
            if (newY >= baseBoundary || oldY >= baseBoundary) {
                mBottomNormal = false;
                mViewLine.setVisibility(View.VISIBLE);
                mLlBottomParent.setBackgroundColor(Color.WHITE);
                mTvShare.setTextColor(Color.GRAY);
                mTvCollect.setTextColor(Color.GRAY);
                mTvShare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_share_gray_pre), null, null, null);
                tv_detail_call.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_phone_pre), null, null, null);
                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_favor_white_pre), null, null, null);
            } else {
                // mBottomNormal is true exactly when the transparent style is applied.
                mBottomNormal = true;
                mViewLine.setVisibility(View.GONE);
                mLlBottomParent.setBackgroundColor(Color.TRANSPARENT);
                mTvShare.setTextColor(Color.WHITE);
                mTvCollect.setTextColor(Color.WHITE);
                mTvShare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_share_gray_nor), null, null, null);
                tv_detail_call.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_phone), null, null, null);
                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_favor_white_nor), null, null, null);
            }
        } else {
            if (newY >= baseBoundary) {
                mBottomNormal = false;
                mViewLine.setVisibility(View.VISIBLE);
                mLlBottomParent.setBackgroundColor(Color.WHITE);
                mTvShare.setTextColor(Color.GRAY);
                mTvCollect.setTextColor(Color.GRAY);
                mTvShare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_share_gray_pre), null, null, null);
                tv_detail_call.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_phone_pre), null, null, null);
                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_favor_white_pre), null, null, null);
            } else {
                mBottomNormal = true;
                mViewLine.setVisibility(View.GONE);
                mLlBottomParent.setBackgroundColor(Color.TRANSPARENT);
                mTvShare.setTextColor(Color.WHITE);
                mTvCollect.setTextColor(Color.WHITE);
                mTvShare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_share_gray_nor), null, null, null);
                tv_detail_call.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_phone), null, null, null);
                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_detail_favor_white_nor), null, null, null);
            }
        }

        // This runs after whichever branch ran, so a collected house always shows the red collect
        // icon in place of the one chosen above.
        if (mIsCollected) {
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_home_collection_red), null, null, null);
        }

    }


    @OnClick(R.id.iv_back)
    void onClickBack() {
        // clearRefId runs before finish so it acts while the activity is still alive.
        clearRefId();
        finish();
    }

    @OnClick(R.id.iv_float_top)
    void goToTop() {
        //ScrollView滑动到顶端
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @OnClick({R.id.iv_float_sale})
    void onButtonClick(View v) {
        // Only iv_float_sale is wired to this method, so the switch has a single case, and any
        // other id falls through doing nothing.
        switch (v.getId()) {
            case R.id.iv_float_sale:
                ActivityUtils.startNewActivity(context, HelpCenterActivity.class);
                break;
        }

    }

    /**
     * 是否启用平面图文字随滚动显示或隐藏
     */
    public abstract boolean isPlaneEnabled();
}
