package com.mellevia.ws.model;

/**
 * One server setting: a key and its value (for example "Y"/"N" switches).
 */
public class CommonConfig {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
