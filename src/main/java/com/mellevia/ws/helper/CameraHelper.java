/*
 * Launches the system camera or a content picker for an image and turns the returned result into a
 * compressed Bitmap. takePhoto or takeAlbum starts an activity with request code CAMERA or
 * PICTURE, and the caller's onActivityResult passes those codes to onResult, which decodes the
 * image and hands it to BitmapUtils.compressImage with a path under external storage. The static
 * imageFile is shared by all three methods: getImageFile creates it once and later calls reuse it,
 * so the camera's output file is also the path given to compressImage.
 */
package com.mellevia.ws.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.StorageUtils;
import com.mellevia.ws.support.BitmapUtils;

import java.io.File;
import java.io.IOException;

/**
 * 相机拍照、图库选取图片帮助类
 */
public class CameraHelper {
    /**
     * Request codes that onResult matches against, so they must differ from any other request
     * codes the calling activity uses.
     */
    public final static int PICTURE = 0x1101;
    public final static int CAMERA = 0x1102;

    /**
     * Set by onResult to the path handed to compressImage, and null until onResult first gets that
     * far.
     */
    public static String imageFilePath;
    /**
     * 拍照时，照片存放路径
     */
    static File imageFile;

    /**
     * 使用摄像头拍照
     */
    public static void takePhoto(Context context) {
        // A null here means external storage is not mounted; getImageFile has already shown a
        // toast, so nothing is launched.
        imageFile = getImageFile(context);
        if (imageFile == null)
            return;
        /*
         * action 表明要用MediaStore.ACTION_IMAGE_CAPTURE
         * 中处理照片，并且有一个输出值，MediaStore.EXTRA_OUTPUT 这个决定保存在哪里.
         */
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        /*
         * 制定了系统摄像头拍照后图片保存路径
         */
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(imageFile));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//设置拍摄视频质量 0-1
        // Only an Activity can receive the result, so with any other Context the file is prepared
        // but no camera is opened.
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, CAMERA);
    }

    /**
     * 从图库选取
     */
    public static void takeAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The chosen image comes back as a content Uri in the result Intent, which onResult reads
        // through the ContentResolver.
        activity.startActivityForResult(intent, PICTURE);
    }


    /**
     * {@link android.app.Activity#onActivityResult(int, int, Intent)}
     */
    public static Bitmap onResult(Context context, int requestCode, int resultCode, Intent data) {
        Bitmap bitmap = null;
        if (resultCode == Activity.RESULT_OK) {
            // imageFile is non-null here, so getImageFile below returns that same file and the
            // photo is compressed to the path it was taken to.
            if (requestCode == CAMERA && imageFile != null) {
                Bitmap photo = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                try {
                    imageFilePath = getImageFile(context).getAbsolutePath();
                    //压缩图片
                    bitmap = BitmapUtils.compressImage(photo, imageFilePath);
                    LogManager.i("imagePath:=====" + imageFilePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (requestCode == PICTURE) {
                // Any exception in this block, including one caused by a null from getImageFile
                // when storage is unmounted, leaves the result null.
                Uri uri = data.getData();
                try {
                    Bitmap picked = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                    imageFilePath = getImageFile(context).getAbsolutePath();
                    //压缩图片
                    bitmap = BitmapUtils.compressImage(picked, imageFilePath);
                    LogManager.i("imagePath:=====" + imageFilePath);
                } catch (Exception e) {
                    bitmap = null;
                }

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.show(context, context.getString(R.string.cancel_take_photo_hint));
        } else {
            ToastUtils.show(context, context.getString(R.string.take_photo_fail));
        }
        return bitmap;
    }

    /**
     * 获取照片保存位置，SD卡不可用时返回null
     */
    public static File getImageFile(Context context) {
        if (imageFile == null) {
            if (StorageUtils.isExternalStorageMounted()) {
                File cacheDir = new File(Environment.getExternalStorageDirectory() + "/weshare/");
                if (!cacheDir.exists())
                    cacheDir.mkdirs();
                // Named by the current time in milliseconds; once set, imageFile is returned
                // unchanged by every later call in the process.
                imageFile = new File(cacheDir, System.currentTimeMillis() + ".jpg");
            } else {
                ToastUtils.show(context, context.getString(R.string.sdCard_hint));
                return null;
            }
        }
        return imageFile;
    }
}
