/*
 * Five tag constants with no fields or behaviour of their own.
 */
package com.mellevia.ws.model;

public enum AdapterTag {
    USUALCONTACT,SELECTTICKETHOLDER,SELECTVISITOR,SELECTCHECKIN_MALL,SELECTCHECKIN_HOLIDAY;
}
