package com.mellevia.ws.mine.model;

/**
 * One exhibition choice and whether it is selected.
 */
public class ExhibitionEntity {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
