package com.mellevia.ws.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellevia.ws.adapter.ImageAsynAdapter;
import com.mellevia.ws.view.PairClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping banner: a pager of images with indicator points that turns by itself every few seconds.
 * The pager holds the images with the last one copied before the first and the first one copied
 * after the last, so the pages of the real images are 1..n; a click on {@link #bannerView} reports
 * that page number (the image's list index plus one).
 */
public class Kanner extends FrameLayout {
    private static final int INTERVAL = 3000;

    /** The banner's pager; set its PairClickListener to hear image clicks. */
    public BannerPager bannerView;
    private LinearLayout pointLayout;
    private final List<ImageView> points = new ArrayList<ImageView>();
    private int imageCount;
    private boolean isAuto = true;
    private boolean isOval;
    private boolean playing;

    public Kanner(Context context) {
        super(context);
        init(context);
    }

    public Kanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        bannerView = new BannerPager(context);
        addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(pointLayout, params);

        bannerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (imageCount > 0) {
                    showPoint(toIndex(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // At rest on a copy page, jump to the real page it copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && imageCount > 0) {
                    int current = bannerView.getCurrentItem();
                    if (current == 0) {
                        bannerView.setCurrentItem(imageCount, false);
                    } else if (current == imageCount + 1) {
                        bannerView.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * Shows the images, starting at the first one.
     */
    public void setImagesUrl(List<String> urls) {
        stopAutoPlay();
        imageCount = urls == null ? 0 : urls.size();
        List<String> pages = new ArrayList<String>();
        if (imageCount > 0) {
            pages.add(urls.get(imageCount - 1));
            pages.addAll(urls);
            pages.add(urls.get(0));
        }
        ImageAsynAdapter adapter = new ImageAsynAdapter(getContext(), pages);
        adapter.setPairClickListener(new PairClickListener() {
            @Override
            public void onPairClick(View view1, View view2, int position) {
                PairClickListener listener = bannerView.pairClickListener;
                if (listener != null && imageCount > 0) {
                    listener.onPairClick(bannerView, view2, toIndex(position) + 1);
                }
            }
        });
        bannerView.setAdapter(adapter);
        createPoints();
        if (imageCount > 0) {
            bannerView.setCurrentItem(1, false);
            showPoint(0);
        }
        startAutoPlay();
    }

    /** Page number to image index: the copies map to the images they copy. */
    private int toIndex(int position) {
        return ((position - 1) % imageCount + imageCount) % imageCount;
    }

    private void createPoints() {
        pointLayout.removeAllViews();
        points.clear();
        // One image needs no points.
        if (imageCount < 2) {
            return;
        }
        for (int i = 0; i < imageCount; i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            pointLayout.addView(point, params);
            points.add(point);
        }
    }

    private void showPoint(int index) {
        for (int i = 0; i < points.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(isOval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            drawable.setColor(i == index ? Color.WHITE : 0x80FFFFFF);
            points.get(i).setImageDrawable(drawable);
        }
    }

    /**
     * Round (true) or square (false) indicator points.
     */
    public void setOval(boolean oval) {
        isOval = oval;
        if (imageCount > 0) {
            showPoint(toIndex(bannerView.getCurrentItem()));
        }
    }

    /**
     * Whether the banner turns by itself (default true).
     */
    public void setAuto(boolean auto) {
        isAuto = auto;
        if (auto) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void setShowPoint(boolean show) {
        pointLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (playing && imageCount > 1) {
                bannerView.setCurrentItem(bannerView.getCurrentItem() + 1, true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    private void startAutoPlay() {
        if (isAuto && imageCount > 1 && !playing) {
            playing = true;
            postDelayed(turnTask, INTERVAL);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(turnTask);
    }

    /**
     * Stops turning for good and drops the click listener (the screen is going away).
     */
    public void release() {
        isAuto = false;
        stopAutoPlay();
        bannerView.setPairClickListener(null);
    }

    /**
     * Without a fixed height the banner takes the 750x422 shape of its images.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 422 / 750;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The banner's pager; its PairClickListener gets (pager, image, page number 1..n).
     */
    public static class BannerPager extends ViewPager {
        private PairClickListener pairClickListener;

        public BannerPager(Context context) {
            super(context);
        }

        public BannerPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setPairClickListener(PairClickListener listener) {
            this.pairClickListener = listener;
        }
    }
}
