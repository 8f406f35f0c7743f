/*
 * Single-method contract for handing a string value to a receiver.
 */
package com.mellevia.ws.holiday.controller;

public interface ParamReceiver {
	void setParam(String value);
}
