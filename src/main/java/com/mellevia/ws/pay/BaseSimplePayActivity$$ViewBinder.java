/*
 * Connects the eight views declared on BaseSimplePayActivity to their ids in the pay layout. bind
 * finds each id in the source, casts it to the field's type and assigns it on the target, and
 * unbind sets the same eight fields back to null.
 */
package com.mellevia.ws.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class BaseSimplePayActivity$$ViewBinder<T extends BaseSimplePayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mPayView is bound to the pay_view id; the quoted text is only the field name used in
        // failure messages.
        view = finder.findRequiredView(source, R.id.pay_view, "field 'mPayView'");
        target.mPayView = finder.castView(view, R.id.pay_view, "field 'mPayView'");
        view = finder.findRequiredView(source, R.id.tv_transactionNo, "field 'tv_transactionNo'");
        target.tv_transactionNo = finder.castView(view, R.id.tv_transactionNo, "field 'tv_transactionNo'");
        // The field tv_price_value is bound to the id tv_card_price, not to an id with the same
        // name, so renaming either side must keep this pairing.
        view = finder.findRequiredView(source, R.id.tv_card_price, "field 'tv_price_value'");
        target.tv_price_value = finder.castView(view, R.id.tv_card_price, "field 'tv_price_value'");
        view = finder.findRequiredView(source, R.id.hv_head, "field 'hv_head'");
        target.hv_head = finder.castView(view, R.id.hv_head, "field 'hv_head'");
        view = finder.findRequiredView(source, R.id.tv_price_name, "field 'tvPriceName'");
        target.tvPriceName = finder.castView(view, R.id.tv_price_name, "field 'tvPriceName'");
        view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
        target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
        view = finder.findRequiredView(source, R.id.tv_year_card_price, "field 'tvYearCardPrice'");
        target.tvYearCardPrice = finder.castView(view, R.id.tv_year_card_price, "field 'tvYearCardPrice'");
        // yearCardLayout is cast to RelativeLayout, so the view with id ll_year_card must be one.
        view = finder.findRequiredView(source, R.id.ll_year_card, "field 'yearCardLayout'");
        target.yearCardLayout = finder.castView(view, R.id.ll_year_card, "field 'yearCardLayout'");
    }

    /**
     * unbind clears exactly the fields that bind assigned; a view added to bind needs a matching
     * null here.
     */
    @Override public void unbind(T target) {
        target.mPayView = null;
        target.tv_transactionNo = null;
        target.tv_price_value = null;
        target.hv_head = null;
        target.tvPriceName = null;
        target.tvRmb = null;
        target.tvYearCardPrice = null;
        target.yearCardLayout = null;
    }
}
