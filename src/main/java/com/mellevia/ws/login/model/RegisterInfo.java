package com.mellevia.ws.login.model;

/**
 * The body of the log-in, register and password requests.
 */
public class RegisterInfo {
    private String mobile;
    private String password;
    private String verCode;
    private String newpassword;
    private String invitationCode;
    private String terminalType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
