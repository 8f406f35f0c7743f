/*
 * Plain holder for a boolean flag and an int count, each read and written only through its own
 * getter and setter.
 */
package com.mellevia.ws.model.comment;

public class CommentNumberEntity {
    private boolean isAlready;
    private int count;

    public boolean isAlready() {
        return isAlready;
    }

    public void setAlready(boolean alredy) {
        isAlready = alredy;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
