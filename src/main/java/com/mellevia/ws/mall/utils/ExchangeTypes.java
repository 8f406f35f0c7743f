/*
 * Supplies the exchange categories as label/value NameValuePairs in display order, building a new
 * list on each call.
 */
package com.mellevia.ws.mall.utils;

import com.mellevia.ws.model.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class ExchangeTypes {

    public static List<NameValuePair> getExchangeTypes()
    {
        List<NameValuePair> nameValuePairs = new ArrayList();

        // This first entry carries an empty value, while each later entry carries a category code.
        nameValuePairs.add( new NameValuePair("全部兑换", ""));
        nameValuePairs.add( new NameValuePair("度假屋体验", "EXPERIENCED"));
        nameValuePairs.add( new NameValuePair("旅游线路", "ROUTELINE"));
        nameValuePairs.add( new NameValuePair("景点门票", "TICKET"));
        nameValuePairs.add( new NameValuePair("超值礼品", "GIFT"));

        return nameValuePairs;
    }
}
