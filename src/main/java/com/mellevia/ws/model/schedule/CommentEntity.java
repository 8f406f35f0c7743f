package com.mellevia.ws.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One guest comment on a room kind: who wrote it and when, the score (a string such as "4.5"),
 * the text and its pictures. Passed to the comment list screen in a parcelable list, and serialized
 * with the room kind detail that holds it.
 */
public class CommentEntity implements Parcelable, Serializable {
    private String headLogo;
    private String nikeName;
    private String score;
    private String publishDate;
    private String content;
    private List<PictureCollect> pictureCollectList;

    public CommentEntity() {
    }

    public String getHeadLogo() {
        return headLogo;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getScore() {
        return score;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getContent() {
        return content;
    }

    public List<PictureCollect> getPictureCollectList() {
        return pictureCollectList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in CommentEntity(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headLogo);
        dest.writeString(nikeName);
        dest.writeString(score);
        dest.writeString(publishDate);
        dest.writeString(content);
        dest.writeTypedList(pictureCollectList);
    }

    protected CommentEntity(Parcel in) {
        this.headLogo = in.readString();
        this.nikeName = in.readString();
        this.score = in.readString();
        this.publishDate = in.readString();
        this.content = in.readString();
        this.pictureCollectList = in.createTypedArrayList(PictureCollect.CREATOR);
    }

    public static final Parcelable.Creator<CommentEntity> CREATOR = new Parcelable.Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel source) {
            return new CommentEntity(source);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };

    /**
     * One picture of a comment.
     */
    public static class PictureCollect implements Parcelable, Serializable {
        private String picUrl;

        public PictureCollect() {
        }

        public String getPicUrl() {
            return picUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(picUrl);
        }

        protected PictureCollect(Parcel in) {
            this.picUrl = in.readString();
        }

        public static final Parcelable.Creator<PictureCollect> CREATOR = new Parcelable.Creator<PictureCollect>() {
            @Override
            public PictureCollect createFromParcel(Parcel source) {
                return new PictureCollect(source);
            }

            @Override
            public PictureCollect[] newArray(int size) {
                return new PictureCollect[size];
            }
        };
    }
}
