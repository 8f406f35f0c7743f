/*
 * Wraps a list of help center type entries in one field, storing and returning the list reference
 * as given, or null until it is set.
 */
package com.mellevia.ws.mine.model;

import java.util.List;

public class HelpCenterTypeListEntity {

    private List<HelpCenterTypeEntity> helpCenterTypeList;

    public void setHelpCenterTypeList(List<HelpCenterTypeEntity> list) {

        this.helpCenterTypeList = list;
    }

    public List<HelpCenterTypeEntity> getHelpCenterTypeList() {

        return this.helpCenterTypeList;
    }

}
