/*
 * Tab host that subclasses the support-library FragmentTabHost and only forwards its XML-inflation
 * constructor to the parent.
 */
package com.mellevia.ws.tab2;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.widget.TabHost;

public class CusFragmentTabHost extends FragmentTabHost {
	private TabHost.OnTabChangeListener tabChangeListener;

	public CusFragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
}
