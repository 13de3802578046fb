/*
 * Exposes the story TextView of the my-story section, found by id when the binding is built. bind
 * checks the root's layout tag first and throws on any other view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binds holder_space_my_story: the story text (field tvMyStory). It has no variables.
 */
public class HolderSpaceMyStoryBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView tvMyStory;

    static {
        sViewsWithIds.put(R.id.tv_my_story, 1);
    }

    public HolderSpaceMyStoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in slot 0 and tv_my_story in slot 1, which the next line casts to a
        // TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.tvMyStory = (TextView) bindings[1];
        // The layout tag is cleared once the root has been matched.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HolderSpaceMyStoryBinding bind(@NonNull View view) {
        // The constructor below clears this tag, so this check passes only once for each inflated
        // view.
        if (!"layout/holder_space_my_story_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceMyStoryBinding(null, view);
    }
}
