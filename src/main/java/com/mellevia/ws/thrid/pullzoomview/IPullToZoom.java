package com.mellevia.ws.thrid.pullzoomview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * 接口定义了PullToZoom View的基本操作。
 */
public interface IPullToZoom<T extends View> {

    /**
     * @return header view
     */
	View getHeaderView();

    /**
     * @return zoom view
     */
	View getZoomView();

    /**
     * @return PullToZoom View of T
     */
	T getPullRootView();

    /**
     * 是否处于放大状态
     * @return 是否处于缩放
     */
	boolean isZooming();

    /**
     * @return 是否开启了缩放功能
     */
	boolean isPullToZoomEnabled();

    /**
     * @return 是否隐藏头部
     */
	boolean isHideHeader();

    /**
     * @return 是否有差别滚动
     */
	boolean isParallax();

    /**
     * 从Xml中解析属性。
     *
     * @param a TypedArray
     */
	void handleStyledAttributes(TypedArray a);

}
