/*
 * Builds short Chinese summary strings for a rental unit's layout, floor area, bed count and guest
 * capacity. The two summary methods join the single-field formatters in a fixed order: rooms,
 * area, beds (only in formatSummaryWithBeds), then guests. They put two spaces after each part and
 * skip any part whose value is zero or negative. Each field formatter also returns an empty string
 * for input that is not positive.
 */
package com.mellevia.ws.mall.utils;

import com.mellevia.ws.format.NumberUtils;

/**
 * 房屋信息描述格式化包装类
 */
public class HouseDescriptionFormatter
{


    /**
     * 设置房型描述，带床位数
     * @param bedrooms
     * @param livingrooms
     * @param bathrooms
     * @param area
     * @param bed_num
     * @param capacity
     * @return
     */
    public static String formatSummaryWithBeds(int bedrooms, int livingrooms, int bathrooms, double area, int bed_num, int capacity)
    {
        StringBuffer sb = new StringBuffer();
        // The room part is skipped only when all three counts are non-positive. Example: (2,1,1,
        // 80.5, 3, 4) gives "2室1厅1卫  " + formatArea(80.5) + "  3床  宜住4人".
        if(bedrooms > 0 || livingrooms > 0 || bathrooms > 0)
        {
            sb.append(formatRooms(bedrooms, livingrooms, bathrooms));
            sb.append("  ");
        }

        if(area > 0)
        {
            sb.append(formatArea(area));
            sb.append("  ");
        }

        if(bed_num > 0)
        {
            sb.append(formatBeds(bed_num));
            sb.append("  ");
        }


        // Guests are appended without a test and without a separator after them. With capacity 0
        // the result ends in the two spaces left by the previous part, e.g. (0,0,0, 0, 2, 0) gives
        // "2床  ".
        sb.append(formatGuests(capacity));

        return sb.toString();
    }


    /**
     * 设置房型描述
     * @param bedrooms
     * @param livingrooms
     * @param bathrooms
     * @param area
     * @param capacity
     * @return
     */
    public static String formatSummary(int bedrooms, int livingrooms, int bathrooms, double area, int capacity)
    {
        // Same layout as formatSummaryWithBeds without the bed part, e.g. (1,0,1, 0, 2) gives
        // "1室1卫  宜住2人".
        StringBuffer sb = new StringBuffer();
        if(bedrooms > 0 || livingrooms > 0 || bathrooms > 0)
        {
            sb.append(formatRooms(bedrooms, livingrooms, bathrooms));
            sb.append("  ");
        }

        if(area > 0)
        {
            sb.append(formatArea(area));
            sb.append("  ");
        }

        sb.append(formatGuests(capacity));

        return sb.toString();
    }

    /**
     * 床位描述
     * @return
     */
    public static String formatBeds(int bed_num)
    {
        StringBuffer sb = new StringBuffer();

        // A non-positive count yields "", which lets callers append the result without testing
        // first.
        if(bed_num > 0)
            sb.append(bed_num + "床");

        return sb.toString();
    }

    /**
     * 设置可容纳人数描述
     * @param capacity
     * @return
     */
    public static String formatGuests(int capacity)
    {
        StringBuffer sb = new StringBuffer();

        if(capacity > 0)
            sb.append("宜住" +capacity+"人");

        return sb.toString();
    }

    /**
     * 设置面积描述
     * @param area
     * @return
     */
    public static String formatArea(double area)
    {
        StringBuffer sb = new StringBuffer();
        // Number formatting is left to NumberUtils.formatDouble, and the unit m² follows it
        // directly.
        if(area > 0)
            sb.append(NumberUtils.formatDouble(area)+"m²");
        return sb.toString();
    }

    /**
     * 设置规格描述
     * @param bedrooms
     * @param livingrooms
     * @param bathrooms
     * @return
     */
    public static String formatRooms(int bedrooms, int livingrooms, int bathrooms)
    {
        // Parts are joined without separators and zero counts are dropped, e.g. (3,0,2) gives
        // "3室2卫", and (0,0,0) gives "".
        StringBuffer sb = new StringBuffer();
        if(bedrooms > 0)
        {
            sb.append(bedrooms + "室");
        }

        if(livingrooms > 0)
        {
            sb.append(livingrooms + "厅");
        }

        if(bathrooms > 0)
        {
            sb.append(bathrooms + "卫");
        }

        return sb.toString();
    }

}
