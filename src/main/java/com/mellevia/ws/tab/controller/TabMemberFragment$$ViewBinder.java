/*
 * Connects TabMemberFragment's inflated layout to its view fields and its one click handler. bind
 * looks each id up in source through the Finder and casts the view into the matching field of
 * target. For sixteen ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onClick, which tells the views apart by id. unbind clears the twenty-six fields that bind
 * set, so bind must run on a fully inflated layout before the fragment reads any of them.
 */
package com.mellevia.ws.tab.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

/**
 * Implements ButterKnife.ViewBinder for TabMemberFragment and its subclasses. Living in the same
 * package is what lets bind and unbind write the fragment's package-private fields directly.
 */
public class TabMemberFragment$$ViewBinder<T extends com.mellevia.ws.tab.controller.TabMemberFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout that lacks any listed id makes bind throw at that
   * id, and the fields assigned before it stay set. The quoted strings only name the field or
   * method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; for click-bound ids it still holds that view when
    // setOnClickListener is called on it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_head, "field 'ivTitleHead'");
    target.ivTitleHead = finder.castView(view, R.id.iv_title_head, "field 'ivTitleHead'");
    view = finder.findRequiredView(source, R.id.tv_head_user, "field 'tvHeadUser'");
    target.tvHeadUser = finder.castView(view, R.id.tv_head_user, "field 'tvHeadUser'");
    view = finder.findRequiredView(source, R.id.iv_rights_member, "field 'ivTourCard'");
    target.ivTourCard = finder.castView(view, R.id.iv_rights_member, "field 'ivTourCard'");
    view = finder.findRequiredView(source, R.id.iv_tour_card, "field 'ivRightsMember'");
    target.ivRightsMember = finder.castView(view, R.id.iv_tour_card, "field 'ivRightsMember'");
    view = finder.findRequiredView(source, R.id.iv_enterprise, "field 'ivEnterprise'");
    target.ivEnterprise = finder.castView(view, R.id.iv_enterprise, "field 'ivEnterprise'");
    view = finder.findRequiredView(source, R.id.ll_head_images, "field 'llHeadImages'");
    target.llHeadImages = finder.castView(view, R.id.ll_head_images, "field 'llHeadImages'");
    // This id is both a field and a click source. The cast stores the typed reference, while the
    // listener goes on the untyped view from the same lookup, so both refer to one widget.
    view = finder.findRequiredView(source, R.id.btn_one_key_purchase, "field 'btnOneKeyPurchase' and method 'onClick'");
    target.btnOneKeyPurchase = finder.castView(view, R.id.btn_one_key_purchase, "field 'btnOneKeyPurchase'");
    // Each listener is a new anonymous instance, but all of them call the same target.onClick and
    // pass the clicked view so the fragment can switch on its id. DebouncingOnClickListener drops
    // a rapid repeat click instead of forwarding it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vtv_auto_scroll_message, "field 'vtvAutoScrollMessage'");
    target.vtvAutoScrollMessage = finder.castView(view, R.id.vtv_auto_scroll_message, "field 'vtvAutoScrollMessage'");
    view = finder.findRequiredView(source, R.id.iv_tour_card_member, "field 'ivTourCardMember'");
    target.ivTourCardMember = finder.castView(view, R.id.iv_tour_card_member, "field 'ivTourCardMember'");
    view = finder.findRequiredView(source, R.id.iv_rights_exchange_member, "field 'ivRightsExchangeMember'");
    target.ivRightsExchangeMember = finder.castView(view, R.id.iv_rights_exchange_member, "field 'ivRightsExchangeMember'");
    view = finder.findRequiredView(source, R.id.iv_bar_scroll_left, "field 'ivBarScrollLeft'");
    target.ivBarScrollLeft = finder.castView(view, R.id.iv_bar_scroll_left, "field 'ivBarScrollLeft'");
    view = finder.findRequiredView(source, R.id.vp_hot_sale, "field 'vpHotSale'");
    target.vpHotSale = finder.castView(view, R.id.vp_hot_sale, "field 'vpHotSale'");
    view = finder.findRequiredView(source, R.id.ll_auto_scroll_bar, "field 'llAutoScrollBar'");
    target.llAutoScrollBar = finder.castView(view, R.id.ll_auto_scroll_bar, "field 'llAutoScrollBar'");
    // The section header rows are kept as fields and also wired to onClick. The fragment hides
    // them when their section has no data, and a tap on one opens that section's screen or tab.
    view = finder.findRequiredView(source, R.id.ll_only_member_activities, "field 'llOnlyMemberActivities' and method 'onClick'");
    target.llOnlyMemberActivities = finder.castView(view, R.id.ll_only_member_activities, "field 'llOnlyMemberActivities'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // giMemberOnly and mgvHotAction get no listener here, because the fragment sets their item
    // clicks itself when it binds data.
    view = finder.findRequiredView(source, R.id.gi_member_only, "field 'giMemberOnly'");
    target.giMemberOnly = finder.castView(view, R.id.gi_member_only, "field 'giMemberOnly'");
    view = finder.findRequiredView(source, R.id.mgv_hot_action, "field 'mgvHotAction'");
    target.mgvHotAction = finder.castView(view, R.id.mgv_hot_action, "field 'mgvHotAction'");
    view = finder.findRequiredView(source, R.id.ll_member_cheap_area, "field 'llMemberCheapArea' and method 'onClick'");
    target.llMemberCheapArea = finder.castView(view, R.id.ll_member_cheap_area, "field 'llMemberCheapArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_member_cheap_area, "field 'vpMemberCheapArea'");
    target.vpMemberCheapArea = finder.castView(view, R.id.vp_member_cheap_area, "field 'vpMemberCheapArea'");
    view = finder.findRequiredView(source, R.id.ll_worth_rights_hotsale, "field 'llWorthRightsHotsale' and method 'onClick'");
    target.llWorthRightsHotsale = finder.castView(view, R.id.ll_worth_rights_hotsale, "field 'llWorthRightsHotsale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tour_circle, "field 'llTourCircle' and method 'onClick'");
    target.llTourCircle = finder.castView(view, R.id.ll_tour_circle, "field 'llTourCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_play_story, "field 'llPlayStory'");
    target.llPlayStory = finder.castView(view, R.id.ll_play_story, "field 'llPlayStory'");
    // The remaining underscore-named fields are filled by the fragment's bindExchangeTrip. The
    // strings repeat those names as they stand for the error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tv_description'");
    target.tv_description = finder.castView(view, R.id.tv_description, "field 'tv_description'");
    view = finder.findRequiredView(source, R.id.tv_eye_count, "field 'tv_eye_count'");
    target.tv_eye_count = finder.castView(view, R.id.tv_eye_count, "field 'tv_eye_count'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.iv_exchange_trip, "field 'iv_exchange_trip'");
    target.iv_exchange_trip = finder.castView(view, R.id.iv_exchange_trip, "field 'iv_exchange_trip'");
    // From here on the views are only click sources, eleven in all. The fragment has no field for
    // them, so nothing is cast and unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.member_rights_explanation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_one_key_active, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_vacation_rights, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_tour_coin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_offer_membership_fee, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_friend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_answer_question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_customer_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_head_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_member, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets back to null exactly the fields that bind assigned, in the same order. Click listeners
   * stay attached to the views. Fragment code that may run after this point has to expect null, as
   * onDestroy does for vtvAutoScrollMessage.
   */
  @Override public void unbind(T target) {
    target.ivTitleHead = null;
    target.tvHeadUser = null;
    target.ivTourCard = null;
    target.ivRightsMember = null;
    target.ivEnterprise = null;
    target.llHeadImages = null;
    target.btnOneKeyPurchase = null;
    target.vtvAutoScrollMessage = null;
    target.ivTourCardMember = null;
    target.ivRightsExchangeMember = null;
    target.ivBarScrollLeft = null;
    target.vpHotSale = null;
    target.llAutoScrollBar = null;
    target.llOnlyMemberActivities = null;
    target.giMemberOnly = null;
    target.mgvHotAction = null;
    target.llMemberCheapArea = null;
    target.vpMemberCheapArea = null;
    target.llWorthRightsHotsale = null;
    target.llTourCircle = null;
    target.llPlayStory = null;
    target.tv_title = null;
    target.tv_description = null;
    target.tv_eye_count = null;
    target.tv_tag = null;
    target.iv_exchange_trip = null;
  }
}
