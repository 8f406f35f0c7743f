/*
 * Binds the seven @Bind fields of a Tab3HomeFragment to views found in the given source, and
 * clears them again on unbind.
 */
package com.mellevia.ws.tab2;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class Tab3HomeFragment$$ViewBinder<T extends Tab3HomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so bind throws if the layout lacks any of these ids
     * rather than leaving a field null. The quoted field name is the text used in that error.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.sv_home, "field 'mScrollView'"), R.id.sv_home, "field 'mScrollView'");
        target.mMessage = finder.castView(finder.findRequiredView(source, R.id.iv_tel_service, "field 'mMessage'"), R.id.iv_tel_service, "field 'mMessage'");
        target.ll_message = finder.castView(finder.findRequiredView(source, R.id.ll_message, "field 'll_message'"), R.id.ll_message, "field 'll_message'");
        target.searchLeft = finder.castView(finder.findRequiredView(source, R.id.ll_search_left, "field 'searchLeft'"), R.id.ll_search_left, "field 'searchLeft'");
        target.ll_search = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'll_search'"), R.id.ll_search, "field 'll_search'");
        target.weshareView = finder.castView(finder.findRequiredView(source, R.id.iv_weshare, "field 'weshareView'"), R.id.iv_weshare, "field 'weshareView'");
        target.searchLayout = finder.castView(finder.findRequiredView(source, R.id.tv_search, "field 'searchLayout'"), R.id.tv_search, "field 'searchLayout'");
    }

    /**
     * Nulls every field that bind set, one for one, so the fragment keeps no references to views
     * after its layout is gone.
     */
    @Override public void unbind(T target) {
        target.mScrollView = null;
        target.mMessage = null;
        target.ll_message = null;
        target.searchLeft = null;
        target.ll_search = null;
        target.weshareView = null;
        target.searchLayout = null;
    }
}
