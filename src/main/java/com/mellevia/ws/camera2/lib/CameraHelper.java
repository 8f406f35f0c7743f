package com.mellevia.ws.camera2.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.mellevia.ws.camera2.lib.bean.ImageFolder;
import com.mellevia.ws.camera2.lib.bean.ImageItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 类描述：图片选择的状态（单例）。Holds the pictures picked so far (at most the select limit), the
 * folders of the phone's pictures and the file the camera writes to; screens listening to it hear
 * each pick and un-pick.
 */
public class CameraHelper {
    private static final int SELECT_LIMIT = 9;
    private static CameraHelper instance;

    private final ArrayList<ImageItem> selectedItems = new ArrayList<ImageItem>();
    private final List<OnChangeListener> listeners = new ArrayList<OnChangeListener>();
    private List<ImageFolder> imageFolders;
    private File cameraFile;

    private CameraHelper() {
    }

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    /**
     * Picks (isCheck true) or un-picks the item shown at the position, and tells the listeners.
     */
    public void select(int position, ImageItem item, boolean isCheck) {
        if (isCheck) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        } else {
            selectedItems.remove(item);
        }
        for (OnChangeListener listener : new ArrayList<OnChangeListener>(listeners)) {
            listener.onSelectionChanged(position, item, isCheck);
        }
    }

    public ArrayList<ImageItem> getSelectedItems() {
        return selectedItems;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public int getSelectLimit() {
        return SELECT_LIMIT;
    }

    public void addListener(OnChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnChangeListener listener) {
        listeners.remove(listener);
    }

    public void setImageFolders(List<ImageFolder> imageFolders) {
        this.imageFolders = imageFolders;
    }

    /**
     * Opens the camera app, which writes the photo to a new file in the pictures directory
     * (see {@link #getCameraFile()}).
     */
    public void openCamera(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cameraFile = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The file the last opened camera writes to.
     */
    public File getCameraFile() {
        return cameraFile;
    }

    /**
     * Tells the media store about a new photo so it shows among the phone's pictures.
     */
    public static void setOutputFile(Activity activity, File file) {
        if (file != null) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    /**
     * Forgets the picks and folders (a new comment starts).
     */
    public void reset() {
        selectedItems.clear();
        imageFolders = null;
        cameraFile = null;
    }

    public interface OnChangeListener {
        void onSelectionChanged(int position, ImageItem item, boolean isAdFile);
    }
}
