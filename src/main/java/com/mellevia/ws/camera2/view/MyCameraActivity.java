/*
 * Lets the user pick images from local folders or take a photo, keeping the selection in the
 * shared CameraHelper singleton. On create it wires the buttons, registers on EventBus and as a
 * CameraHelper listener, and starts an ImageLoader whose onFoldersLoaded fills the folder popup
 * and the grid. Grid position 0 is a camera tile, so every image sits one index later than in its
 * folder. Selection changes from here or PreviewActivity come back through onSelectionChanged to
 * update the confirm button, count and visible checkbox; confirming posts the selection on
 * EventBus, and an ArrayList<ImageItem> event closes the activity.
 */
package com.mellevia.ws.camera2.view;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.camera2.lib.CameraHelper;
import com.mellevia.ws.camera2.lib.ImageLoader;
import com.mellevia.ws.camera2.lib.ImageUtils;
import com.mellevia.ws.camera2.lib.bean.ImageFolder;
import com.mellevia.ws.camera2.lib.bean.ImageItem;
import com.mellevia.ws.camera2.lib.bean.SelectImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCameraActivity extends WBaseActivity implements ImageLoader.OnLoadListener, CameraHelper.OnChangeListener {
  /**
   * Shared CameraHelper singleton; the selection count, select limit and camera file are all read
   * from it.
   */
  private CameraHelper cameraManager;
  private ImageAdapter imageAdapter;
  private FolderAdapter folderAdapter;
  /**
   * Items currently in the grid, with an empty placeholder ImageItem at index 0 for the camera
   * tile.
   */
  private ArrayList<ImageItem> imageItems;
  /**
   * Per-position selection records from the image adapter; because SelectImage equality is
   * position-only, only the first record for each position is kept. Cancel replays them through
   * CameraHelper.select.
   */
  private HashSet<SelectImage> selectedImages = new HashSet<>();

  @Bind(R.id.tv_camera_director) TextView tvCameraDirect;
  @Bind(R.id.tv_cancel) TextView tvCancel;
  @Bind(R.id.btn_confirm) Button btnConfirm;
  @Bind(R.id.tv_pic_count) TextView tvPicCount;
  @Bind(R.id.activity_my_camera) LinearLayout activityMyCamera;
  @Bind(R.id.gridview) GridView gridview;

  @Override public void onCreateProxy(Bundle savedInstanceState) {
    setContentView(R.layout.activity_my_camera);
    getWindow().setBackgroundDrawable(null);//释放背景
    EventBus.getDefault().register(this);

    cameraManager = CameraHelper.getInstance();

    // The folder popup exists only once onFoldersLoaded has run, so taps before that do nothing;
    // opening it turns the arrow up, and the dismiss listener turns it back down.
    tvCameraDirect.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (folderAdapter != null) {
          tvCameraDirect.setCompoundDrawablesWithIntrinsicBounds(null, null,
              context.getResources().getDrawable(R.mipmap.ic_arrow_up), null);
          folderAdapter.show(tvCameraDirect);
        }
      }
    });

    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Each stored record is passed back to CameraHelper.select before closing, and no
        // selection is posted.
        for (SelectImage selectImage : selectedImages) {
          CameraHelper.getInstance().select(selectImage.position, selectImage.imageItem, selectImage.isCheck);
        }
        finish();
      }
    });

    btnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The button itself does not finish; if the posted list reaches onMessageEvent, that
        // closes the activity.
        EventBus.getDefault().post(cameraManager.getSelectedItems());
      }
    });

    // Confirm is enabled only when at least one image is selected, and the label shows the count,
    // e.g. 3 selected gives "3".
    if (cameraManager.getSelectedCount() > 0) {
      btnConfirm.setEnabled(true);
    } else {
      btnConfirm.setEnabled(false);
    }
    tvPicCount.setText(cameraManager.getSelectedCount() + "");

    // Added here and removed in onDestroy, so the singleton stops calling back a destroyed
    // activity.
    cameraManager.addListener(this);

    // The loading indicator stays up until onFoldersLoaded dismisses it; this activity is passed
    // in as the loader's listener.
    showLoading("正在加载图片");
    new ImageLoader(this, null, this);
  }


  /**
   * 局部刷新单个条目
   */
  private void refreshCheckState(int position) {
    if (imageAdapter != null) {
      // Only a visible cell has a child view. Its child index is the offset from the first visible
      // position, e.g. first visible 6 and position 8 give child 2.
      int visibleFirstPosi = gridview.getFirstVisiblePosition();
      int visibleLastPosi = gridview.getLastVisiblePosition();
      if (position >= visibleFirstPosi && position <= visibleLastPosi) {
        View view = gridview.getChildAt(position - visibleFirstPosi);
        CheckBox cbCheck = (CheckBox) view.findViewById(R.id.image_check);
        // position indexes imageItems directly, camera tile included, so callers must pass a grid
        // position, not a folder index.
        boolean isCheck = cameraManager.getSelectedItems().contains(imageItems.get(position));
        cbCheck.setChecked(isCheck);
      }
    }
  }

  //图片加载完成的回调接口
  @Override public void onFoldersLoaded(final List<ImageFolder> folders) {
    // Folders go to CameraHelper before any grid is built, and the first folder is shown by
    // default.
    dismissLoading();

    //设置图片
    cameraManager.setImageFolders(folders);

    //设置默认显示的图片
    showImages(folders.get(0).images);

    //设置选择
    folderAdapter = new FolderAdapter(context, folders);
    folderAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        tvCameraDirect.setCompoundDrawablesWithIntrinsicBounds(null, null,
            context.getResources().getDrawable(R.mipmap.ic_arrow_down),
            null);
        // Picking a folder rebuilds the grid with a new adapter and shows the folder name as the
        // title.
        showImages(folders.get(position).images);
        tvCameraDirect.setText(folders.get(position).name);
        folderAdapter.dismiss();
      }
    });

    folderAdapter.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        tvCameraDirect.setCompoundDrawablesWithIntrinsicBounds(null, null,
            context.getResources().getDrawable(R.mipmap.ic_arrow_down),
            null);
      }
    });
  }

  private void showImages(ArrayList<ImageItem> images) {
    // Capacity is one more than the folder size to make room for the placeholder; a folder of 10
    // images gives 11 grid cells.
    imageItems = new ArrayList<>(images.size() + 1);
    imageItems.add(new ImageItem());
    imageItems.addAll(images);
    imageAdapter = new ImageAdapter(context, imageItems);
    imageAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the camera tile opens the camera with request code 1001, which onActivityResult
        // checks, unless the selection is already at the limit.
        if (position == 0) {
          if (cameraManager.getSelectedCount() >= cameraManager.getSelectLimit()) {
            ToastUtils.show(context,
                context.getString(R.string.select_limit, cameraManager.getSelectLimit() + ""));
          } else {
            cameraManager.openCamera(context, 1001);
          }

          return;
        }

        Bundle bundle = new Bundle();
        // The preview gets the image's folder index (grid position minus 1) and the whole list,
        // placeholder included; PreviewActivity adds the 1 back.
        bundle.putInt("IKEY_COMMENT_GALLERY_POSITION", position - 1);
        bundle.putSerializable("IKEY_COMMENT_GALLERY_LIST", imageItems);
        ActivityUtils.startNewActivity(context, PreviewActivity.class, bundle);
      }
    });
    imageAdapter.setOnSelectListener(new ImageAdapter.OnSelectListener() {
      @Override public void onSelectChanged(SelectImage selectImage) {
        // add keeps the existing record when one already exists for this position.
        selectedImages.add(selectImage);
      }
    });
    gridview.setAdapter(imageAdapter);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK for request 1001 closes the picker, a cancelled camera
    // included.
    if ((resultCode != RESULT_OK) || (requestCode != 1001)) {
      finish();
      return;
    }

    CameraHelper.setOutputFile(this, cameraManager.getCameraFile());

    String pathAlbum = "";
    // A path is looked up from the returned uri only when the "data" extra and a uri both exist.
    // Otherwise the photo is read from the camera file.
    if (data != null && data.hasExtra("data") && data.getData() != null) {
      if (data.hasExtra("data")) {
        Bitmap bitmap = data.getParcelableExtra("data");
        pathAlbum = getPathFromUri(data.getData());
      }
    } else {

      // Without a usable uri, the photo is read from the camera file that CameraHelper handed out.
      pathAlbum = cameraManager.getCameraFile().getAbsolutePath();

      //因为不同手机旋转角度不一样，所以这里做一个手机旋转适配
      int degree = ImageUtils.readPictureDegree(pathAlbum);
      // When ImageUtils reports a nonzero rotation, the rotated bitmap overwrites the same file as
      // JPEG at quality 100; a failed write is only printed.
      if (degree != 0) {
        Bitmap rotated = ImageUtils.rotateBitmap(pathAlbum, degree);
        if (rotated != null) {
          File file = new File(pathAlbum);
          try {
            FileOutputStream fos = new FileOutputStream(file);
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    // An empty path shows an error toast and returns without finishing, so the picker stays open.
    if (TextUtils.isEmpty(pathAlbum)) {
      ToastUtils.show(context, "拍照错误");
      return;
    }

    ImageItem imageItem = new ImageItem();
    imageItem.path = pathAlbum;

    // The photo is selected at position 1, the first image cell after the camera tile, and then
    // the selection is posted and the picker closes.
    cameraManager.select(1, imageItem, true);

    EventBus.getDefault().post(cameraManager.getSelectedItems());
    finish();
  }

  /**
   * Keeps the first column of the first row after its last ':' as an id (e.g. "image:42" gives
   * "42"). It then reads DATA for that _ID from MediaStore images. Returns null when the first
   * query gives no cursor or no row.
   */
  public String getPathFromUri(Uri uri) {
    String path = null;
    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
    if (cursor != null) {
      if (!cursor.moveToFirst()) {
        cursor.close();
        return null;
      }
      String document_id = cursor.getString(0);
      // lastIndexOf returns -1 when there is no ':', so adding 1 gives 0 and the whole value is
      // kept.
      document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
      cursor.close();

      cursor = context.getContentResolver().query(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
      if (cursor != null) {
        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // getColumnIndex gives -1 when DATA is absent, which leaves path null.
        if (cursor.moveToFirst() && dataIndex >= 0) {
          path = cursor.getString(dataIndex);
        }
        cursor.close();
      }
    }

    return path;
  }

  @Override protected void onDestroy() {
    // Both registrations from onCreateProxy are undone here, so neither the singleton nor EventBus
    // keeps calling this activity.
    cameraManager.removeListener(this);
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Receives posted selection lists, whether they come from this activity or PreviewActivity, and
   * closes the picker.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(ArrayList<ImageItem> list) {
    finish();
  }


  @Override
  public void onSelectionChanged(int position, ImageItem item, boolean isAdFile) {
    // CameraHelper calls this on every selection change. The count and button are recomputed from
    // it, and only the changed cell is refreshed instead of the whole grid.
    if (cameraManager.getSelectedCount() > 0) {
      btnConfirm.setEnabled(true);
    } else {
      btnConfirm.setEnabled(false);
    }
    tvPicCount.setText(cameraManager.getSelectedCount() + "");
    refreshCheckState(position);
  }
}
