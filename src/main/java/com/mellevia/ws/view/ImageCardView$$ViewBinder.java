/*
 * Fills the four view fields of ImageCardView by id for ButterKnife. bind looks up each required
 * view, casts it to the field's type and stores it, and unbind sets the same fields back to null.
 * The field name given to findRequiredView and castView is used in the failure message when a view
 * is missing or has another type.
 */
package com.mellevia.ws.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class ImageCardView$$ViewBinder<T extends ImageCardView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_big_title, "field 'tv_big_title'");
        target.tv_big_title = (TextView) finder.castView(view, R.id.tv_big_title, "field 'tv_big_title'");
        view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tv_sub_title'");
        target.tv_sub_title = (TextView) finder.castView(view, R.id.tv_sub_title, "field 'tv_sub_title'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
        target.tv_more = (TextView) finder.castView(view, R.id.tv_more, "field 'tv_more'");
        view = finder.findRequiredView(source, R.id.scroll_image, "field 'scroll_image'");
        target.scroll_image = (ScrollHorizontalListView) finder.castView(view, R.id.scroll_image, "field 'scroll_image'");
    }

    /**
     * After this the setters of ImageCardView would dereference null, so call it only once the
     * card is no longer used.
     */
    @Override
    public void unbind(T target) {
        target.tv_big_title = null;
        target.tv_sub_title = null;
        target.tv_more = null;
        target.scroll_image = null;
    }
}
