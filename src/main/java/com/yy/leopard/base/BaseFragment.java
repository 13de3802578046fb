package com.yy.leopard.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A fragment whose layout is a binding layout: it inflates {@link #getContentViewId()}, then runs
 * {@link #initViews()}, {@link #initEvents()} and {@link #initDataObserver()}.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B mBinding;
    protected FragmentActivity mActivity;

    public abstract int getContentViewId();

    public abstract void initViews();

    public abstract void initEvents();

    protected void initDataObserver() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mBinding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
        initDataObserver();
    }

    /** Hangs the listener on the views of this layout with the given ids. */
    protected void addClick(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            View view = mBinding.getRoot().findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
