package com.mellevia.ws.model;

/**
 * The log-in state and user handed to H5 pages as JSON.
 */
public class JsUserInfo {
    private boolean loginState;
    private String phoneNumber;
    private String access_token;
    private String gender;
    private String headImgUrl;
    private String name;
    private String nickName;
    private boolean isPerfect;
    private boolean yearCardMenber;
    private boolean personRightMenber;
    private boolean enterpriseRightMenber;

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public void setYearCardMenber(boolean yearCardMenber) {
        this.yearCardMenber = yearCardMenber;
    }

    public void setPersonRightMenber(boolean personRightMenber) {
        this.personRightMenber = personRightMenber;
    }

    public void setEnterpriseRightMenber(boolean enterpriseRightMenber) {
        this.enterpriseRightMenber = enterpriseRightMenber;
    }
}
