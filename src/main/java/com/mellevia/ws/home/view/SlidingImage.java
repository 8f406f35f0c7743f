/*
 * Shows a carousel of pages, each with up to two images loaded from an ImagePath, plus an optional
 * row of dots marking the current page. The constructor inflates the pager and dot row into this
 * frame. setImageLists builds one page view per path, builds the dots when scrollPoint is set, and
 * installs a new SlidingAdapter. Image taps go through the adapter to a SlidingItemListener as a
 * page position plus 0 or 1 for the slot. Call setScrollPoint before setImageLists to affect the
 * dots, and setOnItemListener after it, since it only reaches an existing adapter.
 */
package com.mellevia.ws.home.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.model.home.ImagePath;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 * 集成ViewPager
 */
public class SlidingImage extends FrameLayout {

    private ViewPager viewPager;
    private LinearLayout dotContainer;

    private SlidingAdapter adapter;

    //是否显示轮播指示点
    private boolean scrollPoint = true;

    /**
     * One dot per page in order; empty when dots are turned off.
     */
    private List<ImageView> dotViews = new ArrayList<ImageView>();

    public SlidingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the content is added to this frame and the returned view is this
        // frame itself.
        View view = LayoutInflater.from(context).inflate(R.layout.sliding_image_layout, this, true);
        viewPager = (ViewPager) view.findViewById(R.id.vp);
        dotContainer = (LinearLayout) view.findViewById(R.id.ll_dot);
        dotContainer.removeAllViews();
    }

    public void setScrollPoint(boolean scrollPoint) {
        this.scrollPoint = scrollPoint;
    }

    /**
     * set image data , construction adapter
     */
    public void setImageLists(final List<ImagePath> paths) {
        // Null or empty input only logs a warning, leaving any earlier pages, dots and adapter as
        // they were.
        if (paths == null || paths.isEmpty()) {
            LogManager.w("path is empty");
        } else {
            // All page views are inflated up front, one per path; the adapter reuses them instead
            // of inflating on demand.
            List<View> views = new ArrayList<View>();
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                views.add(LayoutInflater.from(getContext()).inflate(R.layout.sliding_image_item, null));
            }
            dotContainer.removeAllViews();
            dotViews.clear();
            if (scrollPoint) {
                dotContainer.setVisibility(VISIBLE);
                //construction point
                for (int i = 0; i < size; i++) {
                    ImageView dot = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 5;
                    params.rightMargin = 5;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dot.setImageResource(R.mipmap.scroll_point_white);
                    dotContainer.addView(dot, params);

                    dotViews.add(dot);
                }

                // The empty check above guarantees at least one dot, so the first page's dot can
                // be lit here.
                dotViews.get(0).setImageResource(R.mipmap.scroll_point_yellow);
            } else {
                dotContainer.setVisibility(GONE);
            }

            // A new adapter is made on each call, so a listener set earlier through
            // setOnItemListener is not carried over and must be set again.
            adapter = new SlidingAdapter(views, paths);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (scrollPoint) {
                        // Example: with three pages, selecting page 1 lights dot 1 and dims dots 0
                        // and 2.
                        for (int j = 0; j < dotViews.size(); j++) {
                            if (j == i) {
                                dotViews.get(j).setImageResource(R.mipmap.scroll_point_yellow);
                            } else {
                                dotViews.get(j).setImageResource(R.mipmap.scroll_point_white);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    public void setOnItemListener(SlidingItemListener itemListener) {
        // Does nothing before the first non-empty setImageLists, when no adapter exists.
        if (adapter != null) {
            adapter.setItemListener(itemListener);
        }
    }


    /**
     * Serves the pre-inflated page views by position, filling each page's two image slots from the
     * matching path.
     */
    public class SlidingAdapter extends PagerAdapter {

        private SlidingItemListener itemListener;
        protected List<View> views;
        protected List<ImagePath> paths;

        public SlidingAdapter(List<View> views, List<ImagePath> paths) {
            this.views = views;
            this.paths = paths;
        }

        public void setItemListener(SlidingItemListener itemListener) {
            this.itemListener = itemListener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The same view object is returned each time this position is instantiated.
            // destroyItem removes it from the container, so it can be added again later.
            View v = views.get(position);
            final ImageView image01 = (ImageView) v.findViewById(R.id.image01);
            final ImageView image02 = (ImageView) v.findViewById(R.id.image02);
            ImagePath path = paths.get(position);
            // A null path leaves the second slot's visibility as in the layout and loads no
            // images, but the click handlers below are still attached.
            if (path != null) {
                if (path.isHave02()) {
                    image02.setVisibility(VISIBLE);
                } else {
                    image02.setVisibility(INVISIBLE);
                }
            }
            // The first slot reports index 0 and the second reports 1, both with the page
            // position.
            image01.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemAction(position, 0);
                    }
                }
            });
            image02.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemAction(position, 1);
                    }
                }
            });
            if (path != null) {
                // Both slots use the house drawable in the load call; the second slot is loaded
                // even when it is hidden.
                ImageLoaderUtils.loadImage(path.getPath01(), image01, R.drawable.house, true);
                ImageLoaderUtils.loadImage(path.getPath02(), image02, R.drawable.house, true);
            }
            container.addView(v);
            return v;
        }

        @Override
        public int getCount() {
            // The page count follows the views list, which setImageLists made the same size as
            // paths.
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    /**
     * Receives the page position and which of that page's two image slots was tapped.
     */
    public interface SlidingItemListener {
        /**
         * callback
         *
         * @param at                 the position of item
         * @param indexInCurrentItem the position of image current item
         */
        public void onItemAction(int at, int indexInCurrentItem);
    }
}
