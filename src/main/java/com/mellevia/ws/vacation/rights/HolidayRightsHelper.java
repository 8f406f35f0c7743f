/*
 * Helpers for the holiday-rights screens: reading or showing remote config values by key, and
 * opening the storage rights screen for a card. The config helpers ask ConfigLoader for a key and
 * act only when the reply succeeds and carries the same key. The card openers put the card number
 * under "param" and the hotel name under "hotelName".
 */
package com.mellevia.ws.vacation.rights;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.holiday.RightsCardEntity;
import com.mellevia.ws.schedule.view.ExhibitionDetailDialog;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.vacation.controller.StorageHolidayRightsActivity;
import com.mellevia.ws.widget.PromptDialog;

/**
 * 节假日权益部分的帮助管理类
 */

public class HolidayRightsHelper {

    /**
     * 请求key对应的配置，返回回调中已写入的配置值；context为空时返回null
     */

    public static String getConfigValue(final Context context, @NonNull final String key){
        // With no context, null is returned, which callers must tell apart from an empty string.
        if (null == context)
            return null;
        // The builder is filled only if the callback has already run by the time of the return
        // below.
        final StringBuilder builder = new StringBuilder();
        ConfigLoader.requestConfig(context, key, new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean success, CommonConfig config) {
                if (success && TextUtils.equals(key, config.getKey())) {
                    // A reply for a different key or a failed request adds nothing to the builder.
                    builder.append(config.getValue());
                }
            }
        });
        // If ConfigLoader replies later than this line, the result is an empty string; a value
        // comes back only when the callback runs before requestConfig returns.
        return builder.toString();
    }

    public static void showConfigDialog(final Context context, @NonNull final String key){
        // Dialogs need an Activity, both to show and for runOnUiThread, so other contexts return
        // without doing anything.
        if (null == context || !(context instanceof Activity))
            return;
        ConfigLoader.requestConfig(context, key, new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean success, CommonConfig config) {
                if (success && TextUtils.equals(key, config.getKey())) {
                    final String value = config.getValue();
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only these two keys lead to a dialog; any other key that loads
                            // successfully shows nothing.
                            if ("AppSaveTicket.block".equals(key)){
                                PromptDialog.create(context, value)
                                        .show();
                            }else if ("AppSaveWesharecoin.Rule".equals(key)){
                                ExhibitionDetailDialog exhibitionDialog = new ExhibitionDetailDialog(context);
                                exhibitionDialog.setTitleText("什么是储存");
                                exhibitionDialog.setDetail(config.getValue());
                                exhibitionDialog.show();
                            }
                        }
                    });

                }
            }
        });
    }

    public static void showBlockTip(Context context) {
        // This is showConfigDialog with the block key, so it shows a PromptDialog with that config
        // text.
        showConfigDialog(context, "AppSaveTicket.block");
    }

    public static void openRightsCard(Context context,RightsCardEntity cardEntity){
        Bundle bundle = new Bundle();
        // StorageHolidayRightsActivity gets the card number under the generic "param" key.
        bundle.putString("param", cardEntity.getCardNo());
        bundle.putString("hotelName", cardEntity.getHotelName());
        ActivityUtils.startNewActivity(context, StorageHolidayRightsActivity.class, bundle);
    }

    /**
     * Builds the same bundle as openRightsCard from raw values, for callers that have no
     * RightsCardEntity.
     */
    public static void openRightsCardByParams(Context context, String cardNo, String hotelName){
        Bundle bundle = new Bundle();
        bundle.putString("param", cardNo);
        bundle.putString("hotelName", hotelName);
        ActivityUtils.startNewActivity(context, StorageHolidayRightsActivity.class, bundle);
    }
}
