/*
 * Base fragment that builds its view once and reuses it across view recreation, binds it with
 * ButterKnife, and turns the framework's resume, pause and visible-hint callbacks into onVisible,
 * onInvisible and onFirstInvisible hooks. On first view creation, a subclass inflates its layout
 * in initViews through setLayout, and then data and listeners are set up. lazyLoad runs loadData
 * only from its second call on. The first two calls come from onActivityCreated and the first
 * visible hint, in whichever order they arrive.
 */
package com.lordavio.luckyday.mz.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Cached for the fragment's life; onCreateView initializes only while it is null, so initViews
     * must fill it through setLayout, and findView depends on it being set.
     */
    protected View rootView;
    protected Activity activity;
    private Unbinder unbinder;
    /**
     * Becomes true on the first lazyLoad call; any later call runs loadData.
     */
    protected boolean loaded = false;
    protected boolean firstResume = true;
    protected boolean firstVisible = true;
    protected boolean firstHidden = true;


    protected <VT extends View> VT findView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initListeners();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void loadData();

    protected void setLayout(@LayoutRes int layout) {
        // With a null parent, the root element's layout_ attributes from the XML are not applied.
        rootView = LayoutInflater.from(activity).inflate(layout, null);
    }

    /**
     * 界面再次可见时触发该方法
     */
    public void onVisible() {

    }

    /**
     * 界面将不可见时触发该方法
     */
    public void onInvisible() {

    }

    /**
     * 第一次界面不可见时触发该方法
     */
    public void onFirstInvisible() {

    }

    /**
     * 第一次调用只做标记，之后的调用执行loadData
     */
    public synchronized void lazyLoad() {
        // Example: onActivityCreated calls lazyLoad first, which only sets loaded; the first
        // setUserVisibleHint(true) then calls it again and loadData runs.
        if (loaded) {
            loadData();
        } else {
            loaded = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached view after detaching it from its old parent, because a
        // view that still has a parent cannot be added to a new container.
        if (rootView == null) {
            initViews(savedInstanceState);
            // Binding has to follow initViews, because rootView only exists after setLayout has
            // run there.
            unbinder = ButterKnife.bind(this, rootView);
            initData(savedInstanceState);
            initListeners();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is kept for reuse, so its bindings are released only when the fragment itself
        // is destroyed, not in onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the first appearance is handled through lazyLoad
        // instead of onVisible.
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first true hint goes to lazyLoad and each later one goes to onVisible; the false
            // hints split the same way between onFirstInvisible and onInvisible.
            if (firstVisible) {
                firstVisible = false;
                lazyLoad();
            } else {
                onVisible();
            }
        } else {
            if (firstHidden) {
                firstHidden = false;
                onFirstInvisible();
            } else {
                onInvisible();
            }
        }
    }


}
