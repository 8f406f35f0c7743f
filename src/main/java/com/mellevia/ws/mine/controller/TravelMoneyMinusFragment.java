/*
 * Lists spent travel money by making the shared detail fragment request mode "minus".
 */
package com.mellevia.ws.mine.controller;

public class TravelMoneyMinusFragment extends TravelMoneyDetailFragment {

    @Override
    public boolean isAddMode() {
        return false;
    }
}
