/*
 * Builds a new ordered list of five label/value pairs for exchange categories on each call, so
 * callers may change the returned list freely.
 */
package com.mellevia.ws.mall.utils;

import com.mellevia.ws.model.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class SortPopTextUtil {
    public static List<NameValuePair> getExchangeSortList() {
        List<NameValuePair> exchangeSort = new ArrayList<>();
        // Only the first entry carries an empty value.
        exchangeSort.add(new NameValuePair("全部兑换", ""));
        exchangeSort.add(new NameValuePair("度假屋体验", "EXPERIENCED"));
        exchangeSort.add(new NameValuePair("旅游线路", "ROUTELINE"));
        exchangeSort.add(new NameValuePair("景点门票", "TICKET"));
        exchangeSort.add(new NameValuePair("超值礼品", "GIFT"));
        return exchangeSort;
    }
}
