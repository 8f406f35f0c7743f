/*
 * Models one search hit as a CardEntity subtype, holding an id, images, estate name, title,
 * prices, destination, source types, address, a feature list, room counts and an empty-view flag.
 * Every member is a bare accessor, and none derives one value from another.
 */
package com.mellevia.ws.model.schedule;

import com.mellevia.ws.model.CardEntity;

import java.util.List;

public class SearchResult extends CardEntity {
	private String id, image, estateName, title, lowPrice, destName, isOrNotHotHotail, sourceType, siteSourceType,
			address;
	/**
	 * Raw List, so elements come back as Object and callers must cast them; nothing here fixes the
	 * element type.
	 */
	private List featureTypeList;
	private String rmbBottomPrice;
	private String coinBottomPrice;
	/**
	 * 用于底部显示空布局 默认值不显示
	 **/
	private boolean isEmptyView = false;
	/**
	 * Room, washroom, hall and occupant counts are stored as text, so arithmetic on them needs
	 * parsing, and any count that was never set is null.
	 */
	private String roomNum;// 卧室数量
	private String washroomNum;// 卫生间数量
	private String hallNum;// 厅数量
	private String liveNum;// 居住人数
	private List<String> images;

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	/**
	 * The CardEntity overrides below read and assign only fields declared in this class, without
	 * calling super, so state CardEntity keeps under the same names is left untouched.
	 */
	@Override
	public String getSourceType() {
		return sourceType;
	}

	@Override
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public void setAddress(String address) {
		this.address = address;
	}

	public List getFeatureTypeList() {
		return featureTypeList;
	}

	public void setFeatureTypeList(List featureTypeList) {
		this.featureTypeList = featureTypeList;
	}

	/**
	 * Bottom prices are strings here, while ChildHomeType holds the same-named values as double,
	 * so moving data between the two needs parsing.
	 */
	@Override
	public String getRmbBottomPrice() {
		return rmbBottomPrice;
	}

	@Override
	public void setRmbBottomPrice(String rmbBottomPrice) {
		this.rmbBottomPrice = rmbBottomPrice;
	}

	@Override
	public String getCoinBottomPrice() {
		return coinBottomPrice;
	}

	@Override
	public void setCoinBottomPrice(String coinBottomPrice) {
		this.coinBottomPrice = coinBottomPrice;
	}

	public String getDestName() {
		return destName;
	}

	public void setDestName(String destName) {
		this.destName = destName;
	}

	public String getIsOrNotHotHotail() {
		return isOrNotHotHotail;
	}

	public void setIsOrNotHotHotail(String isOrNotHotHotail) {
		this.isOrNotHotHotail = isOrNotHotHotail;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setEstateName(String estateName) {
		this.estateName = estateName;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}

	@Override
	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getEstateName() {
		return estateName;
	}

	@Override
	public String getTitle() {
		return title;
	}

	public String getLowPrice() {
		return lowPrice;
	}

	public boolean isEmptyView() {
		return isEmptyView;
	}

	public void setIsEmptyView(boolean isEmptyView) {
		this.isEmptyView = isEmptyView;
	}

	@Override
	public String getSiteSourceType() {
		return siteSourceType;
	}

	@Override
	public void setSiteSourceType(String siteSourceType) {
		this.siteSourceType = siteSourceType;
	}

	public String getRoomNum() {
		return roomNum;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	public String getWashroomNum() {
		return washroomNum;
	}

	public void setWashroomNum(String washroomNum) {
		this.washroomNum = washroomNum;
	}

	public String getHallNum() {
		return hallNum;
	}

	public void setHallNum(String hallNum) {
		this.hallNum = hallNum;
	}

	public String getLiveNum() {
		return liveNum;
	}

	public void setLiveNum(String liveNum) {
		this.liveNum = liveNum;
	}

	/**
	 * Writes the same isEmptyView field as setIsEmptyView, so either setter changes what
	 * isEmptyView() returns.
	 */
	public void setEmptyView(boolean isEmptyView) {
		this.isEmptyView = isEmptyView;
	}

}
