package com.mellevia.ws.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * PagerAdapter that hands pages out as views, like a list adapter: subclasses implement
 * {@link #getView(int, View, ViewGroup)}, and pages that leave the pager are kept in a
 * {@link RecycleBin} and offered back as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    static final int IGNORE_ITEM_VIEW_TYPE = AdapterView.ITEM_VIEW_TYPE_IGNORE;

    private final RecycleBin recycleBin = new RecycleBin();

    public RecyclingPagerAdapter() {
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = null;
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            view = recycleBin.getScrapView(position, viewType);
        }
        view = getView(position, view, container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = getItemViewType(position);
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Number of page types; a subclass with several types overrides this and getItemViewType.
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Type of the page at the position, from 0 to getViewTypeCount() - 1, or
     * {@link #IGNORE_ITEM_VIEW_TYPE} for a page that is never recycled.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Builds the page at the position; convertView is a recycled page of the same type, or null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);
}
