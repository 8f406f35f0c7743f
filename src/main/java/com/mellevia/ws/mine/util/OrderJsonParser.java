/*
 * Turns JSON text into order models: parseOrders builds a list of SubscribeOrderEntity, each with
 * a nested CottageInfo, parseOrderNo pulls a single order number, and isInvalidValue filters
 * fields that arrived as the text "null".
 */
package com.mellevia.ws.mine.util;

import android.text.TextUtils;

import com.mellevia.ws.home.model.CottageInfo;
import com.mellevia.ws.mine.model.SubscribeOrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderJsonParser {

	public static List<SubscribeOrderEntity> parseOrders(String jsonString) {
		// The result stays null for an empty array and is reset to null on any JSONException, so
		// callers get either a complete list or null, never a partial one.
		List<SubscribeOrderEntity> list = null;
		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			if (jsonArray != null && jsonArray.length() > 0) {
				list = new ArrayList<SubscribeOrderEntity>();
				for (int i = 0; i < jsonArray.length(); i++) {
					SubscribeOrderEntity entity = new SubscribeOrderEntity();
					JSONObject object = jsonArray.getJSONObject(i);
					if (object != null) {
						// getString throws JSONException when a key is absent, which aborts the
						// whole parse; a JSON null is read as the text "null" and skipped by the
						// check below, leaving the entity's default value.
						String orderno = object.getString("orderno");
						if (!isInvalidValue(orderno)) {
							entity.setOrderno(orderno);
						}
						String createDate = object.getString("createDate");
						if (!isInvalidValue(createDate)) {
							entity.setCreateDate(createDate);
						}
						String quantity = object.getString("quantity");
						if (!isInvalidValue(quantity)) {
							// A failed number parse throws NumberFormatException, which the
							// JSONException catch does not handle, so it reaches the caller.
							entity.setQuantity(Integer.parseInt(quantity));
						}
						String orderstatus = object.getString("orderstatus");
						if (!isInvalidValue(orderstatus)) {
							entity.setOrderstatus(Integer.parseInt(orderstatus));
						}
						String remaindtime = object.getString("remaindtime");
						if (!isInvalidValue(remaindtime)) {
							entity.setRemaindtime(Long.parseLong(remaindtime));
						}
						String totalamount = object.getString("totalamount");
						if (!isInvalidValue(totalamount)) {
							entity.setTotalamount(Double.parseDouble(totalamount));
						}
						CottageInfo info = new CottageInfo();
						JSONObject cottage = object.getJSONObject("cottage");
						String name = cottage.getString("name");
						if (!isInvalidValue(name)) {
							info.setName(name);
						}
						String unit = cottage.getString("unit");
						if (!isInvalidValue(unit)) {
							info.setUnit(unit);
						}
						String area = cottage.getString("area");
						if (!isInvalidValue(area)) {
							info.setArea(area);
						}
						String defaultImage = cottage.getString("defaultImage");
						// defaultImage is stored as read, without the "null" check used for the
						// other fields.
						info.setDefaultImage(defaultImage);
						entity.setCottage(info);
					}
					list.add(entity);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}

	public static String parseOrderNo(String result) {
		String orderno = null;
		try {
			JSONObject object = new JSONObject(result);
			orderno = object.getString("orderno");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Stays null when the text is not a JSON object or has no orderno key.
		return orderno;
	}

	private static boolean isInvalidValue(String value) {
		// Returns true only for the exact text "null"; an empty string counts as valid and gets
		// stored.
		return !TextUtils.isEmpty(value) && "null".equals(value);
	}

}
