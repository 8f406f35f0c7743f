package com.mellevia.ws.mine.model;

/**
 * Bank account that receives offline payments, shown on the cashier desk.
 */
public class CashReceiverAccountEntity {
    private String bank;
    private String recvname;
    private String accountno;
    private String branchbank;

    public String getBank() {
        return bank;
    }

    public String getRecvname() {
        return recvname;
    }

    public String getAccountno() {
        return accountno;
    }

    public String getBranchbank() {
        return branchbank;
    }
}
