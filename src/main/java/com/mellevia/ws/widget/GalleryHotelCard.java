/*
 * A paged card carousel: setViewData copies the card list, rebuilds one dot image per card, and
 * then installs a fresh HotelCardAdapter over the copy. A page listener added in onCreate moves
 * the highlighted dot to the selected page. It then passes every page event on to the optional
 * pageChangeListener. Card clicks reach itemClickListener with this widget in place of the
 * adapter's first view. onCreate must run before setViewData because both use the bound views.
 * setType must come before setViewData because the type is read only when the adapter is built.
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
import com.mellevia.ws.adapter.HotelCardAdapter;
import com.mellevia.ws.model.holiday.WeshareSubscribe;
import com.mellevia.ws.view.PairClickListener;

import java.util.ArrayList;
import java.util.List;

public class GalleryHotelCard extends BaseLinearLayout {

    /**
     * Filled from vp_gallery by GalleryHotelCard$$ViewBinder and reset to null by its unbind.
     */
    @Bind(R.id.vp_gallery)
    ViewPager mViewPager;

    @Bind(R.id.ll_gallery_point)
    LinearLayout mLayoutPoint;

    /**
     * Optional outside listener. Each page event reaches it after the card's own dot update, and
     * while it is null the events stop at the card.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private HotelCardAdapter adapter;
    private PairClickListener itemClickListener;

    /**
     * The list that the adapter reads. It is only cleared and refilled, never replaced, so the
     * adapter and this widget always share the same contents.
     */
    private List<WeshareSubscribe.Card> cards;

    private int pageCount = 0;
    /**
     * Passed to HotelCardAdapter only when the adapter is built, so a later setType takes effect
     * on the next setViewData.
     */
    private int cardType;

    private List<ImageView> points;

    public GalleryHotelCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        cards = new ArrayList<>();
        points = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.hotel_card_view);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null)
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The dots are updated before the outside listener runs, so that listener already
                // sees the new dot state.
                setPointStatus(position);

                if (pageChangeListener != null)
                    pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null)
                    pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setShowPoint(boolean show) {
        mLayoutPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setType(int type) {
        this.cardType = type;
    }

    /**
     * Example: three cards give three dots, with the first highlighted, and an adapter over those
     * three cards. An empty list leaves no dots and an empty pager.
     */
    public void setViewData(List<WeshareSubscribe.Card> data) {
        cards.clear();
        cards.addAll(data);

        pageCount = data.size();

        addPoints(pageCount);
    }

    private void addPoints(int count) {
        LinearLayout pointlayout = new LinearLayout(context);
        pointlayout.setOrientation(LinearLayout.HORIZONTAL);

        // Old dots are removed from both the layout and the points list, so each index in points
        // keeps matching a page position.
        mLayoutPoint.removeAllViews();
        points.clear();

        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 16 pixel right margin separates neighbouring dots.
            params.setMargins(0, 0, 16, 0);
            // The first dot starts highlighted because replacing the pager's adapter puts it back
            // on page 0.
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

        // Guards against a position at or beyond the dot count. For example, with 2 dots and
        // current 2, every dot stays plain.
        if (points.size() > current) {
            ImageView currentImage = points.get(current);
            currentImage.setImageResource(R.mipmap.ic_point_gray_pre);
        }
    }

    private void initAdapter() {
        adapter = new HotelCardAdapter(context, cards, cardType);
        adapter.setListener(new PairClickListener() {
            @Override
            public void onPairClick(View v, View v2, int position) {

                if (itemClickListener != null) {
                    // The widget itself replaces the adapter's first view argument, so the
                    // receiver gets this card, the clicked view v2 and the page position.
                    itemClickListener.onPairClick(GalleryHotelCard.this, v2, position);
                }

            }
        });
        mViewPager.setAdapter(adapter);
    }

    public void setOnItemClickListener(PairClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

}
