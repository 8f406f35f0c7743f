/*
 * Starts the system camera or a content picker for a result and turns what comes back into a local
 * JPEG plus a screen-sized bitmap. Both paths end in currentPhoto. A capture creates a timestamped
 * file under external storage before launching, so the camera writes straight into it. A pick
 * resolves the returned content URI to a file path and copies it into a new timestamped file.
 * handleActivityResult therefore needs the helper that started the request, or one given the file
 * through setCurrentPhoto.
 */
package com.mellevia.ws.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.support.BitmapUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: Helper used by CameraActivity, can also be used directly in Activity/fragment with camera functions
 */
public class CameraHelper implements CameraController {
    /**
     * Fraction of each screen dimension used as the decode bound: a 1080x1920 screen gives a
     * target of 810x1440.
     */
    public static final float SCALE_RATIO = 0.75f;
    /**
     * Request codes passed to startActivityForResult; the hosting activity must route results with
     * these codes to handleActivityResult.
     */
    public static final int REQUEST_CAPTURE = 0x1102;
    public static final int REQUEST_PICK = 0x1101;
    private static final String TIME_FORMAT_PATTERN = "yyyyMMdd_HHmmss";
    private static final String APP_FOLDER = "weshare";
    private static final String PHOTO_FOLDER = "photo";

    private Context context;
    /**
     * Resolved once in the constructor, and null when external storage was not mounted then;
     * mounting storage later does not change it for this instance.
     */
    private File photoDir;
    /**
     * Target of the current capture or copy; replaced by each createPhotoFile and set to null
     * whenever creating or copying fails.
     */
    private File currentPhoto;


    public CameraHelper(Context context) {
        this.context = context;
        photoDir = createPhotoDir();
    }

    /**
     * Create directory to store image, only when sdcard is ready
     *
     * @return Create directory
     */
    private File createPhotoDir() {
        File photoDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File rootPath = new File(Environment.getExternalStorageDirectory(), APP_FOLDER);
            photoDir = new File(ensureDirectory(rootPath), PHOTO_FOLDER);
            ensureDirectory(photoDir);
        }
        return photoDir;
    }

    /**
     * Returns the folder only if it exists after a mkdirs attempt, otherwise null; a null folder
     * gives null.
     */
    private static File ensureDirectory(File folder) {
        if (folder == null) {
            return null;
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (!folder.exists()) {
            return null;
        }
        return folder;
    }

    /**
     * Create image file
     */
    private void createPhotoFile() {
        if (photoDir != null) {
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }

            SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_PATTERN);
            // Names have one-second resolution, so two calls in the same second get the same name;
            // createNewFile then returns false without throwing, and currentPhoto points at the
            // existing file.
            String timestamp = sdf.format(new Date());
            currentPhoto = new File(photoDir, timestamp + ".jpg");
            try {
                currentPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                currentPhoto = null;
            }
        } else {
            currentPhoto = null;
            Toast.makeText(context, R.string.not_specify_a_directory, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Get path of current image file
     */
    public String getCurrentPhotoPath() {
        return currentPhoto != null ? currentPhoto.getAbsolutePath() : null;
    }

    public void setCurrentPhoto(File photo) {
        this.currentPhoto = photo;
    }

    public File getCurrentPhoto() {
        return currentPhoto;
    }

    /**
     * Launch camera
     */
    @Override
    public void captureImage() {
        // Checked before createPhotoFile so no empty file is made when no camera app exists.
        if (!hasCamera()) {
            Toast.makeText(context, R.string.no_camera, Toast.LENGTH_SHORT).show();
            return;
        }

        createPhotoFile();
        if (currentPhoto == null) {
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app writes the full image into currentPhoto instead of
        // returning it in the result Intent, which is why capture results ignore data.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(currentPhoto));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intentFromCapture, REQUEST_CAPTURE);
        }
    }

    /**
     * Start gallery to choose image
     */
    @Override
    public void pickImage() {
        Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentFromGallery.addCategory(Intent.CATEGORY_OPENABLE);
        intentFromGallery.setType("image/*");
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intentFromGallery, REQUEST_PICK);
        }
    }
    @Override
    public boolean hasCamera() {
        // True when at least one activity handles ACTION_IMAGE_CAPTURE; this checks for a camera
        // app, not for camera hardware.
        return context.getPackageManager().queryIntentActivities(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    public File handleActivityResult(int requestCode, Intent data) {
        if (requestCode == CameraHelper.REQUEST_CAPTURE) {
            currentPhoto = getCurrentPhoto();
        } else if (requestCode == CameraHelper.REQUEST_PICK) {
            // data is dereferenced without a check, so pick results must carry an Intent.
            Uri imageUri = data.getData();
            String imagePath = null;
            if (imageUri != null) {
                imagePath = resolveImagePath(imageUri);
            }
            // The picked image is copied into a new file so that loadScaledBitmap overwrites the
            // copy, never the original. A failed copy leaves currentPhoto null.
            createPhotoFile();
            // copyFile returns -1 on any exception, including a null source from an unresolved URI
            // or a null target when createPhotoFile failed; the currentPhoto check skips the
            // delete in that last case.
            if (copyFile(imagePath, getCurrentPhotoPath()) != 0 && currentPhoto != null) {
                currentPhoto.delete();
                currentPhoto = null;
            }
        }
        return currentPhoto;
    }
    /**
     * Resolve image path by uri
     */
    public String resolveImagePath(Uri imageUri) {
        String imagePath = null;
        // The first column of the first row is taken as a document id; a null cursor or an empty
        // result gives null.
        Cursor cursor = context.getContentResolver().query(imageUri, null, null, null, null);
        if (cursor != null) {
            String document_id = null;
            try {
                if (cursor.moveToFirst()) {
                    document_id = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            if (document_id == null) {
                return null;
            }
            // Keeps the text after the last colon, so 'image:42' becomes '42'; without a colon
            // lastIndexOf returns -1 and the whole string stays.
            document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
            // Looks that id up among external image media and returns its DATA column, or null if
            // no row matches.
            Cursor dataCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Images.Media._ID + " = ? ", new String[] { document_id }, null);
            if (dataCursor != null) {
                try {
                    if (dataCursor.moveToFirst()) {
                        imagePath = dataCursor.getString(dataCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                } finally {
                    dataCursor.close();
                }
            }
        }
        return imagePath;
    }
    /**
     * Returns 0 on success and -1 on any exception, never throwing.
     */
    public int copyFile(String fromFile, String toFile) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(fromFile);
            out = new FileOutputStream(toFile);
            byte buffer[] = new byte[1024];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.close();
            return 0;

        } catch (Exception ex) {
            return -1;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public Bitmap loadScaledBitmap(File image) {
        int imageWidth = (int) (PhoneUtils.getScreenWidth(context) * SCALE_RATIO);
        int imageHeight = (int) (PhoneUtils.getScreenHeight(context) * SCALE_RATIO);
        // Load scaled bitmap
        Bitmap bitmap = BitmapUtils.decodeScaledBitmap(image, imageWidth, imageHeight);
        // Get current rotation angle of image
        if (bitmap != null) {
            // The angle is read from the file before saveBitmap overwrites it below.
            int rotate = BitmapUtils.readPictureDegree(image.getAbsolutePath());
            if (rotate != 0) {
                // Rotate if rotation angle is not 0
                bitmap = BitmapUtils.rotateBitmap(bitmap, rotate);
            }
        }
        if (image != null) {
            BitmapUtils.saveBitmap(bitmap, image.getAbsolutePath());
        }

        return bitmap;
    }
}
