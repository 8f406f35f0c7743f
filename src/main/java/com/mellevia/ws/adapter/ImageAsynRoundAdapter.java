/*
 * Pages a list of image URLs in a ViewPager, building one SelectableRoundedImageView per page. Its
 * corners are rounded according to the corners array and cornerRadius. Each page first shows
 * R.drawable.house, then ImageLoaderUtils loads the URL into it. Taps go to the optional
 * PairClickListener.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.widget.GalleryRoundImage;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

/**
 * @Description:加载圆角图片
 */
public class ImageAsynRoundAdapter extends PagerAdapter {
    protected List<String> images;
    /**
     * Four entries in the order left-top, right-top, left-bottom, right-bottom. An entry rounds
     * its corner only when it equals the matching GalleryRoundImage.RoundImageType string, and
     * applyCornerRadii reads all four, so fewer entries or a null entry throw.
     */
    private String[] corners;
    private PairClickListener listener;
    private Context context;
    /**
     * Passed unchanged to setCornerRadiiDP for each corner whose entry matches.
     */
    private int cornerRadius;

    public ImageAsynRoundAdapter(Context context, List<String> images, String[] corners, int cornerRadius) {
        this.corners = corners;
        this.context = context;
        this.images = images;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final SelectableRoundedImageView image = new SelectableRoundedImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        applyCornerRadii(image, corners, cornerRadius);
        // Placeholder that stays until the loader replaces it with the downloaded image.
        image.setImageResource(R.drawable.house);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPairClick(container, image, position);
                    }
                }
            });
        // Loaded after the click listener is set, so a tap works even before the image arrives.
        ImageLoaderUtils.loadImage(images.get(position), image, R.drawable.house, true);
        container.addView(image);
        return image;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * PairClickListener 点击参数传递listener
     *
     * @param listener 点击回调
     */
    public void setListener(PairClickListener listener) {
        this.listener = listener;
    }

    /**
     * With cornerRadius 8 and only the first and fourth entries matching, the call becomes
     * setCornerRadiiDP(8, 0, 0, 8).
     */
    private void applyCornerRadii(SelectableRoundedImageView imageView, String[] corners, int cornerRadius) {
        // Java zero-fills the array, so any corner whose entry does not match stays square.
        int radiusDP[] = new int[4];
        if (corners[0].equals(GalleryRoundImage.RoundImageType.LEFT_TOP.toString())) {
            radiusDP[0] = cornerRadius;
        }
        if (corners[1].equals(GalleryRoundImage.RoundImageType.RIGHT_TOP.toString())) {
            radiusDP[1] = cornerRadius;
        }
        if (corners[2].equals(GalleryRoundImage.RoundImageType.LEFT_BOTTOM.toString())) {
            radiusDP[2] = cornerRadius;
        }
        if (corners[3].equals(GalleryRoundImage.RoundImageType.RIGHT_BOTTOM.toString())) {
            radiusDP[3] = cornerRadius;
        }
        imageView.setCornerRadiiDP(radiusDP[0], radiusDP[1], radiusDP[2], radiusDP[3]);
    }
}
