package com.mellevia.ws.mine.model;

import java.util.List;

/**
 * Personal center profile of the signed-in customer: names, region, balances, order counts and memberships.
 * Also the request body when a profile field is edited.
 */
public class UserInfo {
    private String name;
    private String nickname;
    /**
     * GenderType name: MALE or FEMALE.
     */
    private String gender;
    private String birthday;
    /**
     * Region, province to area.
     */
    private String fullname;
    /**
     * Street address within the region.
     */
    private String customeraddress;
    private String headImgUrl;
    private String openid;
    private String hasPassword;
    private String tourCoin;
    private String point;
    private String balance;
    private String cash;
    private String couponCount;
    private String countCouponCustomer;
    private String activeCardNum;
    private String waitPayOrderNum;
    private String waitForVisitOrderNum;
    private boolean yearCardMenber;
    private String yearCardMenberBeginTime;
    private String yearCardMenberEndTime;
    /**
     * "Y" once the year card has been bought.
     */
    private String isOrNotBuy;
    private boolean personRightMenber;
    private String personRightMenberBeginTime;
    private String personRightMenberEndTime;
    private boolean enterpriseRightMenber;
    private List<UserBanner> userBanner;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getCustomeraddress() {
        return customeraddress;
    }

    public void setCustomeraddress(String customeraddress) {
        this.customeraddress = customeraddress;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getOpenid() {
        return openid;
    }

    public String getHasPassword() {
        return hasPassword;
    }

    public String getTourCoin() {
        return tourCoin;
    }

    public String getPoint() {
        return point;
    }

    public String getBalance() {
        return balance;
    }

    public String getCash() {
        return cash;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getCountCouponCustomer() {
        return countCouponCustomer;
    }

    public String getActiveCardNum() {
        return activeCardNum;
    }

    public String getWaitPayOrderNum() {
        return waitPayOrderNum;
    }

    public String getWaitForVisitOrderNum() {
        return waitForVisitOrderNum;
    }

    public boolean isYearCardMenber() {
        return yearCardMenber;
    }

    public String getYearCardMenberBeginTime() {
        return yearCardMenberBeginTime;
    }

    public String getYearCardMenberEndTime() {
        return yearCardMenberEndTime;
    }

    public String getIsOrNotBuy() {
        return isOrNotBuy;
    }

    public boolean isPersonRightMenber() {
        return personRightMenber;
    }

    public String getPersonRightMenberBeginTime() {
        return personRightMenberBeginTime;
    }

    public String getPersonRightMenberEndTime() {
        return personRightMenberEndTime;
    }

    public boolean isEnterpriseRightMenber() {
        return enterpriseRightMenber;
    }

    public List<UserBanner> getUserBanner() {
        return userBanner;
    }

    public static class UserBanner {
        private String imgUrl;
        private String forwardUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }
    }
}
