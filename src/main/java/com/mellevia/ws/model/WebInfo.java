package com.mellevia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a web screen is opened with: the URL and title, whether the head shows a share button and
 * what it shares, and an optional right-hand head button (text or icon) that opens target.
 */
public class WebInfo implements Parcelable {
    private String url;
    private String title;
    private boolean isShare;
    private ShareInfo shareInfo;
    private String rightTitle;
    private int rightResId;
    private Class<?> target;

    public WebInfo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public int getRightResId() {
        return rightResId;
    }

    public Class<?> getTarget() {
        return target;
    }

    public void setTarget(Class<?> target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in WebInfo(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeByte(isShare ? (byte) 1 : (byte) 0);
        dest.writeParcelable(shareInfo, flags);
        dest.writeString(rightTitle);
        dest.writeInt(rightResId);
        dest.writeSerializable(target);
    }

    protected WebInfo(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.isShare = in.readByte() != 0;
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.rightTitle = in.readString();
        this.rightResId = in.readInt();
        this.target = (Class<?>) in.readSerializable();
    }

    public static final Parcelable.Creator<WebInfo> CREATOR = new Parcelable.Creator<WebInfo>() {
        @Override
        public WebInfo createFromParcel(Parcel source) {
            return new WebInfo(source);
        }

        @Override
        public WebInfo[] newArray(int size) {
            return new WebInfo[size];
        }
    };

    /**
     * What the share button shares.
     */
    public static class ShareInfo implements Parcelable {
        private String title;
        private String content;
        private String imageUrl;
        private String shareUrl;

        public ShareInfo() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(imageUrl);
            dest.writeString(shareUrl);
        }

        protected ShareInfo(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
            this.imageUrl = in.readString();
            this.shareUrl = in.readString();
        }

        public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
            @Override
            public ShareInfo createFromParcel(Parcel source) {
                return new ShareInfo(source);
            }

            @Override
            public ShareInfo[] newArray(int size) {
                return new ShareInfo[size];
            }
        };
    }
}
