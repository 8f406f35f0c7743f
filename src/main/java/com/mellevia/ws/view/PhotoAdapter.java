/*
 * A PagerAdapter that shows one zoomable PhotoView per image URL. instantiateItem inflates a page,
 * loads its image with ImageLoaderUtils and adds it to the container. It also requests the next
 * two URLs, with ServerConfig's suffix added, through ImageDisplayHelper. destroyItem removes the
 * page view. Taps on an image go to the PairClickListener with the container, the view and the
 * position.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.request.ServerConfig;
import com.mellevia.ws.support.ImageDisplayHelper;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoAdapter extends PagerAdapter {

    protected List<String> imageUrls;
    protected LayoutInflater inflater;
    private Context context;
    private PairClickListener listener;
    /**
     * These two fields point to the most recently built page, which need not be the visible one,
     * since ViewPager builds neighbouring pages ahead.
     */
    private PhotoView currentPhotoView;
    private View currentView;

    public PhotoAdapter(Context context, List<String> imageUrls) {
        super();
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Needs a non-null list; a null imageUrls throws NullPointerException here.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated without a parent and added to the container by hand below; the returned page
        // view is also the key that isViewFromObject compares.
        currentView = inflater.inflate(R.layout.home_house_gallery_image, null);
        currentPhotoView = (PhotoView) currentView.findViewById(R.id.pv_image);
        currentPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPairClick(container, (PhotoView) v, position);
                }
            }
        });
        ImageLoaderUtils.loadImage(imageUrls.get(position), currentPhotoView, R.drawable.house, true);
        preloadImages(position);
        container.addView(currentView);
        return currentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // page key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public void setListener(PairClickListener listener) {
        this.listener = listener;
    }

    private void preloadImages(int currentPosition) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }
        
        final int count = imageUrls.size();        
        // Example: with 5 URLs, position 3 preloads only index 4, and position 4 preloads nothing.
        if (currentPosition + 1 < count) {
            ImageDisplayHelper.displayImage(context,
                            ServerConfig.addPicLibSuffix(imageUrls.get(currentPosition + 1)),
                            R.drawable.house);
        }

        if (currentPosition + 2 < count) {
            ImageDisplayHelper.displayImage(context,
                            ServerConfig.addPicLibSuffix(imageUrls.get(currentPosition + 2)),
                            R.drawable.house);
        }
    }
}
