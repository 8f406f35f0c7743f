/*
 * Binds the views of an ExperienceDetailContent to its package-private fields through
 * ButterKnife's ViewBinder interface, and clears them again afterwards. bind looks up each id in
 * source through the finder and casts the view to the field's type. unbind sets the same thirteen
 * fields back to null.
 */
package com.mellevia.ws.mall.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class ExperienceDetailContent$$ViewBinder<T extends ExperienceDetailContent> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is missing from source, findRequiredView fails with the
   * quoted field description, so the target never ends up only partly bound without an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvPicture = finder.castView((View) finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'"), R.id.iv_picture, "field 'mIvPicture'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    // This field is bound to tv_exchange, not to a tv_integral id. Renaming either side needs the
    // layout and the @Bind annotation changed to match.
    target.mTvIntegral = finder.castView((View) finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvIntegral'"), R.id.tv_exchange, "field 'mTvIntegral'");
    target.mTvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
    target.mTvMobile = finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'"), R.id.tv_mobile, "field 'mTvMobile'");
    target.mLlWeb = finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_web, "field 'mLlWeb'"), R.id.ll_layout_web, "field 'mLlWeb'");
    target.mWvHolidayDetail = finder.castView((View) finder.findRequiredView(source, R.id.wv_web, "field 'mWvHolidayDetail'"), R.id.wv_web, "field 'mWvHolidayDetail'");
    target.mTvRoomInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_room_info, "field 'mTvRoomInfo'"), R.id.tv_room_info, "field 'mTvRoomInfo'");
    target.mTvMatchingTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_matching_title, "field 'mTvMatchingTitle'"), R.id.tv_matching_title, "field 'mTvMatchingTitle'");
    target.mLLMatchingSet = finder.castView((View) finder.findRequiredView(source, R.id.ll_matching_set, "field 'mLLMatchingSet'"), R.id.ll_matching_set, "field 'mLLMatchingSet'");
    target.mLlPhone = finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'"), R.id.ll_phone, "field 'mLlPhone'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'"), R.id.pb_loading, "field 'mProgressBar'");
    // castView checks the view against the declared field type, here TextView. A layout view of
    // another type fails at bind time, not later.
    target.originalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_original_price, "field 'originalPrice'"), R.id.tv_original_price, "field 'originalPrice'");
  }

  /**
   * Clearing every reference means the target no longer holds on to the views of a released
   * layout. After this, the setters in ExperienceDetailContent that dereference fields without a
   * null check would throw.
   */
  @Override public void unbind(T target) {
    target.mIvPicture = null;
    target.mTvName = null;
    target.mTvIntegral = null;
    target.mTvAddress = null;
    target.mTvMobile = null;
    target.mLlWeb = null;
    target.mWvHolidayDetail = null;
    target.mTvRoomInfo = null;
    target.mTvMatchingTitle = null;
    target.mLLMatchingSet = null;
    target.mLlPhone = null;
    target.mProgressBar = null;
    target.originalPrice = null;
  }
}
