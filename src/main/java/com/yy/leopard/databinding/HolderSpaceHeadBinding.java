/*
 * Gives the profile header's eight views as typed fields, all found in one mapBindings walk over
 * the inflated root when the binding is built. The static bind entry first checks that the view
 * carries this layout's tag, then builds the binding with no component. Building clears that tag
 * and stores the binding on the root.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binds holder_space_head: the profile header's avatar, background, VIP mark, follow and date buttons, review tag, nickname and sex-age line. It has no variables.
 */
public class HolderSpaceHeadBinding extends PlainBinding {
    /**
     * The slot numbers here must match the casts in the constructor: btn_date at slot 1 goes to
     * the TextView btnDate, and so on up to tv_sex_age at slot 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnDate;
    @NonNull
    public final ImageView btnFollow;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivHeadBg;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final TextView tvIconStatus;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSexAge;

    static {
        sViewsWithIds.put(R.id.btn_date, 1);
        sViewsWithIds.put(R.id.btn_follow, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_head_bg, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_icon_status, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.tv_sex_age, 8);
    }

    public HolderSpaceHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count is one more than the highest slot, 8, because slot 0 holds the root.
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.btnDate = (TextView) bindings[1];
        this.btnFollow = (ImageView) bindings[2];
        this.ivHead = (ImageView) bindings[3];
        this.ivHeadBg = (ImageView) bindings[4];
        this.ivVip = (ImageView) bindings[5];
        this.tvIconStatus = (TextView) bindings[6];
        this.tvNickname = (TextView) bindings[7];
        this.tvSexAge = (TextView) bindings[8];
        // The layout tag is cleared once the root has been matched.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HolderSpaceHeadBinding bind(@NonNull View view) {
        // A view without this exact tag, including one already bound here, makes this throw
        // instead of building a wrong binding.
        if (!"layout/holder_space_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceHeadBinding(null, view);
    }
}
