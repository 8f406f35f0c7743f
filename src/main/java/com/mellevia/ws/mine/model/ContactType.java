/*
 * Marks whether a contact screen adds a new contact or edits an existing one.
 */
package com.mellevia.ws.mine.model;

public enum ContactType {
    ADD_CONTACT, // 增加联系人
    EDIT_CONTACT, // 编辑联系人
}
