package com.mellevia.ws.model;

import com.mellevia.ws.model.mall.ContactEntity;

import java.io.Serializable;

/**
 * What the contact/address edit screens are opened with: the contact to edit (null for a new one),
 * the title and name hint to show, and which fields may stay empty.
 */
public class EditAddInfo implements Serializable {
    private ContactEntity contactEntity;
    private String title;
    private String nameHint;
    private boolean notCheckPhone;
    private boolean notCheckCertifiNumb;
    private boolean rightTitle;

    public ContactEntity getContactEntity() {
        return contactEntity;
    }

    public void setContactEntity(ContactEntity contactEntity) {
        this.contactEntity = contactEntity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNameHint() {
        return nameHint;
    }

    public void setNameHint(String nameHint) {
        this.nameHint = nameHint;
    }

    public boolean isNotCheckPhone() {
        return notCheckPhone;
    }

    public void setNotCheckPhone(boolean notCheckPhone) {
        this.notCheckPhone = notCheckPhone;
    }

    public boolean isNotCheckCertifiNumb() {
        return notCheckCertifiNumb;
    }

    public void setNotCheckCertifiNumb(boolean notCheckCertifiNumb) {
        this.notCheckCertifiNumb = notCheckCertifiNumb;
    }

    public boolean isRightTitle() {
        return rightTitle;
    }
}
