/*
 * Click handler that shares a schedule detail to the target chosen at construction. The
 * constructor stores the type and the entity, creates the WeChat, Umeng and preference helpers,
 * and then calls init, which copies the title, content, link and first picture from the entity.
 * onClick branches on the type. Sina and QQ go through Umeng, whose listener reports a finished
 * share through RequestUtils. The two WeChat branches share through WeChatShare and store the
 * share type and link in preferences instead.
 */
package com.mellevia.ws.schedule.helper;

import android.content.Context;
import android.view.View;

import com.core.common.tool.Preferences;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.model.schedule.ShareType;
import com.mellevia.ws.wechat.WeChatShare;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.utils.RequestUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareClickImpl implements View.OnClickListener {
	private Context mContext;
	private ShareType mShareType;
	private ScheduleDetailEntity mDetailEntity;
	private UmengShareHelper mUmengShareApi;
	private String title;
	private String content;
	String imageUrl;
	private String shareUrl;
	private WeChatShare weiXinApi;
	private Preferences mPreferences;

	public ShareClickImpl(Context context, ShareType shareType, ScheduleDetailEntity detailEntity) {
		mShareType = shareType;
		mContext = context;
		mDetailEntity = detailEntity;
		weiXinApi = new WeChatShare(context);
		mUmengShareApi = new UmengShareHelper(context);
		mPreferences = new Preferences(context);
		init();
	}

	private void init() {
		// With a null entity, all four fields stay null, and the share calls receive those nulls.
		// With a null or empty picture list, only imageUrl stays null.
		if (mDetailEntity != null) {
			title = mDetailEntity.getForwordTitle();
			content = mDetailEntity.getForwordContent();
			shareUrl = mDetailEntity.getShareMUrl();
			if (mDetailEntity.getPictures() != null && !mDetailEntity.getPictures().isEmpty()) {
				imageUrl = mDetailEntity.getPictures().get(0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// A null mShareType makes the switch throw NullPointerException. A value other than these
		// four cases does nothing.
		switch (mShareType) {
			case SINA:
				mUmengShareApi.share(SHARE_MEDIA.SINA, content, title, shareUrl, mUmengShareApi.createImage(imageUrl), umShareListener);
				break;
			case QQ:
				mUmengShareApi.share(SHARE_MEDIA.QQ, content, title, shareUrl, mUmengShareApi.createImage(imageUrl), umShareListener);
				break;
			case WECHATFRI:
				// This branch differs from WECHATCIR only in the first argument, false here and
				// true there.
				weiXinApi.shareWebpage(false, shareUrl, imageUrl, title, content, "SHARE_COUNT");
				// The stored type and link are the same two values that umShareListener passes to
				// requestShare for the Umeng targets.
				mPreferences.setPrefString(KeyList.IKEY_SHARE_TYPE, "hotailEstate");
				mPreferences.setPrefString(KeyList.IKEY_SHARE_URL, shareUrl);
				break;
			case WECHATCIR:
				weiXinApi.shareWebpage(true, shareUrl, imageUrl, title, content, "SHARE_COUNT");
				mPreferences.setPrefString(KeyList.IKEY_SHARE_TYPE, "hotailEstate");
				mPreferences.setPrefString(KeyList.IKEY_SHARE_URL, shareUrl);
				break;
		}
	}

	/**
	 * This field is initialised before the constructor body runs, so it already exists when
	 * onClick uses it. onResult reads shareUrl at call time. Errors and cancellations are ignored.
	 */
	UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			RequestUtils.requestShare(mContext, "hotailEstate", shareUrl);
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {

		}
	};
}
