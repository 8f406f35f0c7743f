/*
 * Base for tab fragments whose host can point them at a selected id.
 */
package com.mellevia.ws.tab.controller;

import com.mellevia.ws.WBaseFragment;

public abstract class TabBaseFragment extends WBaseFragment {

    public abstract void setSelectedId(String data);
}
