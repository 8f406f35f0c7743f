package com.mellevia.ws.tab.model;

/**
 * One item of the Mine grid: its icon and title.
 */
public class TabInfo {
    private final int iconRes;
    private final String title;

    public TabInfo(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
