package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the bindings whose layouts hold views only: no variables, no expressions, so a binding
 * pass has nothing to do.
 */
abstract class PlainBinding extends ViewDataBinding {

    PlainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /** The included portrait layout, a direct child of the root, in slot 1. */
    static ViewDataBinding.IncludedLayouts portraitInclude(int count) {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(count);
        includes.setIncludes(0, new String[]{"chat_item_base_portrait"}, new int[]{1},
                new int[]{com.yy.leopard.R.layout.chat_item_base_portrait});
        return includes;
    }
}
