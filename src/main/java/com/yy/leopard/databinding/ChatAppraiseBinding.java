/*
 * Binds chat_appraise through PlainBinding. sViewsWithIds gives slots 1 to 5 to the five ids, and
 * mapBindings returns those views with the root in slot 0. The constructor then clears the root's
 * tag and casts each slot to its field.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;
import com.app.widget.viewflow.CircleImageView;

/**
 * Binding of chat_appraise: the rating dialog: card, partner's portrait and name, the two answers.
 */
public class ChatAppraiseBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * bgLayout is typed as plain View, so a view of any type with id bg_layout fits it without a
     * cast failure.
     */
    public final View bgLayout;
    public final CircleImageView ivIcon;
    public final TextView tvCancel;
    public final TextView tvName;
    public final TextView tvOk;

    static {
        sViewsWithIds.put(R.id.bg_layout, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }

    public ChatAppraiseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the highest slot, 5, plus one for the root; a new id would need slot 6 and
        // size 7.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        bgLayout = (View) bindings[1];
        ivIcon = (CircleImageView) bindings[2];
        tvCancel = (TextView) bindings[3];
        tvName = (TextView) bindings[4];
        tvOk = (TextView) bindings[5];
        setRootTag(root);
    }
}
