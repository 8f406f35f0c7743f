package com.mellevia.ws.mine.model;

import java.util.List;

/**
 * A help center topic and its questions.
 */
public class HelpCenterTypeEntity {
    private String name;
    private List<HelpCenterEntity> helpCenterList;

    public String getName() {
        return name;
    }

    public List<HelpCenterEntity> getHelpCenterList() {
        return helpCenterList;
    }
}
