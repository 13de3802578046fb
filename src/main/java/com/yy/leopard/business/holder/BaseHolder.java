package com.yy.leopard.business.holder;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.app.LeopardApp;

/**
 * A reusable part of a screen: it makes its view once ({@link #initView()}) and shows its data again
 * each time the data is set ({@link #refreshView()}).
 */
public abstract class BaseHolder<T> {

    private View mRootView;
    private T mData;

    protected abstract View initView();

    public abstract void refreshView();

    /** Inflates a binding layout of this holder. */
    protected <B extends ViewDataBinding> B inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(LeopardApp.getInstance()), layoutId, null, false);
    }

    public View getRootView() {
        if (mRootView == null) {
            mRootView = initView();
            mRootView.setTag(this);
        }
        return mRootView;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        getRootView();
        refreshView();
    }

    /** Lets go of what the holder holds; subclasses release their players or timers here. */
    public void recycle() {
    }
}
