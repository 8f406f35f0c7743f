package com.mellevia.ws.model;

import java.io.Serializable;

/**
 * The stay a comment is written for: order, room kind, check-in date and the title shown.
 */
public class CommentHotel implements Serializable {
    private String transactionNo;
    private String hotailRoomKindId;
    private String checkInDate;
    private String title;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getHotailRoomKindId() {
        return hotailRoomKindId;
    }

    public void setHotailRoomKindId(String hotailRoomKindId) {
        this.hotailRoomKindId = hotailRoomKindId;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
