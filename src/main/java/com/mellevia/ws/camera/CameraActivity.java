/*
 * Lets subclasses receive a captured or picked image through onImageReady. The CameraController
 * methods forward to a CameraHelper. On RESULT_OK with one of the helper's request codes, the
 * helper resolves the image file and decodes a screen-sized bitmap, and both reach the subclass.
 * The helper's pending capture file is kept in the saved state, so a capture still finds its
 * output after the activity is recreated while the camera app is open.
 */
package com.mellevia.ws.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.mellevia.ws.WBaseActivity;

import java.io.File;

/**
 * Description: Activity with camera functions
 */
public abstract class CameraActivity extends WBaseActivity implements CameraController {
    private static final String RESTORE_PHOTO_KEY = "EXTRA_RESTORE_PHOTO";

    private CameraHelper cameraHelper;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // Every other method here uses cameraHelper, so it must be created before any of them run.
        cameraHelper = new CameraHelper(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        if (Activity.RESULT_OK == result) {
            if (requestCode == CameraHelper.REQUEST_CAPTURE || requestCode == CameraHelper.REQUEST_PICK) {
                // imageFile can be null, for example when copying a picked image fails;
                // onImageReady is still called then, with a null path.
                File imageFile = cameraHelper.handleActivityResult(requestCode, data);
                Bitmap bitmap = cameraHelper.loadScaledBitmap(imageFile);
                String path = null;
                if (imageFile != null) {
                    path = imageFile.getAbsolutePath();
                }
                onImageReady(imageFile, path, bitmap);
            }
        }
    }

    public abstract void onImageReady(File image, String imagePath, Bitmap bitmap);

    @Override
    public void captureImage() {
        cameraHelper.captureImage();
    }

    @Override
    public void pickImage() {
        cameraHelper.pickImage();
    }

    @Override
    public boolean hasCamera() {
        return cameraHelper.hasCamera();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        File photo = cameraHelper.getCurrentPhoto();
        if (photo != null) {
            outState.putSerializable(RESTORE_PHOTO_KEY, photo);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        File photo = (File) savedInstanceState.getSerializable(RESTORE_PHOTO_KEY);
        if (photo != null) {
            cameraHelper.setCurrentPhoto(photo);
        }
    }

}
