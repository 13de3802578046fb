/*
 * Binds the host list dialog and exposes its RecyclerView. The static bind method checks that a
 * view carries this layout's tag before wrapping it. The constructor maps two slots, clears the
 * root tag and then registers itself on the root.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.yy.leopard.R;

/**
 * Binds dialog_chage_host: the host list. It has no variables.
 */
public class DialogChageHostBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public DialogChageHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        // The layout tag is cleared once the root has been matched.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogChageHostBinding bind(@NonNull View view) {
        // The constructor clears the root tag, so calling bind a second time on the same view
        // finds a null tag and throws with "view tag isn't correct on view:null".
        if (!"layout/dialog_chage_host_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChageHostBinding(null, view);
    }
}
