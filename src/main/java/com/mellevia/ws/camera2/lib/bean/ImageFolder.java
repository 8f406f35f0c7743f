/*
 * Holds one local image folder: its name, path, cover item and images, in a serializable form. Two
 * folders are equal when path and name match, ignoring case; an object that is not a folder falls
 * back to identity equality.
 */
package com.mellevia.ws.camera2.lib.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：本地图片文件夹实体
 */
public class ImageFolder implements Serializable {
    public String name;                     //当前文件夹的名字
    public String path;                     //当前文件夹的路径
    public ImageItem cover;                //当前文件夹需要要显示的缩略图item
    public ArrayList<ImageItem> images;    //当前文件夹下所有的图片

    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
