/*
 * Caches the customer service phone number in preferences under PKEY_CALL.
 * fetchCustomerServicePhone asks ConfigLoader for the order.custmerServiceCall setting and stores
 * its value only when success is true. getCustomerServicePhone reads that cached value and falls
 * back to a fixed default until a fetch has succeeded, so fetch must run first for reads to see
 * the server value.
 */
package com.mellevia.ws.support;

import android.content.Context;

import com.core.common.tool.Preferences;
import com.mellevia.ws.model.CommonConfig;

/**
 * 客服电话
 */
public class CustomerServicePhone {
    public static void fetchCustomerServicePhone(final Context context) {
        ConfigLoader.requestConfig(context, ConfigLoader.orderCustomerServiceCall, new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean success, CommonConfig config) {
                if (success) {
                    String phoneNumber = config.getValue();
                    new Preferences(context).setPrefString("PKEY_CALL", phoneNumber);
                }
            }
        });
    }

    public static String getCustomerServicePhone(Context context) {
        return new Preferences(context).getPrefString("PKEY_CALL", "4000000000");
    }
}
