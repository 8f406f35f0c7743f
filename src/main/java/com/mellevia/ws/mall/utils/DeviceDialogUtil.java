/*
 * Builds fixed lists of DeviceEntity entries for three groups (electricals, daily necessities,
 * services) and marks as selected those whose value matches a code the caller gives. Each public
 * method creates new entities on every call and passes them, with the codes, to getDeviceLists.
 * That method copies the list and sets the selected flag in place, so one call's selections never
 * carry into the next. Entries come back in the order they were added.
 */
package com.mellevia.ws.mall.utils;

import com.mellevia.ws.model.mall.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

public class DeviceDialogUtil {

    /**
     * Example: passing a list that holds the value of the KETTLE entry returns all eight entries
     * in the order added, with only that entry selected.
     */
    public static List<DeviceEntity> getElectricals(List<String> electricals) {
        List<DeviceEntity> entities = new ArrayList<>();
        entities.add(new DeviceEntity("TV", "智能电视"));
        entities.add(new DeviceEntity("REFRIGERATOR", "电冰箱"));
        entities.add(new DeviceEntity("WASHING", "洗衣机"));
        entities.add(new DeviceEntity("MICROWAVE", "微波炉"));
        entities.add(new DeviceEntity("KETTLE", "电热水壶"));
        entities.add(new DeviceEntity("COOKER", "电饭煲"));
        entities.add(new DeviceEntity("DRYER", "电吹风"));
        entities.add(new DeviceEntity("CONDITIONER", "空调"));
        return getDeviceLists(electricals, entities);
    }


    public static List<DeviceEntity> getDailyNecessities(List<String> dailyNecessities) {
        List<DeviceEntity> entities = new ArrayList<>();
        entities.add(new DeviceEntity("TOOTHBRUSH", "牙刷"));
        entities.add(new DeviceEntity("TOOTHPASTE", "牙膏"));
        entities.add(new DeviceEntity("BATH_COMPOSITIO", "沐浴组合"));
        entities.add(new DeviceEntity("HANGER", "男女衣架"));
        entities.add(new DeviceEntity("SLIPMAT", "防滑垫"));
        entities.add(new DeviceEntity("LINEN", "布草"));
        entities.add(new DeviceEntity("TOWEL", "毛巾"));
        entities.add(new DeviceEntity("SOFA", "沙发"));
        entities.add(new DeviceEntity("SLIPPERS", "拖鞋"));
        return getDeviceLists(dailyNecessities, entities);
    }

    public static List<DeviceEntity> getServices(List<String> services) {
        List<DeviceEntity> entities = new ArrayList<>();
        entities.add(new DeviceEntity("WI_FI", "Wi-Fi"));
        entities.add(new DeviceEntity("BATH", "沐浴"));
        entities.add(new DeviceEntity("TVSERVICE", "有线电视"));
        entities.add(new DeviceEntity("SMOKING_AREA", "吸烟区"));
        entities.add(new DeviceEntity("PARTY", "聚会"));
        entities.add(new DeviceEntity("HEATING", "暖气"));
        entities.add(new DeviceEntity("SMART_LOCK", "智能门锁"));
        entities.add(new DeviceEntity("ADDBED", "免费加床"));
        return getDeviceLists(services, entities);
    }

    /**
     * Returns null only when entityList is null or empty. A null or empty codes returns every
     * entry unselected, and a repeated code just selects the same entry again. Cost is codes times
     * entries.
     */
    private static List<DeviceEntity> getDeviceLists(List<String> codes, List<DeviceEntity> entityList) {
        // Stays null unless entityList has entries; each of the three public methods always passes
        // a non-empty list, so their callers never get null.
        List<DeviceEntity> devices = null;
        if (entityList != null && !entityList.isEmpty()) {
            devices = new ArrayList<>();
            // Only the list is copied; the entries are the caller's objects, so setSelected below
            // changes them too.
            devices.addAll(entityList);
            if (codes != null && !codes.isEmpty()) {
                for (int i = 0; i < codes.size(); i++) {
                    // Elements of codes must not be null, since equals is called on each code.
                    String code = codes.get(i);
                    // Every entry is checked, not just the first match, so all entries sharing a
                    // value are selected.
                    for (int j = 0; j < devices.size(); j++) {
                        DeviceEntity entity = devices.get(j);
                        String value = entity.getValue();
                        if (code.equals(value)) {
                            // Selection only ever turns on here; an entry that no code matches
                            // keeps the flag it was built with.
                            devices.get(j).setSelected(true);
                        }
                    }
                }
            }
        }
        return devices;
    }
}
