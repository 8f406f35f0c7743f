/*
 * Holds the detail of one mall order as a tree of plain data. An outer envelope with version,
 * function code, success flag, code, message and count wraps a ResultsEntity that carries the
 * order itself. Contact, tourist, name, tel, coupon and other-pay fields sit beside it on the
 * envelope. ResultsEntity in turn holds a ProductEntity, a list of OrderContactsEntity and an
 * OrderStatus value. Every method only stores or returns one field, with no validation, conversion
 * or copying, so fields can be set in any order and are read back as stored.
 */
package com.mellevia.ws.model.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 *
 */
public class OrderDetail implements Serializable {
    /**
     * version and functionCode are plain strings kept as given; nothing here checks their content
     * or relates them to code or msg.
     */
    private String version;
    private String functionCode;
    /**
     * One field sits behind two accessor pairs: isSuccess/setSuccess and getIsSuccess/setIsSuccess
     * both read and write this boolean. Under JavaBeans naming it therefore shows up as two
     * properties, success and isSuccess. Whichever setter runs last decides the value, and it is
     * false until either setter is called.
     */
    private boolean isSuccess;
    private String code;
    private String msg;
    /**
     * A primitive int, so an object whose count was never set reports 0, which cannot be told
     * apart from an explicit count of zero.
     */
    private int count;
    /**
     * Null until setResults is called, so readers of getResults must handle a missing order body.
     */
    private ResultsEntity results;
    private String type;
    /**
     * Null until setContact runs. Every class declared in this file implements Serializable, but a
     * non-null contact can only be written by Java serialization if its own type is Serializable
     * too.
     */
    private ContactEntity contact;
    /**
     * tourist, name and tel are independent strings on the envelope; nothing keeps them in step
     * with contact or with the contacts list inside ResultsEntity.
     */
    private String tourist;
    private String name;
    private String tel;
    /**
     * Initialised to the string "0", so a new object reports "0" instead of null until
     * setCouponNumber replaces it. The setter accepts null or any text, and the value is never
     * parsed here, so a caller wanting a number must parse it, e.g. Integer.parseInt("0") gives 0.
     */
    private String couponNumber = "0";
    /**
     * The accessors isOtherPay and setOtherPay follow the JavaBeans boolean form, so the property
     * name is otherPay; it defaults to false.
     */
    private boolean isOtherPay;

    public boolean isOtherPay() {
        return isOtherPay;
    }

    public void setOtherPay(boolean otherPay) {
        isOtherPay = otherPay;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Writes the same field as setIsSuccess below.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ContactEntity getContact() {
        return contact;
    }

    public void setContact(ContactEntity contact) {
        this.contact = contact;
    }

    public String getTourist() {
        return tourist;
    }

    public void setTourist(String tourist) {
        this.tourist = tourist;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    /**
     * A second writer of isSuccess: calling setSuccess(true) and then setIsSuccess(false) leaves
     * isSuccess() and getIsSuccess() both returning false.
     */
    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResults(ResultsEntity results) {
        this.results = results;
    }

    public String getVersion() {
        return version;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    /**
     * Returns the same value as isSuccess(); the two differ only in name.
     */
    public boolean getIsSuccess() {
        return isSuccess;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored reference itself, so changing fields on the returned ResultsEntity
     * changes this order detail as well.
     */
    public ResultsEntity getResults() {
        return results;
    }

    /**
     * The order body. Most amounts are strings (sellPrice, orderPrice, discountPrice, payPrice,
     * payMoney, couponMoney, money, integral, tourCoin), while productIntegral, productMoney,
     * platformMoney and productPlatformMoney are doubles. No method converts between the two kinds
     * or checks that they agree, so any arithmetic must parse the string fields first. Static
     * nesting lets instances exist without an enclosing OrderDetail.
     */
    public static class ResultsEntity implements Serializable {
        /**
         * The int fields orderId, quantity and couponCount default to 0 when never set, so an
         * unset orderId cannot be told apart from an id of 0.
         */
        private int orderId;
        private String transactionNo;
        private String partnerTransactionNo;
        private String userId;
        private String userName;
        private String userPhone;
        private String productId;
        private String productName;
        private String productTicketType;
        /**
         * quantity is an int but prices are strings, so a line total needs the price parsed first:
         * quantity 3 with sellPrice "20" gives 60 only after parsing "20".
         */
        private int quantity;
        /**
         * Money kept as text stays exactly as supplied, and comparing two such values as strings
         * orders them by characters. "9.00" therefore sorts after "12.50", so parse the values
         * before comparing them.
         */
        private String sellPrice;
        private String orderPrice;
        private String orderSource;
        private String orderActivitySource;
        private String discountPrice;
        private String payPrice;
        private String payMoney;
        private String couponMoney;
        /**
         * couponCount is an int here, while the envelope's couponNumber is a string defaulting to
         * "0"; nothing links the two.
         */
        private int couponCount;
        private String integral;
        private String tourCoin;
        /**
         * Null until setStatus is called, so a switch on getStatus() throws NullPointerException
         * for an order without a status. Once a status is set, getValue() on it gives its display
         * label.
         */
        private OrderStatus status;
        /**
         * The date and time fields in this class are strings with no enforced format, so their
         * layout is whatever the setter was given.
         */
        private String createDatetime;
        private String orderType;
        private String payType;
        private String money;
        private String cancelReason;
        /**
         * visitTime, checkingInTime and checkOutTime are stored independently; nothing checks
         * their order or that they parse as times.
         */
        private String visitTime;
        private String checkingInTime;
        private String checkOutTime;
        private String origin;
        private String customerMessage;
        private String remark;
        private String payWaitingTime;
        private String updateDatetime;
        private String timeSchedulePordId;
        /**
         * Null until setProduct runs. productId and productName exist both here and on
         * ProductEntity, and nothing keeps the two copies equal.
         */
        private ProductEntity product;
        private String lastPaymentId;
        /**
         * The double amounts default to 0.0 and carry binary rounding when summed: 0.1 + 0.2 gives
         * 0.30000000000000004. Totals built from them may need rounding before display or
         * comparison.
         */
        private double productIntegral;
        private double productMoney;
        private double platformMoney;//平台币支付金额
        private double productPlatformMoney;
        /**
         * Stored and returned by reference through setOrderContacts and getOrderContacts. It is
         * null until set, so loops over it need a null check, and an empty list is a separate
         * state from null.
         */
        private List<OrderContactsEntity> orderContacts;


        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public double getProductIntegral() {
            return productIntegral;
        }


        public String getTourCoin() {
            return tourCoin;
        }

        public void setTourCoin(String tourCoin) {
            this.tourCoin = tourCoin;
        }

        public void setProductIntegral(double productIntegral) {
            this.productIntegral = productIntegral;
        }

        public double getProductMoney() {
            return productMoney;
        }

        public void setProductMoney(double productMoney) {
            this.productMoney = productMoney;
        }

        public double getPlatformMoney() {
            return platformMoney;
        }

        public void setPlatformMoney(double platformMoney) {
            this.platformMoney = platformMoney;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public String getOrderActivitySource() {
            return orderActivitySource;
        }

        public void setOrderActivitySource(String orderActivitySource) {
            this.orderActivitySource = orderActivitySource;
        }

        public String getUpdateDatetime() {
            return updateDatetime;
        }

        public void setUpdateDatetime(String updateDatetime) {
            this.updateDatetime = updateDatetime;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getTimeSchedulePordId() {
            return timeSchedulePordId;
        }

        public void setTimeSchedulePordId(String timeSchedulePordId) {
            this.timeSchedulePordId = timeSchedulePordId;
        }

        public double getProductPlatformMoney() {
            return productPlatformMoney;
        }

        public void setProductPlatformMoney(double productPlatformMoney) {
            this.productPlatformMoney = productPlatformMoney;
        }

        public String getLastPaymentId() {
            return lastPaymentId;
        }

        public void setLastPaymentId(String lastPaymentId) {
            this.lastPaymentId = lastPaymentId;
        }

        public String getProductTicketType() {
            return productTicketType;
        }

        public void setProductTicketType(String productTicketType) {
            this.productTicketType = productTicketType;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setTransactionNo(String transactionNo) {
            this.transactionNo = transactionNo;
        }

        public void setPartnerTransactionNo(String partnerTransactionNo) {
            this.partnerTransactionNo = partnerTransactionNo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setCreateDatetime(String createDatetime) {
            this.createDatetime = createDatetime;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public void setCheckingInTime(String checkingInTime) {
            this.checkingInTime = checkingInTime;
        }

        public void setCheckOutTime(String checkOutTime) {
            this.checkOutTime = checkOutTime;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setCustomerMessage(String customerMessage) {
            this.customerMessage = customerMessage;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setPayWaitingTime(String payWaitingTime) {
            this.payWaitingTime = payWaitingTime;
        }

        public void setProduct(ProductEntity product) {
            this.product = product;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list show up
         * through getOrderContacts.
         */
        public void setOrderContacts(List<OrderContactsEntity> orderContacts) {
            this.orderContacts = orderContacts;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getTransactionNo() {
            return transactionNo;
        }

        public String getPartnerTransactionNo() {
            return partnerTransactionNo;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public String getIntegral() {
            return integral;
        }

        public OrderStatus getStatus() {
            return status;
        }

        public void setStatus(OrderStatus status) {
            this.status = status;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public String getCheckingInTime() {
            return checkingInTime;
        }

        public String getCheckOutTime() {
            return checkOutTime;
        }

        public String getOrigin() {
            return origin;
        }

        public String getCustomerMessage() {
            return customerMessage;
        }

        public String getRemark() {
            return remark;
        }

        public String getPayWaitingTime() {
            return payWaitingTime;
        }

        public ProductEntity getProduct() {
            return product;
        }

        public List<OrderContactsEntity> getOrderContacts() {
            return orderContacts;
        }

        /**
         * One contact attached to an order: an int id plus name, phone, address, card type, card
         * id and contact type as strings. Instances hold no reference back to their order; the
         * link exists only through the list in ResultsEntity.
         */
        public static class OrderContactsEntity implements Serializable {
            /**
             * A primitive id, so it reads 0 when never set.
             */
            private int id;
            private String contactName;
            private String contactPhone;
            private String contactAddress;
            private String cardType;
            private String cardId;
            private String contactType;

            public void setId(int id) {
                this.id = id;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public void setContactAddress(String contactAddress) {
                this.contactAddress = contactAddress;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public void setContactType(String contactType) {
                this.contactType = contactType;
            }

            public int getId() {
                return id;
            }

            public String getContactName() {
                return contactName;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getContactAddress() {
                return contactAddress;
            }

            public String getCardType() {
                return cardType;
            }

            public String getCardId() {
                return cardId;
            }

            public String getContactType() {
                return contactType;
            }
        }

        /**
         * A product snapshot attached to an order, holding descriptive, pricing, layout and
         * location fields side by side. The numeric fields default to 0 or 0.0, so a product never
         * given coordinates reads as (0.0, 0.0) rather than as missing.
         */
        public static class ProductEntity implements Serializable {
            private String productId;
            private String productName;
            private String address;
            private String phone;
            private String prodType;
            private String openTime;
            private String sku;
            private String purchaser;
            private double purchaserPrice;
            /**
             * couponNum is an int while couponAmount is a string, so the count and the amount need
             * separate handling.
             */
            private int couponNum;
            private String couponAmount;
            private String picture;
            private String subTitle;
            private double tourPrice;
            private int roomNum;
            private int hallNum;
            private int washroomNum;
            /**
             * area and tourPrice are doubles and read as 0.0 when unset.
             */
            private double area;
            private String hotailRoomName;
            private String siteSourceType;
            private String projectName;
            /**
             * coordinatesX and coordinatesY are independent doubles; nothing here pairs them or
             * checks their range.
             */
            private double coordinatesX;
            private double coordinatesY;
            /**
             * tel and telCode sit beside the earlier phone field as separate strings; none is
             * derived from another.
             */
            private String tel;
            private String telCode;
            private String hotailRoomKindId;
            private String estateId;

            public int getRoomNum() {
                return roomNum;
            }

            public void setRoomNum(int roomNum) {
                this.roomNum = roomNum;
            }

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

            public double getArea() {
                return area;
            }

            public void setArea(double area) {
                this.area = area;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public double getTourPrice() {
                return tourPrice;
            }

            public void setTourPrice(double tourPrice) {
                this.tourPrice = tourPrice;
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

            public String getHotailRoomName() {
                return hotailRoomName;
            }

            public void setHotailRoomName(String hotailRoomName) {
                this.hotailRoomName = hotailRoomName;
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
        }
    }
}
