package com.mellevia.ws.model;

/**
 * RPC 接口返回的公共部分：{"isSuccess":..,"msg":..,"code":..,"count":..,"totalPages":..,"results":..}
 */
public class ResultInfo {
    private boolean isSuccess;
    private String msg;
    private String code;
    private int count;
    private int totalPages;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
