/*
 * Binds the views of the fragment's layout to its fields and attaches click handlers, then clears
 * those fields again on unbind. bind looks up each view by id in source, stores the ones the
 * fragment keeps as fields, and gives every clickable view a listener that calls the fragment's
 * onClickView, which then branches on the view id. unbind only nulls fields. Views bound for
 * clicks alone have no field, so nothing of theirs is cleared.
 */
package com.mellevia.ws.tab2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.MyGridView;
import com.mellevia.ws.widget.SelectableRoundedImageView;

public class TabMineV2Fragment$$ViewBinder<T extends TabMineV2Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder looks up each id in source and fails if a view is missing. The quoted description
   * is used in that failure message, so it names the field or method that needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is first looked up as a plain View and then cast to the field's declared type. A
    // layout view of the wrong type therefore fails here, at the cast, rather than later when the
    // field is used.
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login'");
    target.ll_login = finder.castView(view, R.id.ll_login, "field 'll_login'");
    view = finder.findRequiredView(source, R.id.ll_not_login, "field 'll_not_login'");
    target.ll_not_login = finder.castView(view, R.id.ll_not_login, "field 'll_not_login'");
    // This view is both stored and clickable, so its lookup description names both uses, and a
    // missing view reports both.
    view = finder.findRequiredView(source, R.id.iv_mine_portrait, "field 'mUserImage' and method 'onClickView'");
    target.mUserImage = finder.castView(view, R.id.iv_mine_portrait, "field 'mUserImage'");
    // ButterKnife's debouncing listener drops a rapid repeat click before forwarding the view to
    // onClickView. This keeps a double tap from opening the target screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_user_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_u, "field 'tv_u'");
    target.tv_u = finder.castView(view, R.id.tv_u, "field 'tv_u'");
    view = finder.findRequiredView(source, R.id.iv_rights_member, "field 'ivRightsMember'");
    target.ivRightsMember = finder.castView(view, R.id.iv_rights_member, "field 'ivRightsMember'");
    view = finder.findRequiredView(source, R.id.iv_tour_card, "field 'ivTourCard'");
    target.ivTourCard = finder.castView(view, R.id.iv_tour_card, "field 'ivTourCard'");
    view = finder.findRequiredView(source, R.id.iv_enterprise, "field 'ivEnterprise'");
    target.ivEnterprise = finder.castView(view, R.id.iv_enterprise, "field 'ivEnterprise'");
    // The order-count labels follow the same pattern as the portrait: stored so their text can be
    // updated, and clickable so they open the order list.
    view = finder.findRequiredView(source, R.id.tv_m_wait_pay, "field 'tv_m_wait_pay' and method 'onClickView'");
    target.tv_m_wait_pay = finder.castView(view, R.id.tv_m_wait_pay, "field 'tv_m_wait_pay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_m_wait_go, "field 'tv_m_wait_go' and method 'onClickView'");
    target.tv_m_wait_go = finder.castView(view, R.id.tv_m_wait_go, "field 'tv_m_wait_go'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_m_storage, "field 'tv_m_storage' and method 'onClickView'");
    target.tv_m_storage = finder.castView(view, R.id.tv_m_storage, "field 'tv_m_storage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    // From here on the views are only clickable and are never stored. The shared local variable is
    // reused, and its earlier value no longer matters once its listener is set.
    view = finder.findRequiredView(source, R.id.iv_mine_setting, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mine_message, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_vip_center, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_m_u, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_m_account, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_m_all_order, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
  }

  /**
   * Only the twelve stored fields are nulled. Listeners set in bind stay on their views, and views
   * bound only for clicks need no clearing.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.ll_login = null;
    target.ll_not_login = null;
    target.mUserImage = null;
    target.mTvName = null;
    target.tv_u = null;
    target.ivRightsMember = null;
    target.ivTourCard = null;
    target.ivEnterprise = null;
    target.tv_m_wait_pay = null;
    target.tv_m_wait_go = null;
    target.tv_m_storage = null;
  }
}
