/*
 * Lays out the detail of a house listing: picture, name, room summary, address, prices, phone and
 * an embedded web description. onCreate sets the content layout, whose views fill the @Bind fields
 * through the generated binder. Setters write values into those views, and the getters read the
 * displayed text back. loadDetailWeb loads the description and initWebView tears the web view
 * down, so initWebView is for the end of the view's use.
 */
package com.mellevia.ws.mall.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.BaseLinearLayout;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.support.PriceTextBinder;

/**
 * Apart from setPicture, the setters dereference bound fields directly, so they must be called
 * after binding.
 */
public class ExperienceDetailContent extends BaseLinearLayout {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_exchange)
    TextView mTvIntegral;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.ll_layout_web)
    LinearLayout mLlWeb;
    @Bind(R.id.wv_web)
    WebView mWvHolidayDetail;
    @Bind(R.id.tv_room_info)
    TextView mTvRoomInfo;
    @Bind(R.id.tv_matching_title)
    TextView mTvMatchingTitle;
    @Bind(R.id.ll_matching_set)
    LinearLayout mLLMatchingSet;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;
    @Bind(R.id.pb_loading)
    ProgressBar mProgressBar;
    @Bind(R.id.tv_original_price)
    TextView originalPrice;

    public ExperienceDetailContent(Context context) {
        super(context);
    }

    public ExperienceDetailContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExperienceDetailContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_house_experience_detail_content);
    }

    public void setPicture(String url) {
        // Before binding this call is silently ignored. The house drawable is the fallback image
        // passed to the loader.
        if (mIvPicture != null)
            ImageLoaderUtils.loadImage(url, mIvPicture, R.drawable.house);
    }

    public void setName(CharSequence name) {
        mTvName.setText(name);
    }

    public String getName() {
        return mTvName.getText().toString();
    }

    public void setRoomInfo(int room, int halls, int toilet, double measure, int capacity) {
        mTvRoomInfo.setText(buildRoomInfo(room, halls, toilet, measure, capacity));
    }

    public String getRoomInfo() {
        return mTvRoomInfo.getText().toString();
    }

    public void setAddress(CharSequence address) {
        mTvAddress.setText(address);
    }

    public void setOriginalPrice(String price) {
        // Both null and empty hide the view. Any other value is shown after a fixed label prefix.
        if (price != null && !"".equals(price)) {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setText("原价：" + price);
        } else {
            originalPrice.setVisibility(View.GONE);
        }
    }

    public void setMobile(CharSequence mobile) {
        CharSequence number;
        // TextUtils.isEmpty treats both null and zero length as empty, so either one shows the
        // customer service number taken from the inherited context.
        if (TextUtils.isEmpty(mobile)) {
            // fall back to the customer service number
            number = CustomerServicePhone.getCustomerServicePhone(context);
        } else {
            number = mobile;
        }
        mTvMobile.setText(number);
    }

    public void setIntegral(float integral, float cash, double voucherPrice) {
        // The price is hidden only when both amounts are zero or negative. Integral 0 with cash 5
        // still shows it, with both values formatted by NumberUtils.
        if (integral <= 0 && cash <= 0) {
            mTvIntegral.setVisibility(View.GONE);
        } else {
            mTvIntegral.setVisibility(View.VISIBLE);
            PriceTextBinder.bindPriceAndPoints(mTvIntegral, NumberUtils.formatFloat(cash), NumberUtils.formatFloat(integral));
        }

        // The voucher icon is set independently of visibility. A hidden price view can still have
        // its icon changed, and a later call removes the icon when voucherPrice is not positive.
        if (voucherPrice > 0) {
            mTvIntegral.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_voucher), null);
        } else {
            mTvIntegral.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Hiding the view does not clear its text, so after a zero price this still returns the last
     * text that was bound.
     */
    public String getPrice() {
        return mTvIntegral.getText().toString();
    }

    public void setMatchingTitleVisibility(int visibility) {
        mTvMatchingTitle.setVisibility(visibility);
    }

    public void loadDetailWeb(String url) {
        // The progress bar is attached before loading starts, so it can follow the page from its
        // first progress update.
        WebViewHelper.bindLoadingBar(mWvHolidayDetail, mProgressBar);
        WebViewHelper.loadHtmlIfNotEmpty(context, mWvHolidayDetail, url);
    }

    // clears and then destroys the detail web view
    public void initWebView() {
        // The cache and history are cleared before destroy, because a destroyed WebView must not
        // be used again. The same applies to loadDetailWeb after this call.
        WebViewHelper.clearCacheAndHistory(mWvHolidayDetail);
        WebViewHelper.destroyWebView(mWvHolidayDetail);
    }

    /**
     * Each part is added only when its value is positive. A double space follows the room counts
     * and the area. For example, room 2, halls 0, toilet 1, measure 0 and capacity 4 give
     * "2室1卫  宜住4人". All zeros or negatives give "".
     */
    public String buildRoomInfo(int room, int halls, int toilet, double measure, int capacity) {
        StringBuffer info = new StringBuffer();
        if (room > 0) {
            info.append(room + "室");
        }
        if (halls > 0) {
            info.append(halls + "厅");
        }
        if (toilet > 0) {
            info.append(toilet + "卫");
        }

        // The separator follows the counts only when at least one count was written, so a summary
        // with no counts does not start with spaces.
        if (room > 0 || halls > 0 || toilet > 0) {
            info.append("  ");
        }

        if (measure > 0) {
            info.append(NumberUtils.formatDouble(measure) + "m²  ");
        }

        if (capacity > 0) {
            info.append("宜住" + capacity + "人");
        }

        return info.toString();
    }

    public void setonMatchingClickListener(View.OnClickListener listener) {
        // A null listener is ignored and does not remove an existing one. Passing null therefore
        // cannot clear a listener set earlier.
        if (listener != null) {
            mLLMatchingSet.setOnClickListener(listener);
        }
    }

    public void setonPhoneClickListener(View.OnClickListener listener) {
        // Like the matching listener, a null listener is ignored here, so any listener set earlier
        // stays attached.
        if (listener != null) {
            mLlPhone.setOnClickListener(listener);
        }
    }
}
