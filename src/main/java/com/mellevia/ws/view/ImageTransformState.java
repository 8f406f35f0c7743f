/*
 * Snapshot of four rectangles together with the scale, rotation and scale type for an ImageView.
 */
package com.mellevia.ws.view;

import android.graphics.RectF;
import android.widget.ImageView;

public class ImageTransformState {
	RectF startRect = new RectF();
	RectF endRect = new RectF();
	RectF clipRect = new RectF();
	RectF boundsRect = new RectF();
	float scale;
	ImageView.ScaleType scaleType;
	float rotation;

	public ImageTransformState(RectF startRect, RectF endRect, RectF clipRect,
			RectF boundsRect, float scale, float rotation, ImageView.ScaleType scaleType) {
		// set copies the coordinates into this object's own RectF instances, so later edits to the
		// caller's rectangles leave the snapshot unchanged.
		this.startRect.set(startRect);
		this.endRect.set(endRect);
		this.clipRect.set(clipRect);
		this.boundsRect.set(boundsRect);
		this.scale = scale;
		this.scaleType = scaleType;
		this.rotation = rotation;
	}
	

}
