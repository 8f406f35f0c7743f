package com.mellevia.ws.model.mall;

/**
 * A scenic spot ticket in the ticket mall list.
 */
public class AttractionsTicketsEntity {
    private String id;
    private String picture;
    private String scenicName;
    private String province;
    private String city;
    private String ticketType;
    /**
     * Cash part of the cash-plus-points price.
     */
    private double secMoney;
    /**
     * Points part of the cash-plus-points price.
     */
    private String secIntegral;
    private String originalPrice;
    /**
     * Set on the placeholder row a list shows when it has no tickets.
     */
    private boolean emptyView;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getScenicName() {
        return scenicName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getTicketType() {
        return ticketType;
    }

    public double getSecMoney() {
        return secMoney;
    }

    public String getSecIntegral() {
        return secIntegral;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public boolean isEmptyView() {
        return emptyView;
    }

    public void setIsEmptyView(boolean emptyView) {
        this.emptyView = emptyView;
    }
}
