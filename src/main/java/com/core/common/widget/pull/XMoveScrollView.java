package com.core.common.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.core.common.widget.R;

/**
 * ScrollView with pull-to-refresh and load-more. Its only child is vw_xscrollview_layout: a refresh
 * header, the page content given to setView, and a load-more footer (hidden until
 * setPullLoadEnable(true)). In a layout it takes no children of its own.
 *
 * Headers: 0 (default) XMoveHeaderV2View, 1 banner header XMoveHeaderV4View, 2 spinner header
 * XMoveHeaderV3View. A pull released past the header's height calls onRefresh. The banner header
 * is tall: there a shorter pull, past header_height, calls IXScrollViewListener2.onRefresh2 and
 * only the full pull calls onRefresh.
 */
public class XMoveScrollView extends ScrollView {

    /**
     * 刷新、加载更多的回调
     */
    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 横幅头部(类型1)的短距离下拉刷新回调
     */
    public interface IXScrollViewListener2 {
        void onRefresh2();
    }

    /**
     * 头部露出高度变化的回调
     */
    public interface OnHeadChangeListener {
        void onChangeListener(float headHeight);
    }

    /**
     * 滚动位置变化的回调
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(boolean isReachBottom, boolean isReachTop, int l, int t, int oldl, int oldt);
    }

    public static final int HEADER_DEFAULT = 0;
    public static final int HEADER_BANNER = 1;
    public static final int HEADER_ROTATE = 2;

    /** A drag moves the header or footer by this fraction of the finger's travel. */
    private static final float OFFSET_RATIO = 1.8f;
    private static final int SCROLL_DURATION = 400;
    /** Pull-up distance (px) past the end that loads more on release. */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;

    private IXScrollViewListener mListener;
    private IXScrollViewListener2 mListener2;
    private OnHeadChangeListener mOnHeadChangeListener;
    private OnScrollChangedListener mOnScrollChangedListener;

    private Scroller mScroller;
    private int mScrollBack;
    private float mLastY = -1;
    private float mDownY;

    private LinearLayout mLayout;
    private LinearLayout mHeaderLayout;
    private LinearLayout mContentLayout;

    private AbsXMoveHeaderView mHeader;
    private int mHeaderType = HEADER_DEFAULT;
    /** Height a pull must pass to call onRefresh. */
    private int mHeaderHeight;
    /** Shorter pull that calls onRefresh2 on the banner header. */
    private int mRefreshHeight;
    /** Height the header keeps while refreshing. */
    private int mRefreshingHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private XMoveFooterView mFooterView;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;

    public XMoveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        mRefreshHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        mLayout = (LinearLayout) View.inflate(context, R.layout.vw_xscrollview_layout, null);
        mHeaderLayout = (LinearLayout) mLayout.findViewById(R.id.header_layout);
        mContentLayout = (LinearLayout) mLayout.findViewById(R.id.content_layout);
        LinearLayout footerLayout = (LinearLayout) mLayout.findViewById(R.id.footer_layout);

        mFooterView = new XMoveFooterView(context);
        footerLayout.addView(mFooterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterView.hide();

        setHeader(HEADER_DEFAULT);
        addView(mLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置滚动的内容
     */
    public void setView(View content) {
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        mContentLayout.removeAllViews();
        mContentLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 切换头部样式：{@link #HEADER_BANNER} 横幅图片，{@link #HEADER_ROTATE} 旋转图标，其它为默认样式
     */
    public void setHeader(int type) {
        if (mHeader != null) {
            mHeaderLayout.removeView(mHeader);
        }
        mHeaderType = type;
        if (type == HEADER_BANNER) {
            mHeader = new XMoveHeaderV4View(getContext());
        } else if (type == HEADER_ROTATE) {
            mHeader = new XMoveHeaderV3View(getContext());
        } else {
            mHeader = new XMoveHeaderV2View(getContext());
        }
        mHeaderLayout.addView(mHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header's full content height, measured while it is still hidden.
        mHeaderHeight = PhoneUtils.getViewHeight(mHeader.mContainer, true);
        mPullRefreshing = false;
    }

    public int getHeaderType() {
        return mHeaderType;
    }

    /**
     * 设置触发 onRefresh 的下拉高度(px)
     */
    public void setHeaderHeight(int height) {
        mHeaderHeight = height;
    }

    /**
     * 头部中可显示图片的控件，只有横幅头部有，其它返回null
     */
    public ImageView getHeaderImageView() {
        return mHeader.getHeaderImageView();
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    public void setIXScrollViewListener2(IXScrollViewListener2 listener) {
        mListener2 = listener;
    }

    public void setOnHeadChangeListener(OnHeadChangeListener listener) {
        mOnHeadChangeListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable && !mPullRefreshing) {
            setHeaderVisibleHeight(0);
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
            mHeader.stopAnim();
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

    private void startLoadMore() {
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XMoveFooterView.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    /**
     * Starts a refresh for a released pull of the given height, if it went far enough.
     */
    private void refreshIfPulled(int height) {
        if (height > mHeaderHeight) {
            mPullRefreshing = true;
            mRefreshingHeight = mHeaderHeight;
            mHeader.setState(AbsXMoveHeaderView.STATE_REFRESHING);
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else if (mHeaderType == HEADER_BANNER && mListener2 != null && height > mRefreshHeight) {
            mPullRefreshing = true;
            mRefreshingHeight = mRefreshHeight;
            mHeader.setState(AbsXMoveHeaderView.STATE_REFRESHING);
            mListener2.onRefresh2();
        }
    }

    /**
     * The pull distance at which releasing would refresh.
     */
    private int getReadyHeight() {
        if (mHeaderType == HEADER_BANNER && mListener2 != null) {
            return Math.min(mRefreshHeight, mHeaderHeight);
        }
        return mHeaderHeight;
    }

    private void setHeaderVisibleHeight(int height) {
        mHeader.setVisibleHeight(height);
        if (mOnHeadChangeListener != null) {
            mOnHeadChangeListener.onChangeListener(mHeader.getVisibleHeight());
        }
    }

    private void updateHeaderHeight(float delta) {
        int height = mHeader.getVisibleHeight() + (int) delta;
        setHeaderVisibleHeight(height);
        if (!mPullRefreshing) {
            // Content first: it decides whether the header may change images in setState.
            mHeader.updateHeadContent(height, getWidth());
            int state = height > getReadyHeight() ? AbsXMoveHeaderView.STATE_READY : AbsXMoveHeaderView.STATE_NORMAL;
            if (state != mHeader.getState()) {
                mHeader.setState(state);
            }
        }
    }

    private void resetHeaderHeight() {
        int height = mHeader.getVisibleHeight();
        if (height == 0) {
            return;
        }
        // While refreshing, a header pulled no further than its refreshing height stays there.
        if (mPullRefreshing && height <= mRefreshingHeight) {
            return;
        }
        int finalHeight = mPullRefreshing ? mRefreshingHeight : 0;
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
        // Keeps the growing footer in sight.
        fullScroll(FOCUS_DOWN);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private boolean isTop() {
        return getScrollY() <= 0;
    }

    private boolean isBottom() {
        return getScrollY() + getHeight() >= mLayout.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getRawY();
            mLastY = mDownY;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mEnablePullRefresh && isTop()
                && ev.getRawY() - mDownY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // A pull down at the top goes to the header, also where ScrollView would not take it
            // because the content is too short to scroll.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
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
                if (mEnablePullRefresh && isTop() && (mHeader.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                    // The pull moves the header, not the content.
                    return true;
                } else if (mEnablePullLoad && !mPullLoading && isBottom()
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RATIO);
                    return true;
                }
                break;
            default:
                // ACTION_UP or ACTION_CANCEL ends the pull.
                mLastY = -1;
                if (mHeader.getVisibleHeight() > 0) {
                    if (mEnablePullRefresh && !mPullRefreshing) {
                        refreshIfPulled(mHeader.getVisibleHeight());
                    }
                    resetHeaderHeight();
                }
                if (mFooterView.getBottomMargin() > 0) {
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
                mHeader.shrink(mScroller.getCurrY());
                if (mOnHeadChangeListener != null) {
                    mOnHeadChangeListener.onChangeListener(mHeader.getVisibleHeight());
                }
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(isBottom(), isTop(), l, t, oldl, oldt);
        }
    }
}
