/*
 * A tap-to-toggle collection icon. Every click plays a hide animation, swaps between the plain and
 * red collection icons when that animation ends, and then plays a show animation. The collected
 * state lives only in this view and starts as false.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.mellevia.ws.R;

public class CollectImageView extends ImageView {
	private Context context;
	private boolean collected=false;
	public CollectImageView(Context context ,AttributeSet attrs){
		super(context,attrs);
		this.context=context; 
		 setImageResource(R.mipmap.ic_home_collection);
		// Passing null still installs the wrapping listener, so the toggle animation runs even if
		// a caller never sets a listener.
		setOnClickListener(null);
	}
	
	@Override
	public void setOnClickListener(final OnClickListener l){
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Clearing first cancels any running animation, so a quick second tap restarts
				// from the hide animation.
				CollectImageView.this.clearAnimation();
				Animation animation = AnimationUtils.loadAnimation(context,R.anim.collect_image_hidden);
				animation.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
							
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						 if(collected){
							 setImageResource(R.mipmap.ic_home_collection);
							 collected=false;
						 }else {
							 setImageResource(R.mipmap.ic_home_collection_red);
							 collected=true;
						}
						Animation anim = AnimationUtils.loadAnimation(context, R.anim.collect_image_show);
						startAnimation(anim);
					}
				});
				startAnimation(animation);
				// The caller's listener fires at once, before the icon and the collected flag
				// change at the end of the hide animation.
				if(l!=null){
					l.onClick(v);
				}
			}
		});
	}
}
