package com.mellevia.ws;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and adds no tab views; this one lets the real
 * TabHost run, so the tab bar exists and its tabs can be clicked.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Lets the real TabSpec keep its indicator. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
