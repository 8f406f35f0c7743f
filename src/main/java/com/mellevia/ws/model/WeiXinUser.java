package com.mellevia.ws.model;

import java.io.Serializable;

/**
 * The WeChat user a sign-in returned, handed to the mobile binding screen.
 */
public class WeiXinUser implements Serializable {
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
