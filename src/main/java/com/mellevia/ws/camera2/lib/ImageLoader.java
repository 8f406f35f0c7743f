package com.mellevia.ws.camera2.lib;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.app.Activity;

import com.mellevia.ws.camera2.lib.bean.ImageFolder;
import com.mellevia.ws.camera2.lib.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：加载手机中的图片，按所在文件夹分组。Reads the images of the media store (newest first) off
 * the main thread and reports the folders on it; the first folder is always "全部图片" with every
 * image, followed by one folder per directory.
 */
public class ImageLoader {
    private final Activity activity;
    private final String path;
    private final OnLoadListener listener;

    /**
     * Starts loading at once.
     *
     * @param path     only images under this directory; null for all images
     * @param listener gets the folders on the main thread
     */
    public ImageLoader(Activity activity, String path, OnLoadListener listener) {
        this.activity = activity;
        this.path = path;
        this.listener = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageFolder> folders = loadFolders();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ImageLoader.this.activity.isFinishing() && ImageLoader.this.listener != null) {
                            ImageLoader.this.listener.onFoldersLoaded(folders);
                        }
                    }
                });
            }
        }).start();
    }

    private List<ImageFolder> loadFolders() {
        ImageFolder all = new ImageFolder();
        all.name = "全部图片";
        all.path = "/";
        all.images = new ArrayList<ImageItem>();
        List<ImageFolder> folders = new ArrayList<ImageFolder>();
        folders.add(all);

        String selection = null;
        String[] selectionArgs = null;
        if (path != null) {
            selection = MediaStore.Images.Media.DATA + " like ?";
            selectionArgs = new String[]{(path.endsWith(File.separator) ? path : path + File.separator) + "%"};
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String imagePath = cursor.getString(0);
                if (imagePath == null || !new File(imagePath).exists()) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.path = imagePath;
                all.images.add(item);

                File dir = new File(imagePath).getParentFile();
                ImageFolder folder = new ImageFolder();
                folder.name = dir.getName();
                folder.path = dir.getAbsolutePath();
                int index = folders.indexOf(folder);
                if (index < 0) {
                    folder.cover = item;
                    folder.images = new ArrayList<ImageItem>();
                    folders.add(folder);
                } else {
                    folder = folders.get(index);
                }
                folder.images.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!all.images.isEmpty()) {
            all.cover = all.images.get(0);
        }
        return folders;
    }

    public interface OnLoadListener {
        void onFoldersLoaded(List<ImageFolder> folders);
    }
}
