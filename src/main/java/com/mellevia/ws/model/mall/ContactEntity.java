package com.mellevia.ws.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.mellevia.ws.home.model.RegionEntity;

import java.io.Serializable;

/**
 * A saved contact or shipping address of the customer: check-in person, visitor, ticket holder or
 * receiver. Passed whole in extras, alone as Serializable and in lists as Parcelable.
 */
public class ContactEntity implements Serializable, Parcelable {
    private String id;
    private String name;
    private String phone;
    /**
     * Certificate kind, e.g. "identity".
     */
    private String certificatesType;
    private String certificatesCode;
    /**
     * Street address within the region.
     */
    private String address;
    private RegionEntity region;
    /**
     * Whether this is the default address.
     */
    private boolean defult;
    /**
     * Selection state on the pick screens; not part of the server data.
     */
    private boolean select;
    /**
     * Which row of an edit list holds the input focus; not part of the server data.
     */
    private boolean focus;

    public ContactEntity() {
    }

    protected ContactEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        certificatesType = in.readString();
        certificatesCode = in.readString();
        address = in.readString();
        region = (RegionEntity) in.readValue(ContactEntity.class.getClassLoader());
        defult = in.readByte() != 0;
        select = in.readByte() != 0;
        focus = in.readByte() != 0;
    }

    public static final Creator<ContactEntity> CREATOR = new Creator<ContactEntity>() {
        @Override
        public ContactEntity createFromParcel(Parcel in) {
            return new ContactEntity(in);
        }

        @Override
        public ContactEntity[] newArray(int size) {
            return new ContactEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(certificatesType);
        dest.writeString(certificatesCode);
        dest.writeString(address);
        dest.writeValue(region);
        dest.writeByte((byte) (defult ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (focus ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getCertificatesCode() {
        return certificatesCode;
    }

    public void setCertificatesCode(String certificatesCode) {
        this.certificatesCode = certificatesCode;
    }

    public String getAddress() {
        return address;
    }

    public RegionEntity getRegion() {
        return region;
    }

    public boolean isDefult() {
        return defult;
    }

    public boolean isSelect() {
        return select;
    }

    public void setIsSelect(boolean select) {
        this.select = select;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
