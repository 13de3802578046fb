/*
 * Binds activity_like_you_boy through PlainBinding; only title_bar is looked up, in slot 1, and it
 * is stored as the NavigationBar field.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.yy.leopard.widget.NavigationBar;

import com.yy.leopard.R;

/**
 * Binds activity_like_you_boy: the title bar above the like-you list.
 */
public class ActivityLikeYouBoyBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    public final NavigationBar titleBar;

    public ActivityLikeYouBoyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 gives slot 0 to the root, whose tag is cleared next, and slot 1 to title_bar.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.titleBar = (NavigationBar) bindings[1];
        setRootTag(root);
    }
}
