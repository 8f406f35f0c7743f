/*
 * Holds one feature entry: id, feature key, display name, logo, label name, display order and a
 * checked flag that starts false.
 */
package com.mellevia.ws.home.model;

public class FeaturesEntity {
    private String id;
    private String feature;
    private String displayName;
    private String logo;
    private String lableName;
    /**
     * Defaults to 0 when never set; nothing in this class sorts by it.
     */
    private int displayOrder;
    /**
     * A Boolean object rather than a primitive: it starts false, but setChecked(null) stores null,
     * and unboxing that, as in if (getChecked()), throws a NullPointerException.
     */
    private Boolean checked = false;

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getFeature() {
        return feature;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLogo() {
        return logo;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public Boolean getChecked() {
        return checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }
}
