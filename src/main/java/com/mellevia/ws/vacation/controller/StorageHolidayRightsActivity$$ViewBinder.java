/*
 * Wires the storage screen's views to the activity's fields and routes its clicks. bind looks up
 * each required view by id in source, casts it to the field's type and assigns it to target. Three
 * ids get a DebouncingOnClickListener that forwards to target.onClick, which switches on the view
 * id: the immediate-storage button, the rule link and the record row. unbind nulls every field
 * bound here, and the activity's success callbacks test headView for null so they skip work once
 * that has happened.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.HeadView;

/**
 * T is bounded by StorageHolidayRightsActivity so the field writes and the onClick call compile
 * against its package-private members.
 */
public class StorageHolidayRightsActivity$$ViewBinder<T extends StorageHolidayRightsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails for any id missing from source, so the layout must contain all
     * fifteen field ids and the two click-only ids. The description string names the field or
     * method in that failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
        target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
        view = finder.findRequiredView(source, R.id.tv_storage_top_limit, "field 'topLimitView'");
        target.topLimitView = finder.castView(view, R.id.tv_storage_top_limit, "field 'topLimitView'");
        view = finder.findRequiredView(source, R.id.tv_now_cycle, "field 'nowCycleView'");
        target.nowCycleView = finder.castView(view, R.id.tv_now_cycle, "field 'nowCycleView'");
        view = finder.findRequiredView(source, R.id.tv_now_surplus, "field 'nowSurplusView'");
        target.nowSurplusView = finder.castView(view, R.id.tv_now_surplus, "field 'nowSurplusView'");
        view = finder.findRequiredView(source, R.id.tv_future_cycle, "field 'futureCycleView'");
        target.futureCycleView = finder.castView(view, R.id.tv_future_cycle, "field 'futureCycleView'");
        view = finder.findRequiredView(source, R.id.tv_future_surplus, "field 'futureSurplusView'");
        target.futureSurplusView = finder.castView(view, R.id.tv_future_surplus, "field 'futureSurplusView'");
        view = finder.findRequiredView(source, R.id.tv_expiry_date, "field 'expiryDateView'");
        target.expiryDateView = finder.castView(view, R.id.tv_expiry_date, "field 'expiryDateView'");
        view = finder.findRequiredView(source, R.id.asnp_picker, "field 'picker'");
        target.picker = finder.castView(view, R.id.asnp_picker, "field 'picker'");
        view = finder.findRequiredView(source, R.id.tv_minimum, "field 'minimumView'");
        target.minimumView = finder.castView(view, R.id.tv_minimum, "field 'minimumView'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'priceView'");
        target.priceView = finder.castView(view, R.id.tv_price, "field 'priceView'");
        view = finder.findRequiredView(source, R.id.tv_immediately_storage, "field 'immediatelyView' and method 'onClick'");
        target.immediatelyView = finder.castView(view, R.id.tv_immediately_storage, "field 'immediatelyView'");
        // This view is both stored in a field and given a click handler. The debouncing listener
        // drops clicks that arrive in quick succession, so a double tap does not open two
        // confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llflv_list, "field 'listView'");
        target.listView = finder.castView(view, R.id.llflv_list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.iv_storage_record, "field 'recordView'");
        target.recordView = finder.castView(view, R.id.iv_storage_record, "field 'recordView'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'lineView'");
        // The field is declared as a plain View, so no cast is needed.
        target.lineView = view;
        view = finder.findRequiredView(source, R.id.ll_next_cycle, "field 'nextCycleLayout'");
        target.nextCycleLayout = finder.castView(view, R.id.ll_next_cycle, "field 'nextCycleLayout'");
        // The rule link and the record row are not stored; they only need their clicks routed to
        // onClick.
        view = finder.findRequiredView(source, R.id.tv_storage_rule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_storage_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only fields are cleared; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.topLimitView = null;
        target.nowCycleView = null;
        target.nowSurplusView = null;
        target.futureCycleView = null;
        target.futureSurplusView = null;
        target.expiryDateView = null;
        target.picker = null;
        target.minimumView = null;
        target.priceView = null;
        target.immediatelyView = null;
        target.listView = null;
        target.recordView = null;
        target.lineView = null;
        target.nextCycleLayout = null;
    }
}
