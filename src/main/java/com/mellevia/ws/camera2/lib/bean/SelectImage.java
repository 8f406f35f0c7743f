/*
 * Records a grid position with its image and check state. Equality and hash use only position, so
 * a HashSet keeps the first record added for each position and ignores later ones.
 */
package com.mellevia.ws.camera2.lib.bean;

/**
 * 类描述：点击预览页面选中图片
 */
public class SelectImage{
    public int position;
    public ImageItem imageItem;
    public boolean isCheck;
    public SelectImage(int position, ImageItem imageItem, boolean isCheck) {
        this.position = position;
        this.imageItem = imageItem;
        this.isCheck = isCheck;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SelectImage selectImage = (SelectImage) o;

        return position == selectImage.position;

    }
    @Override public int hashCode() {
        return position;
    }
}
