/*
 * Shows a swipeable gallery of images from URLs, with a row of dot indicators and a counter text
 * built from the page position and the image count. setImageUrl copies the list, rebuilds the dots
 * and then builds a fresh ImageAsynRoundAdapter, so radius and corner positions must be set before
 * it is called. One page listener, added in onCreate, moves the highlighted dot, updates the
 * counter and then forwards the event to an optional outside listener. Taps on an image are
 * forwarded the same way, with the gallery itself passed as the first view.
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
import com.mellevia.ws.adapter.ImageAsynRoundAdapter;
import com.mellevia.ws.view.PairClickListener;

import java.util.ArrayList;
import java.util.List;

public class GalleryRoundImage extends BaseLinearLayout {

    @Bind(R.id.vp_gallery)
    ViewPager mViewPager;
    @Bind(R.id.ll_gallery_point)
    LinearLayout mLayoutPoint;
    @Bind(R.id.tv_image_count)
    TextView mTextCount;
    /**
     * Rebuilt by each setImageUrl; it gets roundPositions and radius when built, so later setter
     * calls do not reach the current adapter.
     */
    private ImageAsynRoundAdapter adapter;
    private int imageCount = 0;
    private int radius = 0;
    private String[] roundPositions;
    /**
     * Owned by this view and refilled in place by setImageUrl, so the caller's list is not kept
     * and the adapter sees the same list object.
     */
    private List<String> imageUrls = new ArrayList<String>();
    /**
     * Kept in step with the dot views inside mLayoutPoint; index i is the dot for page i.
     */
    private List<ImageView> pointViews = new ArrayList<ImageView>();
    private int currentPosition = 0;
    private PairClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;


    public GalleryRoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum RoundImageType {
        LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.gallery_image_view);
        // The outside listener is read each time an event fires, so setPageChangeListener can be
        // called at any time.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null){
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Dot and counter are updated before the outside listener runs, so it sees them
                // already matching the new page.
                setPointStatus(position);
                updateCount(position);
                if (pageChangeListener != null){
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null){
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setTextCountBackgroundDrawable(int resId){
        mTextCount.setBackgroundDrawable(getResources().getDrawable(resId));
    }

    /**
     * @param show true 显示指示点，false 不显示指示点
     * */
    public void setShowPoint(boolean show){
        mLayoutPoint.setVisibility(show ? VISIBLE : GONE);
    }
    /**
     * @param show true 显示指示数，false 不显示指示数
     * */
    public void setShowCount(boolean show){
        mTextCount.setVisibility(show ? VISIBLE : GONE);
    }
    /**
     * urls must not be null; an empty list gives no dots, an adapter with no pages and a counter
     * built from 1 and 0.
     */
    public void setImageUrl(List<String> urls) {
        imageUrls.clear();
        imageUrls.addAll(urls);
        imageCount = urls.size();
        addPoints(imageCount);
    }

    /**
     * 添加指示点，第一个为选中状态，然后初始化适配器
     * @param count 指示点个数
     */
    private void addPoints(int count) {

        // Clearing both the layout and the list keeps pointViews matching the dots on screen when
        // the URLs are set again.
        mLayoutPoint.removeAllViews();
        pointViews.clear();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 16 px gap goes to the right of each dot; the first dot starts highlighted because
            // a new adapter opens on page 0.
            layoutParams.setMargins(0, 0, 16, 0);
            if (0 == i) {
                imageView.setImageResource(R.mipmap.point_yellow_pre);
            } else {
                imageView.setImageResource(R.mipmap.point_white_nor);
            }
            imageView.setLayoutParams(layoutParams);
            mLayoutPoint.addView(imageView);
            pointViews.add(imageView);
        }

        // initAdapter replaces the pager's adapter and resets the counter to the first page.
        initAdapter();
    }

    /**
     * Clears every dot, then highlights the one at position; a position past the last dot, such as
     * 3 with 3 dots, leaves all of them plain.
     */
    private void setPointStatus(int position) {
        for (ImageView imageView : pointViews){
            imageView.setImageResource(R.mipmap.point_white_nor);
        }

        if (position < pointViews.size()) {
            ImageView selectedPoint = pointViews.get(position);
            selectedPoint.setImageResource(R.mipmap.point_yellow_pre);
        }
    }

    private void initAdapter() {
        adapter = new ImageAsynRoundAdapter(context, imageUrls, roundPositions, radius);
        adapter.setListener(new PairClickListener() {
            @Override
            public void onPairClick(View v, View v2, int position) {
                if (itemClickListener != null){
                    itemClickListener.onPairClick(GalleryRoundImage.this,v2,position);
                }
            }
        });
        mViewPager.setAdapter(adapter);
        // Resets the counter to page 0 to match the fresh adapter.
        updateCount(0);

    }

    /**
     * Shows a one-based page number: position 2 with 5 images passes 3 and 5 to the count_number
     * format.
     */
    void updateCount(int position) {
        String number = String.format(context.getResources().getString(R.string.count_number), position + 1, imageCount);
        mTextCount.setText(number);
    }

    public void setOnItemClickListener(PairClickListener listener){
        itemClickListener = listener;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener){
        this.pageChangeListener = listener;
    }
    /**
     * Only takes effect at the next setImageUrl, since the adapter is handed the radius when it is
     * built.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Like the radius, only reaches the adapter built by the next setImageUrl.
     */
    public void setStringRoundPosition(String[] positions) {
        roundPositions = positions;
    }
}
