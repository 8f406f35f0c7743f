/*
 * Connects a TabMineV3Fragment to its inflated layout through ButterKnife's Finder. bind looks up
 * each required view by id in source, casts it into the matching field on target, and gives the
 * clickable ids a DebouncingOnClickListener that hands the tapped view to target.onClickView, so
 * every tap ends up in one switch on the view id. unbind sets the same sixteen fields back to null
 * and leaves the click listeners on the views. bind needs the layout already present in source,
 * because findRequiredView throws when an id is absent.
 */
package com.mellevia.ws.tab2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.home.view.Kanner;
import com.mellevia.ws.widget.MyGridView;
import com.mellevia.ws.widget.SelectableRoundedImageView;

/**
 * The type parameter lets this binder fill fields on TabMineV3Fragment or a subclass of it, since
 * all field writes go through T.
 */
public class TabMineV3Fragment$$ViewBinder<T extends TabMineV3Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each block only touches the view it has just
        // found.
        View view;
        // The quoted text only serves error messages: it names the field whose id could not be
        // found or whose view has the wrong type for castView.
        view = finder.findRequiredView(source, R.id.gridview, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.gridview, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login'");
        target.ll_login = finder.castView(view, R.id.ll_login, "field 'll_login'");
        view = finder.findRequiredView(source, R.id.ll_head, "field 'll_head'");
        target.ll_head = finder.castView(view, R.id.ll_head, "field 'll_head'");
        view = finder.findRequiredView(source, R.id.ll_not_login, "field 'll_not_login'");
        target.ll_not_login = finder.castView(view, R.id.ll_not_login, "field 'll_not_login'");
        // The portrait is both a field and a click target, so the lookup message names both and a
        // listener follows the cast.
        view = finder.findRequiredView(source, R.id.iv_mine_portrait, "field 'mUserImage' and method 'onClickView'");
        target.mUserImage = finder.castView(view, R.id.iv_mine_portrait, "field 'mUserImage'");
        // The debouncing listener ignores repeated taps that arrive in quick succession, so a
        // double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                // The clicked view is passed through unchanged, because onClickView switches on
                // its id to pick the screen to open.
                target.onClickView(clickedView);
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
        // The unpaid-orders counter is kept as a field so its text can be updated, and it also
        // opens the order list when tapped.
        view = finder.findRequiredView(source, R.id.tv_m_wait_pay, "field 'tv_m_wait_pay' and method 'onClickView'");
        target.tv_m_wait_pay = finder.castView(view, R.id.tv_m_wait_pay, "field 'tv_m_wait_pay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        // Same pattern as the block above: a field that is also clickable, with the tap forwarded
        // to onClickView.
        view = finder.findRequiredView(source, R.id.tv_m_wait_go, "field 'tv_m_wait_go' and method 'onClickView'");
        target.tv_m_wait_go = finder.castView(view, R.id.tv_m_wait_go, "field 'tv_m_wait_go'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
        target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
        view = finder.findRequiredView(source, R.id.tv_active, "field 'tv_active'");
        target.tv_active = finder.castView(view, R.id.tv_active, "field 'tv_active'");
        view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tv_coupon_count'");
        target.tv_coupon_count = finder.castView(view, R.id.tv_coupon_count, "field 'tv_coupon_count'");
        view = finder.findRequiredView(source, R.id.tv_image_activity, "field 'tv_image_activity'");
        target.tv_image_activity = finder.castView(view, R.id.tv_image_activity, "field 'tv_image_activity'");
        // From here on the ids have no field, only a listener, which is why unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.iv_mine_setting, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_mine_message, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_vip_center, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        // The login button goes through the same handler, where its id opens the login screen
        // without any session check.
        view = finder.findRequiredView(source, R.id.tv_login, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        // Each listener is a separate instance, but all of them forward to the same method, so
        // handling is only decided by view id.
        view = finder.findRequiredView(source, R.id.tv_m_u, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_m_storage, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_wallet, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        // The balance entry and the wallet entry below it are separate ids that lead to different
        // cases in onClickView.
        view = finder.findRequiredView(source, R.id.tv_money, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        // The coupon row is a layout container, and it is clickable as a whole just like the text
        // views.
        view = finder.findRequiredView(source, R.id.ll_m_coupon, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        // The header image strip has no field, so it can only react to taps and cannot be changed
        // by the fragment.
        view = finder.findRequiredView(source, R.id.ll_head_images, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
        // The last binding; an id listed in the fragment's click annotation but not bound here
        // would never reach onClickView.
        view = finder.findRequiredView(source, R.id.tv_m_all_order, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared so the fragment does not keep holding views after teardown; this
        // list must match the fields assigned in bind, and any field left out would keep its view
        // reachable.
        target.mGridView = null;
        target.ll_login = null;
        target.ll_head = null;
        target.ll_not_login = null;
        target.mUserImage = null;
        target.mTvName = null;
        target.tv_u = null;
        target.ivRightsMember = null;
        target.ivTourCard = null;
        target.ivEnterprise = null;
        target.tv_m_wait_pay = null;
        target.tv_m_wait_go = null;
        target.tv_balance = null;
        target.tv_active = null;
        target.tv_coupon_count = null;
        target.tv_image_activity = null;
    }
}
