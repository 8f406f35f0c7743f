/*
 * Binds the views of the hot tab fragment's layout to that fragment's fields by resource id, and
 * clears them again. bind looks up each view in source through the finder, casts it to the field's
 * type and assigns it to the target. unbind sets the same fifteen fields back to null, and
 * TabHotFragment.bindHotData checks one of them for null before it touches any views.
 */
package com.mellevia.ws.home.controller.v4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.common.view.ScaleImageView;
import com.mellevia.ws.R;
import com.mellevia.ws.view.ImageCardView;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.SelectableRoundedImageView;

public class TabHotFragment$$ViewBinder<T extends com.mellevia.ws.home.controller.v4.TabHotFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field takes two steps: findRequiredView gets the view with the id, then castView turns
     * it into the field's type. The quoted text names the field for ButterKnife's error message. A
     * missing id or a wrong view type throws at that pair, so the fields after it stay unassigned.
     * The order of the pairs has no other effect.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.card_current_hot, "field 'card_current_hot'");
        target.card_current_hot = finder.castView(view, R.id.card_current_hot, "field 'card_current_hot'");
        view = finder.findRequiredView(source, R.id.card_week, "field 'card_week'");
        target.card_week = finder.castView(view, R.id.card_week, "field 'card_week'");
        view = finder.findRequiredView(source, R.id.card_news, "field 'card_news'");
        target.card_news = finder.castView(view, R.id.card_news, "field 'card_news'");
        view = finder.findRequiredView(source, R.id.card_hot_list, "field 'card_hot_list'");
        target.card_hot_list = finder.castView(view, R.id.card_hot_list, "field 'card_hot_list'");
        // The id and the field name differ here: the list_subject view goes into the subject
        // field, and the description names the field.
        view = finder.findRequiredView(source, R.id.list_subject, "field 'subject'");
        target.subject = finder.castView(view, R.id.list_subject, "field 'subject'");
        view = finder.findRequiredView(source, R.id.list_member, "field 'list_member'");
        target.list_member = finder.castView(view, R.id.list_member, "field 'list_member'");
        view = finder.findRequiredView(source, R.id.image_big, "field 'image_big'");
        target.image_big = finder.castView(view, R.id.image_big, "field 'image_big'");
        view = finder.findRequiredView(source, R.id.image_user, "field 'image_user'");
        target.image_user = finder.castView(view, R.id.image_user, "field 'image_user'");
        view = finder.findRequiredView(source, R.id.tv_u_name_date, "field 'tv_u_name_date'");
        target.tv_u_name_date = finder.castView(view, R.id.tv_u_name_date, "field 'tv_u_name_date'");
        view = finder.findRequiredView(source, R.id.tv_member_more, "field 'tv_member_more'");
        target.tv_member_more = finder.castView(view, R.id.tv_member_more, "field 'tv_member_more'");
        view = finder.findRequiredView(source, R.id.tv_story_title, "field 'tv_story_title'");
        target.tv_story_title = finder.castView(view, R.id.tv_story_title, "field 'tv_story_title'");
        view = finder.findRequiredView(source, R.id.tv_story_sub_title, "field 'tv_story_sub_title'");
        target.tv_story_sub_title = finder.castView(view, R.id.tv_story_sub_title, "field 'tv_story_sub_title'");
        view = finder.findRequiredView(source, R.id.tv_story_count, "field 'tv_story_count'");
        target.tv_story_count = finder.castView(view, R.id.tv_story_count, "field 'tv_story_count'");
        // The tv_zhuanti_more view fills the tv_more field, so the description uses the field's
        // name and not the id's.
        view = finder.findRequiredView(source, R.id.tv_zhuanti_more, "field 'tv_more'");
        target.tv_more = finder.castView(view, R.id.tv_zhuanti_more, "field 'tv_more'");
        view = finder.findRequiredView(source, R.id.ll_first_story, "field 'll_first_story'");
        target.ll_first_story = finder.castView(view, R.id.ll_first_story, "field 'll_first_story'");
    }

    /**
     * Nulls each field that bind set, so the target keeps no views after unbinding. Afterwards
     * card_current_hot is null, and bindHotData returns early on that instead of touching the
     * views.
     */
    @Override public void unbind(T target) {
        target.card_current_hot = null;
        target.card_week = null;
        target.card_news = null;
        target.card_hot_list = null;
        target.subject = null;
        target.list_member = null;
        target.image_big = null;
        target.image_user = null;
        target.tv_u_name_date = null;
        target.tv_member_more = null;
        target.tv_story_title = null;
        target.tv_story_sub_title = null;
        target.tv_story_count = null;
        target.tv_more = null;
        target.ll_first_story = null;
    }
}
