package com.mellevia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an H5 page asks to share, one entry per share channel index in each array, and whether the
 * head shows a share button for it.
 */
public class JsShare implements Parcelable {
    private String[] titles;
    private String[] subTitles;
    private String[] imageUrls;
    private String[] links;
    private boolean showHeadShareBtn;

    public JsShare() {
    }

    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public String[] getSubTitles() {
        return subTitles;
    }

    public void setSubTitles(String[] subTitles) {
        this.subTitles = subTitles;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String[] getLinks() {
        return links;
    }

    public void setLinks(String[] links) {
        this.links = links;
    }

    public boolean isShowHeadShareBtn() {
        return showHeadShareBtn;
    }

    public void setShowHeadShareBtn(boolean showHeadShareBtn) {
        this.showHeadShareBtn = showHeadShareBtn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in JsShare(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(titles);
        dest.writeStringArray(subTitles);
        dest.writeStringArray(imageUrls);
        dest.writeStringArray(links);
        dest.writeByte(showHeadShareBtn ? (byte) 1 : (byte) 0);
    }

    protected JsShare(Parcel in) {
        this.titles = in.createStringArray();
        this.subTitles = in.createStringArray();
        this.imageUrls = in.createStringArray();
        this.links = in.createStringArray();
        this.showHeadShareBtn = in.readByte() != 0;
    }

    public static final Parcelable.Creator<JsShare> CREATOR = new Parcelable.Creator<JsShare>() {
        @Override
        public JsShare createFromParcel(Parcel source) {
            return new JsShare(source);
        }

        @Override
        public JsShare[] newArray(int size) {
            return new JsShare[size];
        }
    };
}
