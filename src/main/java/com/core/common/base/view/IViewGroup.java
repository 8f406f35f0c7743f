package com.core.common.base.view;

/**
 * 自定义ViewGroup的创建流程：构造时先调用 onCreateProxyPrepare，再调用 onCreateProxy
 */
public interface IViewGroup {

    /**
     * 准备工作，在 onCreateProxy 之前调用
     */
    void onCreateProxyPrepare();

    /**
     * 创建界面，通常在此调用 setContentView
     */
    void onCreateProxy();
}
