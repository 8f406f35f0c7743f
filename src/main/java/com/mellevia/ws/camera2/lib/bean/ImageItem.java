package com.mellevia.ws.camera2.lib.bean;

import java.io.Serializable;

/**
 * 类描述：一张本地图片。The path is the image's identity: an item that went through a bundle is still
 * found in the selection.
 */
public class ImageItem implements Serializable {
    public String path;                     //图片的路径

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        ImageItem other = (ImageItem) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
