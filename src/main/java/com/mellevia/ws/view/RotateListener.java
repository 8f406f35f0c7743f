/*
 * Receives one rotation step in degrees along with its pivot point.
 */
package com.mellevia.ws.view;

interface RotateListener {
	void onRotate(float rotation, float pivotX, float pivotY);
}
