/*
 * Holds an invitation record: a point total as text and a list of per-invite details, each with a
 * mobile number, an int score and a creation date string. All accessors store and return fields as
 * they are, and the details list is kept by reference.
 */
package com.mellevia.ws.mine.model;

import java.util.List;

public class InviteRecord {

    private String point;
    private List<DetailsEntity> details;

    public void setPoint(String point) {
        this.point = point;
    }

    public void setDetails(List<DetailsEntity> details) {
        this.details = details;
    }

    public String getPoint() {
        return point;
    }

    public List<DetailsEntity> getDetails() {
        return details;
    }

    /**
     * Being static, each detail entry can be created without an enclosing InviteRecord.
     */
    public static class DetailsEntity {
        private String mobile;
        private int score;
        private String createDate;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getMobile() {
            return mobile;
        }

        public int getScore() {
            return score;
        }

        public String getCreateDate() {
            return createDate;
        }
    }

}
