package com.mellevia.ws.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.view.PairClickListener;

import java.util.List;

/**
 * @Description:异步加载图片的 pager 适配器，点击时回调 (pager, 图片, 位置)
 */
public class ImageAsynAdapter extends PagerAdapter {
    protected List<String> images;
    private PairClickListener listener;
    private Context context;

    public ImageAsynAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.house);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPairClick(container, image, position);
                }
            }
        });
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
    public void setPairClickListener(PairClickListener listener) {
        this.listener = listener;
    }
}
