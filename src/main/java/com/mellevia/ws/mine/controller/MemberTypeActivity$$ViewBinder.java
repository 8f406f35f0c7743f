/*
 * Connects the member-type screen's views to its fields with ButterKnife. bind looks up the
 * become-member button, three benefit panels and the card gallery by id, and sends button clicks
 * to the activity's onClick; unbind clears all five fields. Each lookup is required, so a missing
 * view fails with a message naming its field.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;

import com.mellevia.ws.R;

public class MemberTypeActivity$$ViewBinder<T extends com.mellevia.ws.mine.controller.MemberTypeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_become_member, "field 'becomeMember' and method 'onClick'");
		target.becomeMember = finder.castView(view, R.id.tv_become_member, "field 'becomeMember'");
		// ButterKnife's debouncing listener drops a click that arrives before the previous one has
		// finished being handled, so a quick double tap reaches onClick only once.
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.ll_company_member, "field 'll_company_member'");
		target.ll_company_member = finder.castView(view, R.id.ll_company_member, "field 'll_company_member'");
		view = finder.findRequiredView(source, R.id.ll_rights_member, "field 'll_rights_member'");
		target.ll_rights_member = finder.castView(view, R.id.ll_rights_member, "field 'll_rights_member'");
		view = finder.findRequiredView(source, R.id.ll_year_card_member, "field 'll_year_card_member'");
		target.ll_year_card_member = finder.castView(view, R.id.ll_year_card_member, "field 'll_year_card_member'");
		view = finder.findRequiredView(source, R.id.gmc_card, "field 'galleryMemberCard'");
		target.galleryMemberCard = finder.castView(view, R.id.gmc_card, "field 'galleryMemberCard'");
	}

	/**
	 * Only the field references are cleared; the click listener set on the button stays attached.
	 */
	@Override public void unbind(T target) {
		target.becomeMember = null;
		target.ll_company_member = null;
		target.ll_rights_member = null;
		target.ll_year_card_member = null;
		target.galleryMemberCard = null;
	}
}
