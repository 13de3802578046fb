/*
 * Finds the user-id text and the two tag flow rows of the info section by id, in one mapBindings
 * pass, and exposes them as typed fields. bind accepts only a view that still carries this
 * layout's tag, and building the binding clears that tag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

import com.yy.leopard.R;

/**
 * Binds holder_space_info: the user id (field tvUserId), the tag row (flowTag) and the hobby row (flowHobby). It has no variables.
 */
public class HolderSpaceInfoBinding extends PlainBinding {
    /**
     * Slots 1 to 3 follow the order the constructor casts them: flow_hobby, flow_tag, then
     * tv_user_id. The count of 4 adds the root's slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TagFlowLayout flowHobby;
    @NonNull
    public final TagFlowLayout flowTag;
    @NonNull
    public final TextView tvUserId;

    static {
        sViewsWithIds.put(R.id.flow_hobby, 1);
        sViewsWithIds.put(R.id.flow_tag, 2);
        sViewsWithIds.put(R.id.tv_user_id, 3);
    }

    public HolderSpaceInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.flowHobby = (TagFlowLayout) bindings[1];
        this.flowTag = (TagFlowLayout) bindings[2];
        this.tvUserId = (TextView) bindings[3];
        // The layout tag is cleared once the root has been matched.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HolderSpaceInfoBinding bind(@NonNull View view) {
        // The check reads only the tag on the root view. A null tag also fails, and the message
        // then prints it as null.
        if (!"layout/holder_space_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceInfoBinding(null, view);
    }
}
