package com.mellevia.ws.model.taowu;

/**
 * A feature or a project type of the Taowu home; isFeature tells which, and so which name applies.
 */
public class FeatureOrTypeEntity {
    private boolean isFeature;
    private String logo;
    private String iconUrl;
    private String displayName;
    private String lableName;
    private String projectTypeName;

    public boolean isFeature() {
        return isFeature;
    }

    public void setIsFeature(boolean isFeature) {
        this.isFeature = isFeature;
    }

    public String getLogo() {
        return logo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLableName() {
        return lableName;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }
}
