/*
 * Builds fixed catalogues of appliances, bathroom items and facilities as DeviceEntity entries and
 * marks the entries the caller has already chosen. Each public getter creates new entities on
 * every call and passes them to filterSelected. filterSelected copies them into a second list and
 * flags the entries whose getValue() matches a code in selectedValues. No entry is ever removed,
 * so the returned list keeps the full catalogue in its fixed order.
 */
package com.mellevia.ws.mall.utils;

import com.mellevia.ws.model.mall.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

public class DeviceLists{

    /**
     * Codes in selectedValues are compared with each entity's getValue(), so they must match
     * exactly (case-sensitive) to be marked.
     */
    public static List<DeviceEntity> getApplianceItems(List<String> selectedValues)
    {
        List<DeviceEntity> deviceEntities = new ArrayList();
        deviceEntities.add(new DeviceEntity("TV", "智能电视"));
        deviceEntities.add(new DeviceEntity("REFRIGERATOR", "电冰箱"));
        deviceEntities.add(new DeviceEntity("WASHING", "洗衣机"));
        deviceEntities.add(new DeviceEntity("MICROWAVE", "微波炉"));
        deviceEntities.add(new DeviceEntity("KETTLE", "电热水壶"));
        deviceEntities.add(new DeviceEntity("COOKER", "电饭煲"));
        deviceEntities.add(new DeviceEntity("DRYER", "电吹风"));
        deviceEntities.add(new DeviceEntity("CONDITIONER", "空调"));

        return filterSelected(selectedValues, deviceEntities);
    }

    public static List<DeviceEntity> getBathroomItems(List<String> selectedValues)
    {
        List<DeviceEntity> deviceEntities = new ArrayList();
        deviceEntities.add(new DeviceEntity("TOOTHBRUSH", "牙刷"));
        deviceEntities.add(new DeviceEntity("TOOTHPASTE", "牙膏"));
        // Matching is exact, so a selection must use this spelling to mark the entry.
        deviceEntities.add(new DeviceEntity("BATH_COMPOSITIO", "沐浴组合"));
        deviceEntities.add(new DeviceEntity("HANGER", "男女衣架"));
        deviceEntities.add(new DeviceEntity("SLIPMAT", "防滑垫"));
        deviceEntities.add(new DeviceEntity("LINEN", "布草"));
        deviceEntities.add(new DeviceEntity("TOWEL", "毛巾"));
        deviceEntities.add(new DeviceEntity("SOFA", "沙发"));
        deviceEntities.add(new DeviceEntity("SLIPPERS", "拖鞋"));

        return filterSelected(selectedValues, deviceEntities);
    }

    public static List<DeviceEntity> getFacilityItems( List<String> selectedValues )
    {
        List<DeviceEntity> deviceEntities = new ArrayList();
        deviceEntities.add(new DeviceEntity("WI_FI", "Wi-Fi"));
        deviceEntities.add(new DeviceEntity("BATH", "沐浴"));
        deviceEntities.add(new DeviceEntity("TVSERVICE", "有线电视"));
        deviceEntities.add(new DeviceEntity("SMOKING_AREA", "吸烟区"));
        deviceEntities.add(new DeviceEntity("PARTY", "聚会"));
        deviceEntities.add(new DeviceEntity("HEATING", "暖气"));
        deviceEntities.add(new DeviceEntity("SMART_LOCK", "智能门锁"));
        deviceEntities.add(new DeviceEntity("ADDBED", "免费加床"));

        return filterSelected(selectedValues, deviceEntities);
    }

    private static List<DeviceEntity> filterSelected( List<String> selectedValues, List<DeviceEntity> deviceEntities)
    {
        List<DeviceEntity> deviceEntityList;
        // Each getter passes a non-empty list, so from them this branch always copies; a null or
        // empty list yields null.
        if(deviceEntities != null && deviceEntities.isEmpty() == false)
        {
            deviceEntityList = new ArrayList();
            // Only references are copied, so setSelected below changes the same entity objects.
            // Because every getter makes new entities, flags never carry over from one call to the
            // next.
            deviceEntityList.addAll(deviceEntities);
            if(selectedValues != null && selectedValues.isEmpty() == false)
            {
                // Each code is checked against every entry. Unknown codes are ignored and
                // duplicate codes just set the flag again. A null element in selectedValues throws
                // a NullPointerException at code.equals.
                for (int i=0; i<selectedValues.size(); i++)
                {
                    String code = selectedValues.get(i);
                    for (int j=0; j<deviceEntityList.size(); j++)
                    {
                        if (code.equals(deviceEntityList.get(j).getValue()))
                        {
                            // Flags are only ever set to true, never cleared. For example,
                            // ["TV","KETTLE"] with getApplianceItems marks entries 0 and 4 and
                            // leaves the other six untouched.
                            deviceEntityList.get(j).setSelected(true);
                        }
                    }
                }
            }
        }
        else
        {
            deviceEntityList = null;
        }
        return deviceEntityList;
    }


}
