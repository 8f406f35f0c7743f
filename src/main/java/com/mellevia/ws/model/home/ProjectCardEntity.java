/*
 * Wraps a single CardEntity, null until setHotailEstate is called; HomeModel keeps a list of these
 * as roomKinds.
 */
package com.mellevia.ws.model.home;

import com.mellevia.ws.model.CardEntity;

public class ProjectCardEntity {

    private CardEntity hotailEstate;

    public CardEntity getHotailEstate() {
        return hotailEstate;
    }

    public void setHotailEstate(CardEntity hotailEstate) {
        this.hotailEstate = hotailEstate;
    }
}
