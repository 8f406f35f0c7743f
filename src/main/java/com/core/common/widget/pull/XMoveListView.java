package com.core.common.widget.pull;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.core.common.widget.R;

/**
 * ListView with pull-to-refresh and load-more. The refresh header (XMoveHeaderView) is the list's
 * first row, so item positions in click listeners are one higher than adapter positions. The
 * load-more footer is added with the first adapter and stays hidden until setPullLoadEnable(true).
 * An empty view given without a parent is shown as a row above that footer while the adapter is
 * empty, so the list can still be pulled to refresh.
 */
public class XMoveListView extends ListView {

    /**
     * 刷新、加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** A drag moves the header or footer by this fraction of the finger's travel. */
    private static final float OFFSET_RATIO = 1.8f;
    private static final int SCROLL_DURATION = 400;
    /** Pull-up distance (px) past the last row that loads more on release. */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;

    private IXListViewListener mListViewListener;
    private Scroller mScroller;
    private int mScrollBack;
    private float mLastY = -1;

    private XMoveHeaderView mHeaderView;
    /** Height the header must pass to refresh, and keeps while refreshing. */
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private XMoveFooterView mFooterView;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    private boolean mIsFooterReady = false;

    private FrameLayout mEmptyLayout;
    private ListAdapter mAdapter;
    private final DataSetObserver mEmptyObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onInvalidated() {
            updateEmptyView();
        }
    };

    public XMoveListView(Context context) {
        super(context);
        initView(context);
    }

    public XMoveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XMoveListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        mHeaderView = new XMoveHeaderView(context);
        mHeaderViewHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        addHeaderView(mHeaderView);
        mFooterView = new XMoveFooterView(context);
        mFooterView.hide();
        mEmptyLayout = new FrameLayout(context);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the first adapter, so it is always the list's last row.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mEmptyLayout, null, false);
            addFooterView(mFooterView);
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mEmptyObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
        updateEmptyView();
    }

    /**
     * A view that already has a parent is shown the ListView way, in place of the list. A view
     * without one becomes the list's empty row.
     */
    @Override
    public void setEmptyView(View emptyView) {
        if (emptyView == null || emptyView.getParent() != null) {
            super.setEmptyView(emptyView);
            return;
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateEmptyView();
    }

    /**
     * 无数据时显示的布局
     */
    public void setEmptyView(int layoutRes) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutRes, mEmptyLayout, false));
    }

    /**
     * 无数据时显示的文字
     */
    public void setEmptyView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.title_color));
        int padding = getResources().getDimensionPixelSize(R.dimen.footer_height);
        textView.setPadding(0, padding, 0, padding);
        setEmptyView(textView);
    }

    private void updateEmptyView() {
        boolean isEmpty = mAdapter == null || mAdapter.getCount() == 0;
        for (int i = 0; i < mEmptyLayout.getChildCount(); i++) {
            mEmptyLayout.getChildAt(i).setVisibility(isEmpty ? VISIBLE : GONE);
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable && !mPullRefreshing) {
            mHeaderView.setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(XMoveFooterView.STATE_NORMAL);
            // Tapping the footer loads more as well.
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        } else {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        }
    }

    /**
     * 结束刷新，头部收回
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderView.stopAnim();
            resetHeaderHeight();
        }
    }

    /**
     * 结束加载更多
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(XMoveFooterView.STATE_NORMAL);
        }
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(XMoveHeaderView.STATE_REFRESHING);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XMoveFooterView.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void updateHeaderHeight(float delta) {
        int height = mHeaderView.getVisibleHeight() + (int) delta;
        mHeaderView.setVisibleHeight(height);
        if (!mPullRefreshing) {
            // Content first: it decides whether the header may change images in setState.
            mHeaderView.updateHeadContent(height, getWidth());
            int state = height > mHeaderViewHeight ? XMoveHeaderView.STATE_READY : XMoveHeaderView.STATE_NORMAL;
            if (state != mHeaderView.getState()) {
                mHeaderView.setState(state);
            }
        }
        // Keeps the growing header at the top of the list.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        if (height == 0) {
            return;
        }
        // While refreshing, a header pulled no further than its height stays where it is.
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        int finalHeight = mPullRefreshing ? mHeaderViewHeight : 0;
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (!mPullLoading) {
            mFooterView.setState(height > PULL_LOAD_MORE_DELTA ? XMoveFooterView.STATE_READY : XMoveFooterView.STATE_NORMAL);
        }
        mFooterView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Another finger touches or lifts: the pull goes on, measured again from the next move.
                mLastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                } else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RATIO);
                }
                break;
            default:
                // ACTION_UP or ACTION_CANCEL ends the pull.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (mEnablePullRefresh && !mPullRefreshing && mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == getCount() - 1) {
                    if (mEnablePullLoad && !mPullLoading && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }
}
