/*
 * A member card carousel: setViewData copies the entities, replaces the dot images with one per
 * card, and installs a new MemberTypeCardAdapter over the copied list. The page listener from
 * onCreate moves the highlighted dot. It then forwards every page event to the optional
 * pageChangeListener. setSelectPosition moves the pager and, through that same listener, the dot.
 * No click listener is attached to the adapter.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.core.common.base.BaseLinearLayout;
import com.mellevia.ws.R;
import com.mellevia.ws.adapter.MemberTypeCardAdapter;
import com.mellevia.ws.model.mine.MemberTypeCardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡轮播控件
 */
public class GalleryMemberCard extends BaseLinearLayout {

    @Bind(R.id.vp_gallery)
    ViewPager mViewPager;

    @Bind(R.id.ll_gallery_point)
    LinearLayout mLayoutPoint;

    private ViewPager.OnPageChangeListener pageChangeListener;


    private MemberTypeCardAdapter adapter;

    /**
     * The list that the adapter reads. It is cleared and refilled in place, so the adapter always
     * sees the current entities.
     */
    private List<MemberTypeCardEntity> cards;

    private int pageCount = 0;

    private List<ImageView> points;
    private int selectedIndex = 0;

    public GalleryMemberCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        cards = new ArrayList<>();
        points = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.member_type_card_view);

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

    public void setShowPoint(boolean show) {
        mLayoutPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSelectPosition(int position){
        // setCurrentItem does nothing without an adapter and fires no selection for the page
        // already shown. Call it after setViewData; the dots then move only when the position
        // actually changes.
        mViewPager.setCurrentItem(position);
    }

    public void setViewData(List<MemberTypeCardEntity> data) {
        cards.clear();
        cards.addAll(data);

        pageCount = data.size();

        // Removes one by one only the dots this widget added, so any other children of the dot row
        // stay. points is emptied afterwards so its indices match pages again.
        for (ImageView point : points) {
            mLayoutPoint.removeView(point);
        }
        points.clear();

        addPoints(pageCount);
    }

    private void addPoints(int count) {
        LinearLayout pointlayout = new LinearLayout(context);
        pointlayout.setOrientation(LinearLayout.HORIZONTAL);

        // Example: a count of 4 builds dots 0 to 3, with dot 0 highlighted and a 16 pixel gap
        // after each dot.
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 16, 0);
            if (i == 0) {
                point.setImageResource(R.mipmap.ic_point_gray_pre);
            } else {
                point.setImageResource(R.mipmap.ic_point_gray_nor);
            }
            point.setLayoutParams(params);
            mLayoutPoint.addView(point);
            points.add(point);

        }


        initAdapter();
    }

    private void setPointStatus(int current) {
        for (ImageView img : points) {
            img.setImageResource(R.mipmap.ic_point_gray_nor);
        }

        // Guards against a position at or beyond the dot count; in that case every dot is left
        // plain.
        if (points.size() > current) {
            ImageView currentImage = points.get(current);
            currentImage.setImageResource(R.mipmap.ic_point_gray_pre);
        }
    }

    private void initAdapter() {
        // Replacing the adapter returns the pager to page 0, which matches the first dot being
        // highlighted.
        adapter = new MemberTypeCardAdapter(context, cards);
        mViewPager.setAdapter(adapter);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

}
