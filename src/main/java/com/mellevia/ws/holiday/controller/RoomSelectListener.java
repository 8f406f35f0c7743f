/*
 * Callback contract that receives a home type together with a room entity when a room is selected.
 */
package com.mellevia.ws.holiday.controller;

import com.mellevia.ws.model.holiday.HotailRoomEntity;
import com.mellevia.ws.model.schedule.ChildHomeType;

public interface RoomSelectListener {

	void onRoomSelected(ChildHomeType type, HotailRoomEntity entity);

}
