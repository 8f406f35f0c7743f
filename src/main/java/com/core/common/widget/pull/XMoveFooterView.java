package com.core.common.widget.pull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.core.common.widget.R;

/**
 * Load-more footer of XMoveListView and XMoveScrollView, built from vw_footer. Pulling up past the
 * end grows its bottom margin; the hint and arrow show whether releasing will load.
 */
public class XMoveFooterView extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private View mContentView;
    private ProgressBar mProgressBar;
    private ImageView mArrowView;
    private TextView mHintView;
    private int mState = STATE_NORMAL;

    public XMoveFooterView(Context context) {
        super(context);
        mContentView = LayoutInflater.from(context).inflate(R.layout.vw_footer, this, false);
        addView(mContentView);
        mProgressBar = (ProgressBar) mContentView.findViewById(R.id.footer_progressbar);
        mArrowView = (ImageView) mContentView.findViewById(R.id.footer_arrow);
        mHintView = (TextView) mContentView.findViewById(R.id.footer_hint_text);
        setState(STATE_NORMAL);
    }

    public int getState() {
        return mState;
    }

    /**
     * Normal: arrow up and "load more" hint; ready: arrow down and "release to load"; loading: only
     * the progress bar.
     */
    public void setState(int state) {
        mState = state;
        if (state == STATE_LOADING) {
            mArrowView.setVisibility(GONE);
            mHintView.setVisibility(GONE);
            mProgressBar.setVisibility(VISIBLE);
        } else {
            mProgressBar.setVisibility(GONE);
            mArrowView.setVisibility(VISIBLE);
            mHintView.setVisibility(VISIBLE);
            if (state == STATE_READY) {
                mArrowView.setImageResource(R.mipmap.arrow_down);
                mHintView.setText(R.string.footer_hint_load_ready);
            } else {
                mArrowView.setImageResource(R.mipmap.arrow_up);
                mHintView.setText(R.string.footer_hint_load_normal);
            }
        }
    }

    public void setBottomMargin(int height) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) mContentView.getLayoutParams()).bottomMargin;
    }

    /**
     * Takes no room while load-more is off.
     */
    public void hide() {
        mContentView.setVisibility(GONE);
    }

    public void show() {
        mContentView.setVisibility(VISIBLE);
    }
}
