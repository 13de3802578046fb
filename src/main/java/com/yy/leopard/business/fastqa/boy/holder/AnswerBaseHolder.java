package com.yy.leopard.business.fastqa.boy.holder;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.business.msg.chat.inter.GetActivityListener;

/**
 * A row of the 1v1 date list: it inflates its binding layout as a full-width row and shows its data
 * again each time the data is set.
 */
public abstract class AnswerBaseHolder<B extends ViewDataBinding, T> extends RecyclerView.ViewHolder {

    protected B mBinding;
    private T mData;
    private GetActivityListener mGetActivityListener;

    public AnswerBaseHolder(int layoutId) {
        this(AnswerBaseHolder.<B>inflate(layoutId));
    }

    private AnswerBaseHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static <B extends ViewDataBinding> B inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(LeopardApp.getInstance()), layoutId, null, false);
    }

    /** The portrait of the row's sender, where the emoji animations start; null when it has none. */
    public abstract View getPortraitView();

    public abstract void refreshView();

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        refreshView();
    }

    public void setGetActivityListener(GetActivityListener listener) {
        mGetActivityListener = listener;
    }

    public FragmentActivity getActivity() {
        return mGetActivityListener == null ? null : mGetActivityListener.getActivity();
    }
}
