package com.core.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.third.ButterKnifeUtils;
import com.core.common.tool.Preferences;

/**
 * 基类：support-v4 Fragment。子类在 onCreateViewProxy 中调用 setContentView，或自行给 mView 赋值作为根视图。
 */
public abstract class BaseFragment extends Fragment {
    protected Activity context;
    protected Preferences mPreferences;
    /**
     * Fragment 的根视图，onCreateView 返回它
     */
    protected View mView;
    /**
     * onCreateViewProxy 执行完后为 {@code true}，界面销毁后恢复 {@code false}
     */
    protected boolean isLoad = false;

    private LayoutInflater mInflater;
    private ViewGroup mContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        mPreferences = new Preferences(context);
        mInflater = inflater;
        mContainer = container;
        onCreateProxyPrepare(inflater, container, savedInstanceState);
        onCreateViewProxy(inflater, container, savedInstanceState);
        isLoad = true;
        return mView;
    }

    /**
     * 准备工作，在 onCreateViewProxy 之前调用
     */
    public void onCreateProxyPrepare(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    /**
     * 创建界面
     */
    public abstract void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 作用等同activity的setContentView：加载布局作为根视图并绑定 @Bind 控件
     *
     * @return 加载出的根视图
     */
    public View setContentView(int layoutRes) {
        mView = mInflater.inflate(layoutRes, mContainer, false);
        // 调用annotation 进行ui初始化
        ButterKnifeUtils.bind(this, mView);
        return mView;
    }

    /**
     * 在根视图中查找控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) mView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound fields become null, so late callbacks can tell the fragment is gone. Not in onDestroyView:
        // a tab host detaching the fragment keeps it, and its receivers and requests still answer into its views.
        ButterKnifeUtils.unbind(this);
    }
}
