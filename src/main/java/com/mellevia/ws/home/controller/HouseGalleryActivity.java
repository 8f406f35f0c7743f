/*
 * Shows a resort's photo gallery: a horizontal strip of photo categories above a swipeable image
 * pager with a counter and a per-photo title. onCreateProxy sets the layout and calls
 * loadGalleryData. That method reads the gallery id and location name from the launching intent,
 * fetches the category list over HTTP behind a loading dialog, drops empty categories and posts
 * setupGallery to the UI thread. setupGallery selects the first category and installs the
 * listeners. Tab clicks and page swipes both go through updateImageCount and share currentIndex to
 * know which category the pager shows. changeImage toggles between landscape and portrait.
 */
package com.mellevia.ws.home.controller;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.feature.model.PhotosEntity;
import com.mellevia.ws.home.adapter.HouseGalleryTypeAdapter;
import com.mellevia.ws.home.model.HouseGalleryInfo;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.GalleryPhotoImage;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public class HouseGalleryActivity extends WBaseActivity {

    @Bind(R.id.hgi_gallery_image)
    GalleryPhotoImage galleryImage;
    @Bind(R.id.hlv_house_image_type)
    ScrollHorizontalListView horizontalListView;
    @Bind(R.id.tv_effect_image)
    TextView textViewCount;
    @Bind(R.id.tv_house_name)
    TextView textViewHouseName;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.rl_head)
    RelativeLayout headLayout;
    @Bind(R.id.iv_change)
    ImageView iv_change;

    List<HouseGalleryInfo> houseGalleryInfos;
    HouseGalleryTypeAdapter galleryAdapter;
    /**
     * Index of the category shown in the pager. It stays -1 until setupGallery runs, and the page
     * listener reads it to map a page position back to its category.
     */
    private int currentIndex = -1;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.home_house_gallery_activity);
        loadGalleryData();
    }

    private void loadGalleryData() {
        String galleryId = null;
        String name = null;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            galleryId = intent.getExtras().getString("IKEY_HOUSE_GALLERY_ID");
            name = intent.getExtras().getString("IKEY_HOUSE_LOCATION_NAME");
        }
        // A missing or empty id is sent as an empty string rather than null when the request URL
        // is built.
        if (TextUtils.isEmpty(galleryId)) {
            galleryId = "";
        }

        AuthHttpRequest request = new AuthHttpRequest(this);
        if (!TextUtils.isEmpty(name)) {
            textViewHouseName.setText(name);
        }

        // The dialog is dismissed at the start of both callbacks, so it closes whether the request
        // succeeds or fails. On failure nothing else happens and the screen keeps no data.
        LoadingDialog2.showDefault(context);
        request.performRequest(Method.GET, WeshareApiUrls.getResortPhotosUrl(galleryId), new RequestListener2() {
            @Override
            public void onSuccess(int httpCode, String response) {
                LoadingDialog2.dismissDialog(context);
                // galleryImage is null once the binder's unbind has cleared the fields. In that
                // case the response is ignored and no setup is posted.
                if (galleryImage != null) {
                    if (!TextUtils.isEmpty(response)) {
                        // When the body is empty this block is skipped but setupGallery is still
                        // posted. There, a null or empty list makes it return without touching the
                        // views.
                        houseGalleryInfos = (List<HouseGalleryInfo>) GsonUtils.fromJson(response, new TypeToken<List<HouseGalleryInfo>>() {
                        }.getType());
                        if (houseGalleryInfos == null || houseGalleryInfos.isEmpty()) {
                            return;
                        }
                        // Null categories and categories with no photos are removed, so every
                        // remaining tab has at least one page.
                        Iterator<HouseGalleryInfo> iterator = houseGalleryInfos.iterator();
                        while (iterator.hasNext()) {
                            HouseGalleryInfo item = iterator.next();
                            if (item == null || item.getPhotos() == null || item.getPhotos().isEmpty())
                                iterator.remove();
                        }
                    }
                    // setupGallery touches views, so it is posted to the UI thread instead of
                    // running directly in the request callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setupGallery();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int httpCode, String msg, ErrorInfo errorInfo) {
                LoadingDialog2.dismissDialog(context);

            }
        });
    }

    private void setupGallery() {
        if (houseGalleryInfos == null || houseGalleryInfos.isEmpty()) {
            return;
        }
        // The first category is preselected so the tab strip, pager and counter all agree on index
        // 0 before any click.
        currentIndex = 0;
        houseGalleryInfos.get(0).setIsCheck(true);
        galleryAdapter = new HouseGalleryTypeAdapter(HouseGalleryActivity.this, houseGalleryInfos);
        horizontalListView.setAdapter(galleryAdapter);
        galleryImage.setImageUrl(getPhotoUrls(houseGalleryInfos.get(0).getPhotos()));
        // Starts the counter at page 1. For a first category of 4 photos, it shows position 1 with
        // "/4" and the first photo's title.
        updateImageCount(houseGalleryInfos.get(0), 1);

        horizontalListView.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View tab, Object item, int index) {
                // Clearing every flag before setting one keeps exactly one tab checked, and
                // refresh then redraws the strip from those flags.
                setAllChecked(houseGalleryInfos, false);
                houseGalleryInfos.get(index).setIsCheck(true);
                horizontalListView.refresh();
                galleryImage.setImageUrl(getPhotoUrls(houseGalleryInfos.get(index).getPhotos()));
                // currentIndex must change here because onPageSelected looks up the category by
                // it. The counter resets to 1 because the pager has just received a new URL list.
                currentIndex = index;
                HouseGalleryInfo info = houseGalleryInfos.get(currentIndex);
                updateImageCount(info, 1);
            }
        });

        galleryImage.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // nothing to do
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based and the counter is one-based, so position 2 is
                // shown as 3.
                updateImageCount(houseGalleryInfos.get(currentIndex), position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing to do
            }
        });
    }

    /**
     * Writes the counter and the matching photo's title. With 5 photos and position 3, the format
     * string receives an empty prefix, 3 and "/5", and the title comes from photos.get(2). So
     * position must lie between 1 and the photo count.
     */
    private void updateImageCount(HouseGalleryInfo info, int position) {
        if (info == null) {
            return;
        }
        String count;
        if (info != null && info.getPhotos().size() > 0) {
            count = String.format(getString(R.string.house_gallery_image_count), "", position, "/" + info.getPhotos().size());
            //更改title
            List<PhotosEntity> photosEntities = info.getPhotos();
            if (photosEntities == null || photosEntities.isEmpty()) {
                return;
            } else {
                PhotosEntity photosEntity = photosEntities.get(position - 1);
                if (photosEntity != null) {
                    mTvTitle.setText(photosEntity.getTitle());
                }
            }
        } else {
            // With no photos, the counter gets only blank arguments and the title keeps its
            // previous text.
            count = String.format(getString(R.string.house_gallery_image_count), "", "", "");
        }
        textViewCount.setText(count);
    }

    /**
     * Maps each photo entity to its URL in order, so pager page i shows photo i. A null or empty
     * list yields a single blank URL, which still gives the pager one page.
     */
    private List<String> getPhotoUrls(List<PhotosEntity> entities) {
        List<String> urls = new ArrayList<String>();
        if (entities != null && entities.size() > 0) {
            for (PhotosEntity entity : entities) {
                urls.add(entity.getUrl());
            }
        } else {
            urls.add("");
        }
        return urls;
    }

    /**
     * Sets the same check flag on every category in the list. The tab click handler calls it with
     * false before marking the chosen tab.
     */
    public void setAllChecked(List<HouseGalleryInfo> list, boolean checked) {
        for (HouseGalleryInfo info : list) {
            info.setIsCheck(checked);
        }
    }

    // preload next image
    private void preloadNextImage(int index) {
        // Returns when no category follows index or when that category has no photos. Otherwise it
        // loads the next category's first photo into a throwaway ImageView, with R.drawable.house
        // as the placeholder.
        if (houseGalleryInfos == null || houseGalleryInfos.isEmpty() || index + 1 >= houseGalleryInfos.size()) {
            return;
        }
        List<PhotosEntity> photos = houseGalleryInfos.get(index + 1).getPhotos();
        if (photos == null || photos.isEmpty()) {
            return;
        }
        String url = photos.get(0).getUrl();
        ImageView view = new ImageView(this);
        ImageLoaderUtils.loadImage(url, view, R.drawable.house);
    }

    @OnClick(R.id.iv_house_gallery_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.iv_change)
    void changeImage() {
        // Any orientation other than landscape, including an unspecified one, switches to
        // landscape, and landscape switches to portrait. Repeated taps therefore alternate between
        // the two.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            iv_change.setImageResource(R.mipmap.ic_all_screen_small);
            // In landscape the header gets a translucent black background (alpha 0x33), and in
            // portrait a fully transparent one; the button icon swaps at the same time.
            headLayout.setBackgroundColor(Color.parseColor("#33000000"));
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            iv_change.setImageResource(R.mipmap.ic_all_screen);
            headLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
