/*
 * Gives a CheckBox the same collect toggle: a click plays a hide animation, swaps the left
 * compound drawable between the plain and red icons, then plays a show animation. Only the
 * two-argument constructor sets the initial icon and installs the click wrapper. The other two
 * constructors only store the context, so with them the toggle starts working only once
 * setOnClickListener is called.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;

import com.mellevia.ws.R;

public class CollectView extends CheckBox {
	private Context context;
	private boolean collected=false;
	public CollectView(Context context,AttributeSet attrs){
		super(context,attrs); 
		this.context=context;
		 setCompoundDrawables(getResources().getDrawable(R.mipmap.ic_home_collection), null, null, null);
		setOnClickListener(null);
	}
	public CollectView(Context context) {
		super(context);
		this.context=context;
	}

	public CollectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
	}

	@Override
	public void setOnClickListener(final OnClickListener l){
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				CollectView.this.clearAnimation();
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
						 // The collected flag is tracked apart from the CheckBox checked state,
						 // which CompoundButton toggles by itself on each click.
						 if(collected){
							 setCompoundDrawables(getResources().getDrawable(R.mipmap.ic_home_collection), null, null, null);
							 collected=false;
						 }else {
							 setCompoundDrawables(getResources().getDrawable(R.mipmap.ic_home_collection_red), null, null, null);
							 collected=true;
						}
						Animation anim = AnimationUtils.loadAnimation(context, R.anim.collect_image_show);
						startAnimation(anim);
					}
				});
				startAnimation(animation);
				if(l!=null){
					l.onClick(v);
				}
			}
		});
	}
}
