package com.mellevia.ws.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Points home: what points are and the tasks that earn them.
 */
public class Integral {
    private List<DescriptionsEntity> descriptions;
    private List<TaskEntity> pointTaskList;

    public List<DescriptionsEntity> getDescriptions() {
        return descriptions;
    }

    public List<TaskEntity> getPointTaskList() {
        return pointTaskList;
    }

    /**
     * A titled paragraph explaining points; handed to the detail screen in a Parcelable list.
     */
    public static class DescriptionsEntity implements Parcelable {
        private String title;
        private String description;

        public DescriptionsEntity() {
        }

        protected DescriptionsEntity(Parcel in) {
            title = in.readString();
            description = in.readString();
        }

        public static final Creator<DescriptionsEntity> CREATOR = new Creator<DescriptionsEntity>() {
            @Override
            public DescriptionsEntity createFromParcel(Parcel in) {
                return new DescriptionsEntity(in);
            }

            @Override
            public DescriptionsEntity[] newArray(int size) {
                return new DescriptionsEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(description);
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
