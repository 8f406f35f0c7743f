package com.mellevia.ws.feature.model;

/**
 * One project type of the type sort bar. checked is the sort bar's own selection mark.
 */
public class TypeEntity {
    private String id;
    private String type;
    private String displayName;
    private String projectTypeName;
    private Boolean checked = false;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
