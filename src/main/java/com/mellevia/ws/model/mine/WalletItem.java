package com.mellevia.ws.model.mine;

/**
 * A row of the wallet screen.
 */
public class WalletItem {
    private int icon;
    private String title;
    private String hint;
    private String count;

    public WalletItem(int icon, String title, String hint, String count) {
        this.icon = icon;
        this.title = title;
        this.hint = hint;
        this.count = count;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
