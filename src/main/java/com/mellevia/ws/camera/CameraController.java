package com.mellevia.ws.camera;

/**
 * Camera interface
 */
public interface CameraController {
    /**
     * Launch camera
     */
    public void captureImage();

    /**
     * Start gallery to choose image
     */
    public void pickImage();

    /**
     * Whether camera exists on this device
     */
    public boolean hasCamera();

}
