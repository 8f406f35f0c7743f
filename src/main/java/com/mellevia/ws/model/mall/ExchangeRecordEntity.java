/*
 * Holds one exchange or purchase record for display. Order-level payment, points, coupon and
 * timing values sit on the outer object, and a nested ProductEntity describes the item. Every
 * member is a plain field with a getter and setter; no method computes, validates or copies
 * anything, so values come back exactly as a caller set them. The record reaches its product only
 * through the product field. Because the nested class is static, a ProductEntity can be built and
 * serialized on its own. Unset numeric fields read as zero and unset references read as null.
 */
package com.mellevia.ws.model.mall;

import java.io.Serializable;

/**
 * Only the nested ProductEntity implements Serializable and this outer class does not, so Java
 * object serialization of a whole record throws NotSerializableException.
 */
public class ExchangeRecordEntity {
    /**
     * transactionNo is text held as given; nothing here checks its format or uniqueness.
     */
    private String transactionNo;

    private String payType;
    /**
     * checkOutTime, like the other time fields in this class, is kept as a String with no format
     * enforced, so any parsing happens in whoever reads it.
     */
    private String checkOutTime;
    /**
     * discountPrice is text while payPrice is a double, so arithmetic across the two needs an
     * explicit parse first; for example, Double.parseDouble("12.5") gives 12.5.
     */
    private String discountPrice;

    /**
     * lastPaymentId is only stored; nothing in this class reads it apart from its getter.
     */
    private String lastPaymentId;

    /**
     * 支付金额
     */
    private double payPrice;

    /**
     * Holds the product object itself, not a copy, so changes made to that ProductEntity after
     * setProduct are visible through this record; null until set.
     */
    private ProductEntity product;

    /**
     * 用于判断用哪种方式进行展示
     */
    private String orderType;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getLastPaymentId() {
        return lastPaymentId;
    }

    public void setLastPaymentId(String lastPaymentId) {
        this.lastPaymentId = lastPaymentId;
    }

    public ProductEntity getProduct() {
        return product;
    }

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    /**
     * Returns 0.0 when setPayPrice was never called, which reads the same as an order that really
     * cost nothing.
     */
    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    /**
     * Static nested class, so instances carry no link to an enclosing record and can be created
     * with new ExchangeRecordEntity.ProductEntity(). Its fields cover coupons, hotel rooms and
     * estate listings, and nothing ties any field to prodType, so any subset may be filled.
     */
    public static class ProductEntity implements Serializable {
        private String sku;
        /**
         * 购买人
         */
        private String purchaser;
        /**
         * purchaserPrice is numeric, unlike the outer discountPrice text field, and defaults to
         * 0.0.
         */
        private double purchaserPrice;
        /**
         * 优惠券数量
         */
        private int couponNum;
        /**
         * tel and telCode are separate strings; nothing here joins them into one number.
         */
        private String tel;
        private String telCode;

        /**
         * 产品的一种唯一id标识
         */
        private String productId;
        /**
         * 房间类型ID
         */
        private String hotailRoomKindId;
        /**
         * 楼盘项目ID
         */
        private String estateId;
        /**
         * 使用时需拼接成完整的url,优惠券图片
         */
        private String picture;
        /**
         * 介绍，本项目在兑换体验中，用于显示优惠券名字
         */
        private String subTitle;
        /**
         * 产品价格
         */
        private double tourPrice;
        /**
         * 房间名字
         */
        private String hotailRoomName;
        /**
         * 房间副标题
         */
        private String subHotailRoomName;
        /**
         * 投放来源类型
         */
        private String siteSourceType;

        /**
         * prodType is free text with no enum behind it, so compare its values with equals, not ==.
         */
        private String prodType;

        private String projectName;
        /**
         * openTime is plain text; nothing here parses it or checks it against the current time.
         */
        private String openTime;
        private String address;
        private String productName;
        private String phone;
        /**
         * couponAmount is a String here but a double in HouseExperienceEntity, so moving a value
         * between the two needs a conversion.
         */
        private String couponAmount;
        /**
         * x坐标
         */
        private double coordinatesX;
        /**
         * y坐标
         */
        private double coordinatesY;
        /**
         * 楼盘面积
         */
        private double area;
        /**
         * 房间数量
         */
        private int roomNum;
        /**
         * 卫生间数量
         */
        private int washroomNum;
        /**
         * 厅数量
         */
        private int hallNum;

        /**
         * 用于分享时的标题
         */
        private String shareTitle;
        /**
         * 用于分享时的描述
         */
        private String shareDesc;

        /**
         * This accessor pair sits above the field it uses; Java resolves fields anywhere in the
         * class body, so the order has no effect.
         */
        public String getHotmailDetailUrl() {
            return hotmailDetailUrl;
        }

        public void setHotmailDetailUrl(String hotmailDetailUrl) {
            this.hotmailDetailUrl = hotmailDetailUrl;
        }

        /**
         * 用于分享时的url
         */
        private String hotmailDetailUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        /**
         * washroomNum, hallNum and roomNum all default to 0, so a layout that was never set reads
         * as zero rooms, halls and washrooms.
         */
        public int getWashroomNum() {
            return washroomNum;
        }

        public void setWashroomNum(int washroomNum) {
            this.washroomNum = washroomNum;
        }

        public int getHallNum() {
            return hallNum;
        }

        public void setHallNum(int hallNum) {
            this.hallNum = hallNum;
        }

        /**
         * No unit is fixed in code for area, and 0.0 means either unset or a real zero.
         */
        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public int getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        /**
         * Both coordinates default to 0.0, so an unset location reads as the point (0.0, 0.0)
         * rather than as missing, and a caller that plots it cannot tell the two apart.
         */
        public double getCoordinatesX() {
            return coordinatesX;
        }

        public void setCoordinatesX(double coordinatesX) {
            this.coordinatesX = coordinatesX;
        }

        public double getCoordinatesY() {
            return coordinatesY;
        }

        public void setCoordinatesY(double coordinatesY) {
            this.coordinatesY = coordinatesY;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTelCode() {
            return telCode;
        }

        public void setTelCode(String telCode) {
            this.telCode = telCode;
        }

        public String getHotailRoomKindId() {
            return hotailRoomKindId;
        }

        public void setHotailRoomKindId(String hotailRoomKindId) {
            this.hotailRoomKindId = hotailRoomKindId;
        }

        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }

        /**
         * This productId is a separate field from the outer record's productId; setting one does
         * not update the other.
         */
        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * Independent of the outer record's productName, so the two can hold different text.
         */
        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProdType() {
            return prodType;
        }

        public void setProdType(String prodType) {
            this.prodType = prodType;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public void setPurchaser(String purchaser) {
            this.purchaser = purchaser;
        }

        public double getPurchaserPrice() {
            return purchaserPrice;
        }

        public void setPurchaserPrice(double purchaserPrice) {
            this.purchaserPrice = purchaserPrice;
        }

        /**
         * couponNum is an int kept apart from the outer couponCount; neither is derived from the
         * other.
         */
        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        /**
         * tourPrice is a double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004 and
         * need rounding before they are shown.
         */
        public double getTourPrice() {
            return tourPrice;
        }

        public void setTourPrice(double tourPrice) {
            this.tourPrice = tourPrice;
        }

        public String getHotailRoomName() {
            return hotailRoomName;
        }

        public void setHotailRoomName(String hotailRoomName) {
            this.hotailRoomName = hotailRoomName;
        }

        public String getSubHotailRoomName() {
            return subHotailRoomName;
        }

        public void setSubHotailRoomName(String subHotailRoomName) {
            this.subHotailRoomName = subHotailRoomName;
        }

        public String getSiteSourceType() {
            return siteSourceType;
        }

        public void setSiteSourceType(String siteSourceType) {
            this.siteSourceType = siteSourceType;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }



    /**
     * 服务的下单数量。
     */
    private int quantity;
    /**
     * 商家后台的订单对应的产品名称
     */
    private String productName;
    /**
     * 商品id
     */
    private String productId;

    /**
     * 产品金额，可用来显示原价
     */
    private double productMoney;
    /**
     * 兑换此商品所需的金币
     */
    private double productIntegral;
    /**
     * 支付的现金
     */
    private double payMoney;
    /**
     * 平台支付金额
     */
    private double platformMoney;
    /**
     * productPlatformMoney sits beside platformMoney with no relation enforced between them; each
     * is read and written on its own.
     */
    private double productPlatformMoney;
    /**
     * 未兑现的优惠券的金额
     */
    private double couponMoney;

    /**
     * couponCount is an int count, kept apart from couponMoney, which holds an amount; both start
     * at 0.
     */
    private int couponCount;

    /**
     * 账单消耗的积分
     */
    private double integral;
    /**
     * 订单状态
     */
    private OrderStatus status;

    /**
     * createDatetime is text; its setter sits further down, away from this field, but both touch
     * only this value.
     */
    private String createDatetime;

    /**
     * 产品的票种类型
     */
    private String productTicketType;

    /**
     * 到访时间
     */
    private String visitTime;

    /**
     * 实际到达兑换处的时间
     */
    private String checkingInTime;

    /**
     * ios/android/weixin/normal
     */
    private String origin;
    /**
     * 支付等待时间，倒计时结束后订单关闭。
     */
    private String payWaitingTime;

    /**
     * orderType is only stored here; any choice of display based on it happens outside this class.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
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

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * payWaitingTime is a String, so a countdown must parse it first; nothing here tracks elapsed
     * time or closes an order.
     */
    public String getPayWaitingTime() {
        return payWaitingTime;
    }

    public void setPayWaitingTime(String payWaitingTime) {
        this.payWaitingTime = payWaitingTime;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getProductTicketType() {
        return productTicketType;
    }

    public void setProductTicketType(String productTicketType) {
        this.productTicketType = productTicketType;
    }

    public double getProductPlatformMoney() {
        return productPlatformMoney;
    }

    public void setProductPlatformMoney(double productPlatformMoney) {
        this.productPlatformMoney = productPlatformMoney;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(double productMoney) {
        this.productMoney = productMoney;
    }

    public double getProductIntegral() {
        return productIntegral;
    }

    public void setProductIntegral(double productIntegral) {
        this.productIntegral = productIntegral;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getPlatformMoney() {
        return platformMoney;
    }

    public void setPlatformMoney(double platformMoney) {
        this.platformMoney = platformMoney;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    /**
     * Returns null until setStatus is called, and a switch on a null enum throws
     * NullPointerException, so check for null first.
     */
    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }
}
