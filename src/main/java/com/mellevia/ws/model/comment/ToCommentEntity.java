/*
 * Mutable data holder that pairs a transaction number, a product id and name, and two time strings
 * with a nested ProductBean carrying further product fields. Every field is a String or a
 * ProductBean reference with a plain getter and setter, so nothing is validated, converted or
 * defaulted, and unset fields stay null. The outer productId and the one inside ProductBean are
 * separate fields, and neither setter touches the other.
 */
package com.mellevia.ws.model.comment;

public class ToCommentEntity {
    private String transactionNo;
    private String productId;
    private String productName;
    /**
     * Check-in and check-out times are kept as raw strings; no parsing, format or ordering between
     * them is enforced here.
     */
    private String checkingInTime;
    private String checkOutTime;
    /**
     * Null until setProduct is called, so callers reading nested fields through getProduct must
     * handle a null product.
     */
    private ProductBean product;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCheckingInTime() {
        return checkingInTime;
    }

    public void setCheckingInTime(String checkingInTime) {
        this.checkingInTime = checkingInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Static nested class, so instances can be created without an enclosing ToCommentEntity. It
     * keeps its own productId, with no link to the outer one.
     */
    public static class ProductBean {
        private String productId;
        private String hotailRoomName;
        private String siteSourceType;
        private String projectName;
        private String hotailRoomKindId;
        private String estateId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getHotailRoomName() {
            return hotailRoomName;
        }

        public void setHotailRoomName(String hotailRoomName) {
            this.hotailRoomName = hotailRoomName;
        }

        public String getSiteSourceType() {
            return siteSourceType;
        }

        public void setSiteSourceType(String siteSourceType) {
            this.siteSourceType = siteSourceType;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getHotailRoomKindId() {
            return hotailRoomKindId;
        }

        public void setHotailRoomKindId(String hotailRoomKindId) {
            this.hotailRoomKindId = hotailRoomKindId;
        }

        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }
    }
}
