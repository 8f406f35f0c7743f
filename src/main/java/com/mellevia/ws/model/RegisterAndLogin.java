package com.mellevia.ws.model;

/**
 * The body of a log-in by mobile and SMS code.
 */
public class RegisterAndLogin {
    private String mobile;
    private String verCode;
    private String terminalType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
