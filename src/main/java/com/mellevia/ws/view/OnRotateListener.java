/*
 * Callback reporting a rotation as current angle, change and rotation value.
 */
package com.mellevia.ws.view;

/**
 * rotate call back
 *
 */
interface OnRotateListener {
	void onRotate(float currentDegrees, float deltaDegrees, float rotation);
}
