package com.mellevia.ws.city.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A destination city. isCheck is the list's own selection mark; the model travels in bundles as
 * a Parcelable (the search screen hands its city list to the city picker).
 */
public class CityModel implements Parcelable {
    private String id;
    private String name;
    private String squareLogo;
    private int displayOrder;
    private boolean isCheck;

    public CityModel(String id, String name, String squareLogo, int displayOrder, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.squareLogo = squareLogo;
        this.displayOrder = displayOrder;
        this.isCheck = isCheck;
    }

    protected CityModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        squareLogo = in.readString();
        displayOrder = in.readInt();
        isCheck = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSquareLogo() {
        return squareLogo;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(squareLogo);
        dest.writeInt(displayOrder);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}
