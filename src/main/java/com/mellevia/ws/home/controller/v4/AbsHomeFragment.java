/*
 * Base for home tab fragments that passes two kinds of events to listeners set by the host: a
 * selected string and scroll deltas. bindScrollView hooks an XMoveScrollView so that its scroll
 * changes reach scrollListener through dispatchScroll. Both forwarders do nothing while their
 * listener is null.
 */
package com.mellevia.ws.home.controller.v4;

import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.tab.controller.TabBaseFragment;

public abstract class AbsHomeFragment extends TabBaseFragment {

    protected HomeScrollListener scrollListener;
    protected OnStringSelectedListener stringListener;

    public void setOnStringSelectedListener(OnStringSelectedListener stringListener) {
        this.stringListener = stringListener;
    }

    public void onStringSelected(String name) {
        if (null != stringListener) {
            stringListener.onStringSelected(name);
        }
    }

    public void setOnScrollListener(HomeScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void dispatchScroll(int deltaX, int deltaY) {
        if (null != scrollListener) {
            scrollListener.dispatchScroll(deltaX, deltaY);
        }
    }

    public void bindScrollView(XMoveScrollView scrollView) {
        scrollView.setOnScrollChangedListener(new XMoveScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(boolean clampedX, boolean clampedY, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reports a scroll only when scrollY falls from a positive offset, that is, when
                // scrolling back toward the top. deltaY is then positive, e.g. 120 → 80 gives 40.
                if (scrollY < oldScrollY && oldScrollY > 0) {
                    int deltaX = scrollX - oldScrollX;
                    int deltaY = oldScrollY - scrollY;
                    dispatchScroll(deltaX, deltaY);
                }
            }
        });
    }


}
