/*
 * Pages through the images of one folder in a GalleryPhotoImage, starting at the one tapped in
 * MyCameraActivity, and lets the user check or uncheck each. The list it receives has the camera
 * placeholder at index 0, so page i maps to list index i+1. Selection lives in CameraHelper, whose
 * onSelectionChanged callback updates the count and confirm button; confirming posts the selection
 * on EventBus and finishes.
 */
package com.mellevia.ws.camera2.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.camera2.lib.CameraHelper;
import com.mellevia.ws.camera2.lib.bean.ImageItem;
import com.mellevia.ws.widget.GalleryPhotoImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：图片预览
 */
public class PreviewActivity extends WBaseActivity implements CameraHelper.OnChangeListener {
  @Bind(R.id.gpi_comment_gallery)
  GalleryPhotoImage galleryImage;
  private int position;
  private ArrayList<ImageItem> images;
  private List<String> paths;
  private CameraHelper cameraManager;
  /**
   * Current page index; the matching list item is at currentPosition + 1.
   */
  private int currentPosition = 0;
  @Bind(R.id.tv_pic_count) TextView tv_pic_count;
  @Bind(R.id.btn_confirm) Button btnConfirm;
  @Bind(R.id.image_check) CheckBox cbCheck;

  @Override public void onCreateProxy(Bundle savedInstanceState) {
    setContentView(R.layout.activity_preview_image);

    cameraManager = CameraHelper.getInstance();
    cameraManager.addListener(this);

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      position = bundle.getInt("IKEY_COMMENT_GALLERY_POSITION");
      images = (ArrayList<ImageItem>) bundle.getSerializable("IKEY_COMMENT_GALLERY_LIST");
      currentPosition = position;
      paths = new ArrayList<>();
      int size = images.size();
      for (int i = 1; i < size; i++) {
        paths.add("file://" + images.get(i).path);
      }

      if (cameraManager.getSelectedCount() > 0) {
        btnConfirm.setEnabled(true);
      } else {
        btnConfirm.setEnabled(false);
      }
      tv_pic_count.setText(cameraManager.getSelectedCount() + "");
      cbCheck.setChecked(cameraManager.getSelectedItems().contains(images.get(currentPosition + 1)));

      cbCheck.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          int selectLimit = cameraManager.getSelectLimit();
          // The checkbox has already flipped when this runs, so a new check at the limit is undone
          // with a toast; an uncheck is always passed on.
          if (cbCheck.isChecked() && cameraManager.getSelectedCount() >= selectLimit) {
            ToastUtils.show(context, context.getString(R.string.select_limit, selectLimit + ""));
            cbCheck.setChecked(false);
          } else {
            // Passing currentPosition + 1 gives the grid position that MyCameraActivity uses, so
            // its listener refreshes the same cell.
            cameraManager.select(currentPosition + 1, images.get(currentPosition + 1), cbCheck.isChecked());
          }
        }
      });
    }

    setupListeners();

  }

  private void setupListeners() {
    btnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        EventBus.getDefault().post(cameraManager.getSelectedItems());

        finish();
      }
    });

    // paths stays null when there are no extras, and the gallery then gets no images.
    if (paths != null) {
      galleryImage.setImageUrl(paths);
    }
    // Opens on the tapped image, since pages and paths share the folder index.
    galleryImage.getViewPager().setCurrentItem(position);
    galleryImage.setPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int i, float v, int i1) {

      }

      @Override public void onPageSelected(int i) {
        currentPosition = i;
        // Each page change syncs the checkbox with whether that page's image is selected.
        cbCheck.setChecked(cameraManager.getSelectedItems().contains(images.get(currentPosition + 1)));
      }

      @Override public void onPageScrollStateChanged(int i) {

      }
    });
  }

  @OnClick({R.id.iv_comment_gallery_back})
  void goBack() {
    finish();
  }

  @Override protected void onDestroy() {
    cameraManager.removeListener(this);

    super.onDestroy();
  }

  /**
   * Only the count and button are updated here, because the click already set the checkbox. The
   * null check skips the update while btnConfirm is unbound.
   */
  @Override public void onSelectionChanged(int posi, ImageItem item, boolean isAdFile) {
    LogManager.w("btnConfirm : " + btnConfirm);
    if (btnConfirm != null) {
      if (cameraManager.getSelectedCount() > 0) {
        btnConfirm.setEnabled(true);
      } else {
        btnConfirm.setEnabled(false);
      }
      tv_pic_count.setText(cameraManager.getSelectedCount() + "");
    }
  }
}
