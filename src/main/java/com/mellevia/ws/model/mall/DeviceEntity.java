package com.mellevia.ws.model.mall;

/**
 * A house facility and whether the house has it.
 */
public class DeviceEntity implements java.io.Serializable {
    /**
     * Facility code, e.g. "TV".
     */
    private String value;
    /**
     * Text shown for the facility.
     */
    private String label;
    private boolean selected;

    public DeviceEntity(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
