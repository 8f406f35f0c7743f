/*
 * Connects the six views declared on BaseSimplePaySuccessActivity to their layout ids. bind finds
 * and casts each one, and unbind clears the same fields.
 */
package com.mellevia.ws.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class BaseSimplePaySuccessActivity$$ViewBinder<T extends BaseSimplePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
        target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
        // Field names here differ from their ids (ll_Huanyoubi for ll_huanyoubi, btn01 for
        // btn_01), so the id, not the name, decides which view is bound.
        view = finder.findRequiredView(source, R.id.ll_huanyoubi, "field 'll_Huanyoubi'");
        target.ll_Huanyoubi = finder.castView(view, R.id.ll_huanyoubi, "field 'll_Huanyoubi'");
        // btn01 and btn02 are typed as TextView, so the views at these ids must be TextViews or
        // subclasses of it.
        view = finder.findRequiredView(source, R.id.btn_01, "field 'btn01'");
        target.btn01 = finder.castView(view, R.id.btn_01, "field 'btn01'");
        view = finder.findRequiredView(source, R.id.btn_02, "field 'btn02'");
        target.btn02 = finder.castView(view, R.id.btn_02, "field 'btn02'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_huanyoubi, "field 'tvHuanyoubi'");
        target.tvHuanyoubi = finder.castView(view, R.id.tv_huanyoubi, "field 'tvHuanyoubi'");
    }

    @Override public void unbind(T target) {
        target.hv_head = null;
        target.ll_Huanyoubi = null;
        target.btn01 = null;
        target.btn02 = null;
        target.tv_title = null;
        target.tvHuanyoubi = null;
    }
}
