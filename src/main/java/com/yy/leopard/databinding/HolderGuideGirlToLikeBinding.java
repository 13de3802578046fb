/*
 * Looks up the popup container, its close icon and its to-like button once, by id, from the
 * inflated root. It then stores this binding on that root so the binding can be reached from the
 * view later.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binds holder_guide_girl_to_like: the popup, its close icon and its to-like button.
 */
public class HolderGuideGirlToLikeBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_to_like, 3);
    }

    public final View mainLayout;
    public final ImageView closeIcon;
    public final TextView toLikeButton;

    public HolderGuideGirlToLikeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in slot 0 plus the three id'd views in slots 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.mainLayout = (View) bindings[1];
        this.closeIcon = (ImageView) bindings[2];
        this.toLikeButton = (TextView) bindings[3];
        setRootTag(root);
    }
}
