/*
 * Holds four values with plain getters and setters: the cdk, code and message strings and the
 * isPersonRightMenber flag. Nothing is checked; the strings start null and the flag false until
 * set.
 */
package com.mellevia.ws.model;

public class Active {
    private String cdk;
    private  String  code;
    private  String message;
    private boolean isPersonRightMenber;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsPersonRightMenber() {
        return isPersonRightMenber;
    }

    public void setIsPersonRightMenber(boolean personRightMenber) {
        isPersonRightMenber = personRightMenber;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
