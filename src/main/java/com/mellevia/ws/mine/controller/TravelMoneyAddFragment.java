/*
 * Lists incoming travel money by making the shared detail fragment request mode "add".
 */
package com.mellevia.ws.mine.controller;

public class TravelMoneyAddFragment extends TravelMoneyDetailFragment {
    @Override
    public boolean isAddMode() {
        return true;
    }
}
