/*
 * An image carousel over a list of URLs: setImageUrl copies the URLs, rebuilds one dot per image,
 * installs a new ImageAsynAdapter and writes the count for page 0. On each page selection, the
 * listener from onCreate moves the highlighted dot and rewrites the count text. It then forwards
 * the event to an optional outside listener. The count text is built from R.string.count_number
 * with the 1-based position and the total. It is only written while its view is visible, so
 * setShowCount(true) should come before setImageUrl. Image clicks reach itemClickListener with
 * this widget in place of the adapter's first view.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.support.annotation.DimenRes;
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
 * 头部图片轮播控件 大图控件，轮播图控件，图片
 */
public class GalleryImage extends BaseLinearLayout {

    @Bind(R.id.vp_gallery)
    ViewPager mViewPager;

    @Bind(R.id.ll_gallery_point)
    LinearLayout mLayoutPoint;
    @Bind(R.id.fl_gallery)
    FrameLayout fl_gallery;
    /**
     * Optional outside listener that receives each page event after the dot and count updates.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Bind(R.id.tv_image_count)
    TextView mTextCount;

    private ImageAsynAdapter adapter;
    /**
     * Public, so callers can set it directly as well as through setOnItemClickListener.
     */
    public PairClickListener itemClickListener;

    /**
     * Total number of images from the last setImageUrl call. It is the second value formatted into
     * the count text.
     */
    private int imageCount = 0;

    private List<String> imageUrls;

    private List<ImageView> points;
    private int selectedIndex = 0;

    public GalleryImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageUrls = new ArrayList<>();
        points = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.gallery_image_view);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

            }

            @Override
            public void onPageSelected(int position) {
                setPointStatus(position);
                updateCount(position);

                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });

    }

    /**
     * 设置轮播图容器高度
     */
    public void setViewHeight(@DimenRes int layout_height) {
        // Edits the frame's current layout params and reapplies them, so the new height takes
        // effect. Only the height changes.
        ViewGroup.LayoutParams layoutParams = fl_gallery.getLayoutParams();
        // The argument is a dimension resource id, not pixels. For example, a 200dp dimension at
        // density 2 gives 400 px.
        layoutParams.height = context.getResources().getDimensionPixelSize(layout_height);
        fl_gallery.setLayoutParams(layoutParams);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setTextCountBackgroundDrawable(int resid) {
        // Takes a drawable resource id and resolves it through this view's resources.
        mTextCount.setBackgroundDrawable(getResources().getDrawable(resid));
    }

    public void clearCountIcon() {
        // Removes the drawables on all four sides of the count text, leaving only the text.
        mTextCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void setShowPoint(boolean show) {
        mLayoutPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowCount(boolean show) {
        mTextCount.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTextCountPadding(int left, int top, int right, int bottom) {
        mTextCount.setPadding(left, top, right, bottom);
    }


    /**
     * 设置图片轮播图链接地址
     */
    public void setImageUrl(List<String> urls) {
        // The URLs are copied into the list that the adapter reads, so the caller's list is not
        // kept.
        imageUrls.clear();
        imageUrls.addAll(urls);

        imageCount = urls.size();
        addPoints(imageCount);
    }

    private void addPoints(int count) {
        LinearLayout pointlayout = new LinearLayout(context);
        pointlayout.setOrientation(LinearLayout.HORIZONTAL);
        // Dots are cleared from both the list and the layout before rebuilding, so each index in
        // points equals a page position.
        points.clear();
        mLayoutPoint.removeAllViews();

        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 16, 0);
            if (i == 0) {
                // The first dot starts highlighted because a replaced adapter puts the pager back
                // on page 0.
                point.setImageResource(R.mipmap.point_yellow_pre);
            } else {
                point.setImageResource(R.mipmap.point_white_nor);
            }
            point.setLayoutParams(params);
            mLayoutPoint.addView(point);
            points.add(point);

        }


        initAdapter();
    }

    private void setPointStatus(int current) {
        for (ImageView img : points) {
            img.setImageResource(R.mipmap.point_white_nor);
        }

        // Guards against a position at or beyond the dot count; in that case every dot is left
        // plain.
        if (points.size() > current) {
            ImageView currentImage = points.get(current);
            currentImage.setImageResource(R.mipmap.point_yellow_pre);
        }
    }

    private void initAdapter() {
        adapter = new ImageAsynAdapter(context, imageUrls);
        adapter.setPairClickListener(new PairClickListener() {
            @Override
            public void onPairClick(View v, View v2, int position) {

                if (itemClickListener != null) {
                    // The receiver gets this widget, the clicked view v2 and the page position.
                    itemClickListener.onPairClick(GalleryImage.this, v2, position);
                }

            }
        });
        mViewPager.setAdapter(adapter);

        // Writes the count for page 0 at once, because no page selection event announces that
        // first page.
        updateCount(0);

    }

    void updateCount(int position) {
        // A hidden count view keeps its previous text, and that text stays until the next page
        // selection after the view is shown.
        if (mTextCount.getVisibility() == View.VISIBLE) {
            // Example: position 0 with 5 images formats the string with 1 and 5.
            String text = String.format(context.getResources().getString(R.string.count_number), position + 1, imageCount);
            mTextCount.setText(text);
        }
    }

    public void setOnItemClickListener(PairClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

}
