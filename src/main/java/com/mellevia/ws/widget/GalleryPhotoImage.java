/*
 * A photo carousel over URL strings: setImageUrl copies the URLs, clears and rebuilds the dot
 * images, then installs a new PhotoAdapter and writes the count for page 0. Each page selection
 * moves the highlighted dot and rewrites the count text. The event then reaches the optional
 * outside page listener. Photo clicks go to itemClickListener with this widget in place of the
 * adapter's first view. onCreate has to run before setImageUrl because both rely on the bound
 * views.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.BaseLinearLayout;
import com.mellevia.ws.R;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.view.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class GalleryPhotoImage extends BaseLinearLayout {

    @Bind(R.id.vp_gallery)
    ViewPager mViewPager;

    @Bind(R.id.ll_gallery_point)
    LinearLayout mLayoutPoint;

    private ViewPager.OnPageChangeListener pageChangeListener;

    @Bind(R.id.tv_image_count)
    TextView mTextCount;

    private PhotoAdapter adapter;
    /**
     * Receives photo clicks from the adapter while it is not null.
     */
    private PairClickListener itemClickListener;

    /**
     * Total number of photos from the last setImageUrl call. It is the second value formatted into
     * the count text.
     */
    private int imageCount = 0;

    /**
     * The list that PhotoAdapter reads. It is cleared and refilled in place, so the caller's list
     * is not kept.
     */
    private List<String> imageUrls;

    private List<ImageView> points;
    private int selectedIndex = 0;

    public GalleryPhotoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageUrls = new ArrayList<String>();
        points = new ArrayList<ImageView>();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.gallery_photo_image);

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

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setTextCountBackgroundDrawable(int resid) {
        mTextCount.setBackgroundDrawable(getResources().getDrawable(resid));
    }


    public void setShowPoint(boolean show) {
        mLayoutPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowCount(boolean show) {
        mTextCount.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    public void setImageUrl(List<String> urls) {
        imageUrls.clear();
        imageUrls.addAll(urls);

        imageCount = urls.size();
        // The old dots are cleared here, not inside addPoints, so this reset has to precede every
        // addPoints call or the dots would pile up.
        mLayoutPoint.removeAllViews();
        points.clear();
        addPoints(imageCount);
    }

    private void addPoints(int count) {
        LinearLayout pointlayout = new LinearLayout(context);
        pointlayout.setOrientation(LinearLayout.HORIZONTAL);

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
        adapter = new PhotoAdapter(context, imageUrls);
        adapter.setListener(new PairClickListener() {
            @Override
            public void onPairClick(View v, View v2, int position) {

                if (itemClickListener != null) {
                    // The receiver gets this widget, the clicked view v2 and the page position.
                    itemClickListener.onPairClick(GalleryPhotoImage.this, v2, position);
                }

            }
        });
        mViewPager.setAdapter(adapter);

        // Writes the count for page 0 at once, because no page selection event announces that
        // first page.
        updateCount(0);

    }

    void updateCount(int position) {
        // Written whether or not the count is visible, so showing it later displays the current
        // page. Example: position 2 with 4 photos formats the string with 3 and 4.
        String text = String.format(context.getResources().getString(R.string.count_number), position + 1, imageCount);
        mTextCount.setText(text);
    }

    public void setOnItemClickListener(PairClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

}
