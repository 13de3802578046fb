package com.youyuan.engine.core.viewmodel;

import android.arch.lifecycle.ViewModel;

/**
 * ViewModel base: {@link ModelProvider} calls {@link #onCreate()} once, right after creating it.
 */
public class BaseViewModel extends ViewModel {

    /** Set up LiveData and other state here. */
    protected void onCreate() {
    }
}
