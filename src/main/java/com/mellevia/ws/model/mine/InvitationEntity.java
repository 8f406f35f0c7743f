/*
 * Wraps a single string, invitationDescription, behind a getter and setter that store and return
 * it unchanged, with no validation.
 */
package com.mellevia.ws.model.mine;

public class InvitationEntity {
    private String invitationDescription;

    public String getInvitationDescription() {
        return invitationDescription;
    }

    public void setInvitationDescription(String invitationDescription) {
        this.invitationDescription = invitationDescription;
    }
}
