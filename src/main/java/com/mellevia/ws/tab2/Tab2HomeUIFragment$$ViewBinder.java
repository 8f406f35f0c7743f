/*
 * Fills the home fragment's six `@Bind` view fields. For each one it looks up the view id in the
 * source, casts the view to the field's type, and assigns it. Unbinding sets the same six fields
 * back to null.
 */
package com.mellevia.ws.tab2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;

public class Tab2HomeUIFragment$$ViewBinder<T extends Tab2HomeUIFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // `findRequiredView` throws when the id is not in the source. The quoted field name goes
        // into that error and into the cast error, which points to the field whose view is missing
        // or of the wrong type.
        target.mScrollView = (XMoveScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_home, "field 'mScrollView'"), R.id.sv_home, "field 'mScrollView'");
        target.iv_house_select = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_house_select, "field 'iv_house_select'"), R.id.iv_house_select, "field 'iv_house_select'");
        target.searchLayout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'searchLayout'"), R.id.tv_search, "field 'searchLayout'");
        target.searchLeft = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_left, "field 'searchLeft'"), R.id.ll_search_left, "field 'searchLeft'");
        target.ll_search = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'll_search'"), R.id.ll_search, "field 'll_search'");
        target.weshareView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_weshare, "field 'weshareView'"), R.id.iv_weshare, "field 'weshareView'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears exactly the fields that `bind` set, so the fragment keeps no view
        // references once its view is gone.
        target.mScrollView = null;
        target.iv_house_select = null;
        target.searchLayout = null;
        target.searchLeft = null;
        target.ll_search = null;
        target.weshareView = null;
    }
}
