package com.mellevia.ws.mall.utils;

import com.mellevia.ws.model.mall.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds fixed option lists of DeviceEntity and marks the entries whose value appears in the given
 * codes.
 */
public class DeviceDialogUtil {

    /**
     * Entries keep the order they are added here. Matching uses exact equals, so codes must agree
     * in case and spelling.
     */
    public static List<DeviceEntity> getElectricals(List<String> electrical) {
        List<DeviceEntity> mEntities = new ArrayList<>();
        mEntities.add(new DeviceEntity("TV", "智能电视"));
        mEntities.add(new DeviceEntity("REFRIGERATOR", "电冰箱"));
        mEntities.add(new DeviceEntity("WASHING", "洗衣机"));
        mEntities.add(new DeviceEntity("MICROWAVE", "微波炉"));
        mEntities.add(new DeviceEntity("KETTLE", "电热水壶"));
        mEntities.add(new DeviceEntity("COOKER", "电饭煲"));
        mEntities.add(new DeviceEntity("DRYER", "电吹风"));
        mEntities.add(new DeviceEntity("CONDITIONER", "空调"));
        return getDeviceLists(electrical, mEntities);
    }


    public static List<DeviceEntity> getDailyNecessities(List<String> dailyNecess) {
        List<DeviceEntity> mEntities = new ArrayList<>();
        mEntities.add(new DeviceEntity("TOOTHBRUSH", "牙刷"));
        mEntities.add(new DeviceEntity("TOOTHPASTE", "牙膏"));
        mEntities.add(new DeviceEntity("BATH_COMPOSITIO", "沐浴组合"));
        mEntities.add(new DeviceEntity("HANGER", "男女衣架"));
        mEntities.add(new DeviceEntity("SLIPMAT", "防滑垫"));
        mEntities.add(new DeviceEntity("LINEN", "布草"));
        mEntities.add(new DeviceEntity("TOWEL", "毛巾"));
        mEntities.add(new DeviceEntity("SOFA", "沙发"));
        mEntities.add(new DeviceEntity("SLIPPERS", "拖鞋"));
        return getDeviceLists(dailyNecess, mEntities);
    }

    public static List<DeviceEntity> getServices(List<String> server) {
        List<DeviceEntity> mEntities = new ArrayList<>();
        mEntities.add(new DeviceEntity("WI_FI", "Wi-Fi"));
        mEntities.add(new DeviceEntity("BATH", "沐浴"));
        mEntities.add(new DeviceEntity("TVSERVICE", "有线电视"));
        mEntities.add(new DeviceEntity("SMOKING_AREA", "吸烟区"));
        mEntities.add(new DeviceEntity("PARTY", "聚会"));
        mEntities.add(new DeviceEntity("HEATING", "暖气"));
        mEntities.add(new DeviceEntity("SMART_LOCK", "智能门锁"));
        mEntities.add(new DeviceEntity("ADDBED", "免费加床"));
        return getDeviceLists(server, mEntities);
    }

    /**
     * Returns null only when entityList is null or empty. A null or empty liString returns every
     * entry unselected, and a repeated code just selects the same entry again. Cost is codes times
     * entries.
     */
    private static List<DeviceEntity> getDeviceLists(List<String> liString, List<DeviceEntity> entityList) {
        List<DeviceEntity> mList = null;
        if (entityList != null && !entityList.isEmpty()) {
            mList = new ArrayList<>();
            mList.addAll(entityList);
            if (liString != null && !liString.isEmpty()) {
                for (int i = 0; i < liString.size(); i++) {
                    String tags = liString.get(i);
                    for (int j = 0; j < mList.size(); j++) {
                        DeviceEntity mEntity = mList.get(j);
                        String value = mEntity.getValue();
                        // Calling equals on the incoming code means an entry with a null value
                        // never matches.
                        if (tags.equals(value)) {
                            mList.get(j).setSelected(true);
                        }
                    }
                }
            }
        }
        return mList;
    }
}
