/*
 * Composes short room-summary strings from counts and area: each small getter returns an empty
 * string for a non-positive input, and the two getAllRoomBuffer overloads join their non-empty
 * parts with two spaces. The second overload leaves out the bed count.
 */
package com.mellevia.ws.mall.utils;

import com.mellevia.ws.tool.FormatData;

public class SpecialStringUtil {

    /**
     * Example: (2, 1, 1, 85.5, 2, 4) gives "2室1厅1卫  ", then FormatData.format(85.5) with "m²  ",
     * then "2床  " and "宜住4人". The tenant text comes last, with no separator after it.
     */
    public static String getAllRoomBuffer(int roomNum, int hallNum, int washroomNum, double area, int bedNum, int tenantNum) {
        StringBuffer mBuffer = new StringBuffer();
        if (roomNum > 0 || hallNum > 0 || washroomNum > 0) {
            mBuffer.append(getRoomBuffer(roomNum, hallNum, washroomNum));
            mBuffer.append("  ");
        }
        if (area > 0) {
            mBuffer.append(getAreaBuffer(area));
            mBuffer.append("  ");
        }
        if (bedNum > 0) {
            mBuffer.append(getBedNumBuffer(bedNum));
            mBuffer.append("  ");
        }
        // Appended without a check, so a tenantNum of 0 or less leaves the two trailing spaces of
        // the previous part.
        mBuffer.append(getLiveNumBuffer(tenantNum));
        return mBuffer.toString();
    }
    public static String getAllRoomBuffer(int roomNum, int hallNum, int washroomNum, double area, int tenantNum) {
        StringBuffer mBuffer = new StringBuffer();
        if (roomNum > 0 || hallNum > 0 || washroomNum > 0) {
            mBuffer.append(getRoomBuffer(roomNum, hallNum, washroomNum));
            mBuffer.append("  ");
        }
        if (area > 0) {
            mBuffer.append(getAreaBuffer(area));
            mBuffer.append("  ");
        }
        mBuffer.append(getLiveNumBuffer(tenantNum));
        return mBuffer.toString();
    }

    public static String getBedNumBuffer(int bedNum) {
        StringBuffer mBuffer = new StringBuffer();
        if (bedNum > 0) {
            mBuffer.append(bedNum + "床");
        }
        return mBuffer.toString();
    }

    public static String getLiveNumBuffer(int tenantNum) {
        StringBuffer mBuffer = new StringBuffer();
        if (tenantNum > 0) {
            mBuffer.append("宜住" + tenantNum + "人");
        }
        return mBuffer.toString();
    }

    public static String getAreaBuffer(double area) {

        StringBuffer mBuffer = new StringBuffer();
        if (area > 0) {
            mBuffer.append(FormatData.format(area) + "m²");
        }
        return mBuffer.toString();
    }

    /**
     * A part with a count of 0 or less is skipped, so (0, 1, 0) gives "1厅".
     */
    public static String getRoomBuffer(int roomNum, int hallNum, int washroomNum) {
        StringBuffer mBuffer = new StringBuffer();
        if (roomNum > 0) {
            mBuffer.append(roomNum + "室");
        }
        if (hallNum > 0) {
            mBuffer.append(hallNum + "厅");
        }
        if (washroomNum > 0) {
            mBuffer.append(washroomNum + "卫");
        }
        return mBuffer.toString();
    }
}
