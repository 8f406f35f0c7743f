/*
 * Carries thirty String fields describing a house record and lets Android pass it between
 * components as a Parcelable. Every field has a plain getter and setter that store and return
 * values unchanged. writeToParcel writes the fields one after another in declaration order, and
 * the protected Parcel constructor reads them back in that same order; CREATOR calls that
 * constructor when the framework rebuilds an instance. Because the parcel holds only the values
 * and no field names, the write list and the read list must stay aligned entry for entry.
 */
package com.mellevia.ws.model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VacationHouseEntity implements Parcelable {


    /**
     * Every field is a String, including area, productMoney, the Cnt fields and the time fields,
     * so values are stored and parcelled as unparsed text; any arithmetic or date handling must
     * parse them first and cope with null or malformed text.
     */
    private String id;
    private String houseId;
    private String projectId;
    private String entrustId;
    private String entrustNum;
    private String entrustType;
    private String ownerId;
    private String projectName;
    private String bldgText;
    private String unitText;
    private String roomNo;
    private String area;
    private String roomTypeName;
    private String bedroomCnt;
    private String parlorCnt;
    private String bathroomCnt;
    private String hostingType;
    private String address;
    private String status;
    private String checkingInTime;
    private String checkOutTime;
    private String productMoney;
    private String customerId;
    private String storeStatus;
    private String name;
    private String hostingTotal;
    private String hostedCnt;
    private String trusteeshipStartTime;
    private String trusteeshipEndTime;
    /**
     * Last field in the parcel order; a newly added field needs a writeString in writeToParcel and
     * a readString in the Parcel constructor at the same position, or it is silently dropped when
     * the object crosses a Parcel.
     */
    private String trusteeshipTimeRate;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getEntrustId() {
        return entrustId;
    }

    public void setEntrustId(String entrustId) {
        this.entrustId = entrustId;
    }

    public String getEntrustNum() {
        return entrustNum;
    }

    public void setEntrustNum(String entrustNum) {
        this.entrustNum = entrustNum;
    }

    public String getEntrustType() {
        return entrustType;
    }

    public void setEntrustType(String entrustType) {
        this.entrustType = entrustType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBldgText() {
        return bldgText;
    }

    public void setBldgText(String bldgText) {
        this.bldgText = bldgText;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getBedroomCnt() {
        return bedroomCnt;
    }

    public void setBedroomCnt(String bedroomCnt) {
        this.bedroomCnt = bedroomCnt;
    }

    public String getParlorCnt() {
        return parlorCnt;
    }

    public void setParlorCnt(String parlorCnt) {
        this.parlorCnt = parlorCnt;
    }

    public String getBathroomCnt() {
        return bathroomCnt;
    }

    public void setBathroomCnt(String bathroomCnt) {
        this.bathroomCnt = bathroomCnt;
    }

    public String getHostingType() {
        return hostingType;
    }

    public void setHostingType(String hostingType) {
        this.hostingType = hostingType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheckingInTime() {
        return checkingInTime;
    }

    public void setCheckingInTime(String checkingInTime) {
        this.checkingInTime = checkingInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(String productMoney) {
        this.productMoney = productMoney;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHostingTotal() {
        return hostingTotal;
    }

    public void setHostingTotal(String hostingTotal) {
        this.hostingTotal = hostingTotal;
    }

    public String getHostedCnt() {
        return hostedCnt;
    }

    public void setHostedCnt(String hostedCnt) {
        this.hostedCnt = hostedCnt;
    }

    public String getTrusteeshipStartTime() {
        return trusteeshipStartTime;
    }

    public void setTrusteeshipStartTime(String trusteeshipStartTime) {
        this.trusteeshipStartTime = trusteeshipStartTime;
    }

    public String getTrusteeshipEndTime() {
        return trusteeshipEndTime;
    }

    public void setTrusteeshipEndTime(String trusteeshipEndTime) {
        this.trusteeshipEndTime = trusteeshipEndTime;
    }

    public String getTrusteeshipTimeRate() {
        return trusteeshipTimeRate;
    }

    public void setTrusteeshipTimeRate(String trusteeshipTimeRate) {
        this.trusteeshipTimeRate = trusteeshipTimeRate;
    }

    /**
     * Returns 0 because no field holds a file descriptor; all thirty fields are plain strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, since strings need no special write mode. Parcel.writeString
     * accepts null, so fields that were never set travel as null and come back as null. Order is
     * the whole contract here: if a new value were written right after houseId but read at the end
     * of the constructor, projectId would receive the new value, each later field would get its
     * neighbour's value, and the final read would take whatever follows in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.houseId);
        dest.writeString(this.projectId);
        dest.writeString(this.entrustId);
        dest.writeString(this.entrustNum);
        dest.writeString(this.entrustType);
        dest.writeString(this.ownerId);
        dest.writeString(this.projectName);
        dest.writeString(this.bldgText);
        dest.writeString(this.unitText);
        dest.writeString(this.roomNo);
        dest.writeString(this.area);
        dest.writeString(this.roomTypeName);
        dest.writeString(this.bedroomCnt);
        dest.writeString(this.parlorCnt);
        dest.writeString(this.bathroomCnt);
        dest.writeString(this.hostingType);
        dest.writeString(this.address);
        dest.writeString(this.status);
        dest.writeString(this.checkingInTime);
        dest.writeString(this.checkOutTime);
        dest.writeString(this.productMoney);
        dest.writeString(this.customerId);
        dest.writeString(this.storeStatus);
        dest.writeString(this.name);
        dest.writeString(this.hostingTotal);
        dest.writeString(this.hostedCnt);
        dest.writeString(this.trusteeshipStartTime);
        dest.writeString(this.trusteeshipEndTime);
        dest.writeString(this.trusteeshipTimeRate);
    }

    /**
     * A no-argument constructor must be declared explicitly because adding the Parcel constructor
     * removes the implicit default one; it leaves every field null for callers that fill the
     * object through setters.
     */
    public VacationHouseEntity() {
    }

    /**
     * Reads strictly in sequence from the parcel's current position, so the parcel must be
     * positioned at the start of data produced by writeToParcel. Each readString consumes exactly
     * one entry, giving thirty reads for thirty writes.
     */
    protected VacationHouseEntity(Parcel in) {
        this.id = in.readString();
        this.houseId = in.readString();
        this.projectId = in.readString();
        this.entrustId = in.readString();
        this.entrustNum = in.readString();
        this.entrustType = in.readString();
        this.ownerId = in.readString();
        this.projectName = in.readString();
        this.bldgText = in.readString();
        this.unitText = in.readString();
        this.roomNo = in.readString();
        this.area = in.readString();
        this.roomTypeName = in.readString();
        this.bedroomCnt = in.readString();
        this.parlorCnt = in.readString();
        this.bathroomCnt = in.readString();
        this.hostingType = in.readString();
        this.address = in.readString();
        this.status = in.readString();
        this.checkingInTime = in.readString();
        this.checkOutTime = in.readString();
        this.productMoney = in.readString();
        this.customerId = in.readString();
        this.storeStatus = in.readString();
        this.name = in.readString();
        this.hostingTotal = in.readString();
        this.hostedCnt = in.readString();
        this.trusteeshipStartTime = in.readString();
        this.trusteeshipEndTime = in.readString();
        this.trusteeshipTimeRate = in.readString();
    }

    /**
     * Android locates this creator through a public static final field named CREATOR, so renaming
     * it or dropping any of those modifiers stops the class from being unparcelled.
     */
    public static final Parcelable.Creator<VacationHouseEntity> CREATOR = new Parcelable.Creator<VacationHouseEntity>() {
        @Override
        public VacationHouseEntity createFromParcel(Parcel source) {
            return new VacationHouseEntity(source);
        }

        @Override
        public VacationHouseEntity[] newArray(int size) {
            return new VacationHouseEntity[size];
        }
    };
}
