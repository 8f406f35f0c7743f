package com.mellevia.ws.model.mine;

/**
 * A task card of the points screen: icon and title.
 */
public class Card {
    private int icon;
    private String title;
    /**
     * False for a card whose task cannot be done yet.
     */
    private boolean enabled;

    public Card(int icon, String title) {
        this(icon, title, true);
    }

    public Card(int icon, String title, boolean enabled) {
        this.icon = icon;
        this.title = title;
        this.enabled = enabled;
    }
}
