package com.yy.leopard.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A screen whose layout is a binding layout: it sets {@link #getContentViewId()} as the content,
 * then runs {@link #initViews()}, {@link #initEvents()} and {@link #initDataObserver()}.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B mBinding;
    protected FragmentActivity mActivity;
    private boolean mInterceptInvited;

    public abstract int getContentViewId();

    public abstract void initViews();

    public abstract void initEvents();

    protected void initDataObserver() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mBinding = DataBindingUtil.setContentView(this, getContentViewId());
        initViews();
        initEvents();
        initDataObserver();
    }

    /** Whether invitations that arrive while this screen is in front are held back. */
    public void setInterceptInvited(boolean interceptInvited) {
        mInterceptInvited = interceptInvited;
    }
}
