/*
 * Declares one method, getParams_2, that returns a list of NameValuePair entries.
 */
package com.mellevia.ws.mall.controller;

import com.mellevia.ws.model.NameValuePair;

import java.util.List;

public interface IParams {
    List<NameValuePair> getParams_2();
}
