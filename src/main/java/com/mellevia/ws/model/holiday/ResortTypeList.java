package com.mellevia.ws.model.holiday;

/**
 * One entry of a resort's type list. No screen reads its fields.
 */
public class ResortTypeList {
}
