package com.mellevia.ws.mine.model;

/**
 * A play (instant rush cottage) order and its stay.
 */
public class PlayOrderEntity {
    private String id;
    private String orderStatus;
    private boolean profileStatus;
    private boolean orderCheckedIn;
    private String commentStatus;
    private String createDate;
    private Customer customer;
    private InstantRushCottage instantRushCottageSchedule;

    /**
     * Status text of a play order. A cancelled order reads 已取消; a "DEFAULT" order reads 已完成 once
     * checked in, 待入住 once its profile is complete and 待完善资料 before that. Other statuses show
     * as given.
     */
    public static String getOrderStatusText(String orderStatus, boolean profileStatus, boolean orderCheckedIn) {
        if ("CANCEL".equals(orderStatus)) {
            return "已取消";
        }
        if ("DEFAULT".equals(orderStatus)) {
            if (orderCheckedIn) {
                return "已完成";
            }
            return profileStatus ? "待入住" : "待完善资料";
        }
        return orderStatus == null ? "" : orderStatus;
    }

    public String getId() {
        return id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public boolean isProfileStatus() {
        return profileStatus;
    }

    public boolean isOrderCheckedIn() {
        return orderCheckedIn;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Customer getCustomer() {
        return customer;
    }

    public InstantRushCottage getInstantRushCottageSchedule() {
        return instantRushCottageSchedule;
    }

    public static class Customer {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
