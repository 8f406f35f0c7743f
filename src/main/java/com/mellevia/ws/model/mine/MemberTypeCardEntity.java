package com.mellevia.ws.model.mine;

/**
 * A membership kind and whether the customer holds it.
 */
public class MemberTypeCardEntity {
    /**
     * "yearMember", "rightsMember" or "companyMember".
     */
    private String type;
    private boolean member;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }
}
