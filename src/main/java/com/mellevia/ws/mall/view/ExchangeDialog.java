/*
 * Shows a full-screen popup anchored to the bottom of the screen, where the user picks between an
 * integral-only option and an integral-plus-cash option, reads a line of text and then confirms or
 * closes. The constructor inflates the layout and then wires the listeners, which needs the views
 * found first. Both radio buttons share one check listener that forwards to the caller's
 * OnCheckedChangeListener, with a flag telling which button fired. Confirm dismisses the popup and
 * then calls the caller's click listener, while the close icon and the empty area only dismiss.
 * Both caller listeners are read when an event fires, so they may be set after construction.
 */
package com.mellevia.ws.mall.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mellevia.ws.R;

public class ExchangeDialog extends PopupWindow {
	private ImageView mIvDismiss;
	private RadioButton mRbIntegral;
	private RadioButton mRbIntegralCash;
	private View mDistanceView;
	private View mEmptyView;
	private Button mBtnConfirm;
	private TextView mTvIntegral;
	private View.OnClickListener mOkClickListener;
	private OnCheckedChangeListener mChangeListener;

	public static interface OnCheckedChangeListener {
		void onChecked(View view, boolean isChecked, boolean isIntegral);
	}

	private Context mContext;

	public ExchangeDialog(Context context) {
		super(context);
		mContext = context;
		// initView must run before setListener, because setListener calls methods on the views
		// that initView looks up.
		initView();
		setListener();
	}

	private void initView() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_exchange, null);
		mEmptyView = view.findViewById(R.id.view_empty);
		mDistanceView = view.findViewById(R.id.view_dis);
		mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);
		mTvIntegral = (TextView) view.findViewById(R.id.tv_integral);
		mRbIntegral = (RadioButton) view.findViewById(R.id.rb_integral);
		mRbIntegralCash = (RadioButton) view
				.findViewById(R.id.rb_integral_and_cash);
		mIvDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
		// Both dimensions match the parent, so the popup covers the screen, and the empty view
		// acts as a tap-to-close backdrop.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setContentView(view);
		// Gives the popup a non-null background drawable; on older platform versions PopupWindow
		// relies on one for outside touches and the back key.
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * The integral button and the divider view are shown or hidden together, but the cash button
	 * is always made visible here. Calling this after showSelectIntegralMoney(false) therefore
	 * shows the cash option again, so call order matters.
	 */
	public void showSelectIntegral(boolean isVisible) {
		mRbIntegral.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		mRbIntegralCash.setVisibility(View.VISIBLE);
		mDistanceView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	public void showSelectIntegralMoney(boolean isVisible) {
		mRbIntegralCash.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton view, boolean isChecked) {
			// Fires on uncheck as well as check. isIntegral is true only for the integral-only
			// button and false for the integral-plus-cash button, and isChecked carries the new
			// state.
			switch (view.getId()) {
			case R.id.rb_integral:
				if (mChangeListener != null) {
					mChangeListener.onChecked(view, isChecked, true);
				}
				break;
			case R.id.rb_integral_and_cash:
				if (mChangeListener != null) {
					mChangeListener.onChecked(view, isChecked, false);
				}
				break;
			default:
				break;
			}

		}
	};

	private void setListener() {
		mBtnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The popup is dismissed before the caller's listener runs, and that listener
				// receives the confirm button as its view.
				dismiss();
				if (mOkClickListener != null) {
					mOkClickListener.onClick(view);
				}

			}
		});
		mIvDismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
		mEmptyView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
		mRbIntegral.setOnCheckedChangeListener(mOnCheckedChangeListener);
		mRbIntegralCash.setOnCheckedChangeListener(mOnCheckedChangeListener);
	}

	public void show() {
		// Shows the popup at the bottom gravity with zero x and y offsets.
		showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
	}

	public void setText(CharSequence msg) {
		if (mTvIntegral != null) {
			mTvIntegral.setText(msg);
		}
	}

	/**
	 * Returns the integral TextView rather than the inflated root, so callers of getContentView
	 * get only that text view.
	 */
	@Override
	public TextView getContentView() {
		return mTvIntegral;
	}

	public void setCheckIntegral(boolean isChecked) {
		// CompoundButton notifies its listener only when the state actually changes, so this
		// reaches mChangeListener only if the button was not already in the requested state.
		mRbIntegral.setChecked(isChecked);
	}

	public void setCheckIntegralCase(boolean isChecked) {
		mRbIntegralCash.setChecked(isChecked);
	}

	public void setOkClickListener(View.OnClickListener okClickListener) {
		mOkClickListener = okClickListener;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener changeListener) {
		mChangeListener = changeListener;
	}
}
