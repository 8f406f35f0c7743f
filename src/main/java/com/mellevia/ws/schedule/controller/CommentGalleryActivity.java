/*
 * Full-screen viewer for the images of a comment. onCreateProxy reads a title, a start position
 * and a list of image URLs from the extras. setupViews gives the URLs to the gallery widget, jumps
 * to the start page and keeps an index label in step with page changes. The orientation icon
 * switches between landscape and portrait, and also swaps its own icon and the header background.
 */
package com.mellevia.ws.schedule.controller;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.widget.GalleryPhotoImage;

import java.util.List;

public class CommentGalleryActivity extends WBaseActivity {

    @Bind(R.id.gpi_comment_gallery)
    GalleryPhotoImage galleryImage;

    /**
     * 图片索引
     */
    @Bind(R.id.tv_imgindex_show)
    TextView tvIndexShow;

    /**
     * 标题
     */
    @Bind(R.id.tv_comment_head_title)
    TextView tv_comment_head_title;

    /**
     * 图片横竖屏切换
     */
    @Bind(R.id.iv_change)
    ImageView iv_change;

    @Bind(R.id.rl_head)
    RelativeLayout rl_head;

    /**
     * Null when the extras or the list key are missing; the gallery then gets no URLs and the
     * index label is never set.
     */
    private List<String> imageUrls;

    /**
     * Zero-based start page; it is 0 when the key is absent.
     */
    private int position;

    private String title;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_gallery);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("IKEY_COMMENT_GALLERY_TILTLE");
            position = extras.getInt("IKEY_COMMENT_GALLERY_POSITION");
            imageUrls = extras.getStringArrayList("IKEY_COMMENT_GALLERY_LIST");
        }
        setupViews();
    }

    private void setupViews() {
        if (!TextUtils.isEmpty(title)) {
            tv_comment_head_title.setText(title);
        }
        if (imageUrls != null)
            galleryImage.setImageUrl(imageUrls);
        // The label is set directly because the page listener is only attached after
        // setCurrentItem, so it will not report this first jump.
        updateIndex(position);
        galleryImage.getViewPager().setCurrentItem(position);
        galleryImage.setPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int selectedPosition) {
                updateIndex(selectedPosition);
            }

            @Override
            public void onPageScrolled(int scrolledPosition, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The label is shown 1-based. Position 2 with 5 URLs fills the count_number format with 3 and
     * 5; with no URLs the label is left untouched.
     */
    private void updateIndex(int position) {
        int count = imageUrls != null ? imageUrls.size() : 0;
        if (imageUrls != null && count > 0) {
            String imageIndex = String.format(getString(R.string.count_number), position + 1, count);
            tvIndexShow.setText(imageIndex);
        }
    }

    @OnClick(R.id.iv_comment_gallery_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.iv_change)
    void changeImage() {
        // Any orientation other than landscape, including the unspecified default, goes to
        // landscape on the first tap, and the next tap returns to portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            iv_change.setImageResource(R.mipmap.ic_all_screen_small);
            // In landscape the header gets a translucent black background over the image; in
            // portrait it is set back to fully transparent.
            rl_head.setBackgroundColor(Color.parseColor("#33000000"));
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            iv_change.setImageResource(R.mipmap.ic_all_screen);
            rl_head.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
