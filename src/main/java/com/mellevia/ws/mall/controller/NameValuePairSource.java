package com.mellevia.ws.mall.controller;

import com.mellevia.ws.model.NameValuePair;

import java.util.List;

/**
 * Provides a list of name-value pair.
 *
 */
public interface NameValuePairSource {

    /**
     * Supplies the name-value pairs. Order and emptiness are left to implementations.
     */
    List<NameValuePair> getPairs();
}
