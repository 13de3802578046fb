package com.youyuan.engine.core.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.support.annotation.NonNull;

/**
 * Gives the owner's (activity's or fragment's) instance of a ViewModel class, creating it on the
 * first request; it lives until the owner is finally destroyed.
 */
public class ModelProvider {

    private static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                T model = modelClass.newInstance();
                if (model instanceof BaseViewModel) {
                    ((BaseViewModel) model).onCreate();
                }
                return model;
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    };

    public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner, FACTORY).get(modelClass);
    }

    public static <T extends ViewModel> T getModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        return get(owner, modelClass);
    }
}
