/*
 * Carries one public int, what, set by the constructor and still writable.
 */
package com.mellevia.ws.model;

public class MessageEvent {
	public int what;
	
	public MessageEvent(int what) {
		this.what = what;
	}
}
