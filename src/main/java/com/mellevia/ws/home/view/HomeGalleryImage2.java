/*
 * Shows a paged image gallery from URLs, with indicator dots and a position counter, using the
 * same layout and behaviour as HomeGalleryImage. onCreate sets the layout and registers the
 * page-change listener. setImageUrl replaces the URLs, rebuilds the dots and installs a new
 * adapter, resetting the counter to the first page. Page selection lights the matching dot and
 * updates the counter. Item clicks from the adapter reach the item listener with this gallery as
 * the first view.
 */
package com.mellevia.ws.home.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.BaseLinearLayout;
import com.mellevia.ws.R;
import com.mellevia.ws.adapter.ImageAsynAdapter;
import com.mellevia.ws.view.PairClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Image gallery pager with indicator points and a page counter
 */
public class HomeGalleryImage2 extends BaseLinearLayout {

    @Bind(R.id.fl_home_gallery)
    FrameLayout flHomeGallery;
    @Bind(R.id.vp_gallery)
    ViewPager mViewPager;
    @Bind(R.id.ll_gallery_point)
    LinearLayout mLayoutPoint;
    @Bind(R.id.tv_image_count)
    TextView mTextCount;

    //图片总数量
    private int imageCount = 0;

    private ImageAsynAdapter adapter;
    /**
     * Cleared and refilled in place by setImageUrl, and passed to each new adapter.
     */
    private List<String> imageUrls = new ArrayList<String>();
    /**
     * One dot per image in page order, so page and dot indices match.
     */
    private List<ImageView> pointViews = new ArrayList<ImageView>();// point view

    private int pageIndex = 0;// marking page

    private PairClickListener itemClickListener;

    public HomeGalleryImage2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.home_gallery_image_view);
        // Registered once; later adapter swaps keep using this listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                setPointStatus(i);
                updateCount(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * show or hide points
     */
    public void setShowPoint(boolean isShow) {
        mLayoutPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * show or hide pager number
     */
    public void setShowCount(boolean isShow) {
        mTextCount.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * add image url and create point
     */
    public void setImageUrl(List<String> data) {

        // Null data throws at addAll, after the old URLs were already cleared. An empty list
        // leaves no dots and a counter of 1 over 0.
        imageUrls.clear();
        imageUrls.addAll(data);
        imageCount = data.size();
        pointViews.clear();
        createPoints(imageCount);
    }

    /**
     * create points
     */
    private void createPoints(int count) {
        // Clearing first keeps repeated setImageUrl calls from adding a second row of dots.
        mLayoutPoint.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView pointView = new ImageView(context);
            LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Values are pixels: 16 by 16 dots, each followed by a 16 pixel right margin.
            params.setMargins(0, 0, 16, 0);
            params.width = 16;
            params.height = 16;
            // The first dot is lit to agree with the page 0 counter set by initAdapter.
            if (i == 0) {
                pointView.setImageResource(R.mipmap.point_yellow_pre);
            } else {
                pointView.setImageResource(R.mipmap.point_white_nor);
            }
            pointView.setLayoutParams(params);
            mLayoutPoint.addView(pointView);
            pointViews.add(pointView);
        }

        initAdapter();

    }

    /**
     * set point of status,light or dark
     */
    private void setPointStatus(int index) {
        // Every dot is dimmed before the selected one is lit; an out-of-range index lights none.
        for (ImageView view : pointViews) {
            view.setImageResource(R.mipmap.point_white_nor);
        }
        if (pointViews.size() > index) {
            pointViews.get(index).setImageResource(R.mipmap.point_yellow_pre);
        }

    }

    /**
     * init adapter
     */
    private void initAdapter() {
        adapter = new ImageAsynAdapter(context, imageUrls);
        adapter.setPairClickListener(new PairClickListener() {
            @Override
            public void onPairClick(View v1, View v2, int position) {
                if (itemClickListener != null) {
                    // Replaces the adapter's first view with this gallery before forwarding.
                    itemClickListener.onPairClick(HomeGalleryImage2.this, v2, position);
                }
            }
        });
        mViewPager.setAdapter(adapter);
        updateCount(0);
    }


    /**
     * Converts the zero-based index into a one-based position: index 0 of 4 images gives 1 and 4
     * to the template.
     */
    void updateCount(int index) {
        String template = context.getResources().getString(R.string.count_number);
        String countText = String.format(template, index + 1, imageCount);
        mTextCount.setText(countText);
    }

    /**
     * item clicking
     */
    public void setOnItemClickListener(PairClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFramLayParams(ViewGroup.LayoutParams params) {
        flHomeGallery.setLayoutParams(params);
    }

    /**
     * set point gravity
     */
    public void setShowPointGravity(int gravity) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.h_10));
        layoutParams.gravity = gravity;
        mLayoutPoint.setLayoutParams(layoutParams);
    }
}
