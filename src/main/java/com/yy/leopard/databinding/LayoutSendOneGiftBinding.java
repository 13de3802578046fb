/*
 * Wraps the ten views of the layout_send_one_gift layout, among them an EditText for text input
 * and several image and text views, as typed fields. inflate or bind builds the instance; the
 * constructor runs mapBindings once and casts each slot it fills into a field by the numbers in
 * sViewsWithIds. The dirty flag tracks only whether a requested rebind is still pending, and
 * executeBindings leaves all views unchanged, so callers set view content directly through the
 * fields.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class LayoutSendOneGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 so a rebind counts as pending from construction; invalidateAll uses 1 and
     * executeBindings 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView layoutBtnConfirm;
    @NonNull
    public final TextView layoutBtnSwitch;
    @NonNull
    public final EditText layoutEtInputGiftContent;
    @NonNull
    public final ImageView layoutIvClose;
    @NonNull
    public final ImageView layoutIvGift;
    @NonNull
    public final ImageView layoutIvGift1;
    @NonNull
    public final ImageView layoutIvGiftBg;
    @NonNull
    public final TextView layoutLayoutTvGift;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvIconFreeGift;

    static {
        // Slots 1 to 9 per id, slot 0 reserved for the root. e.g. layout_et_input_gift_content is
        // 7 and is cast to EditText in the constructor, so renumbering here without changing that
        // index breaks the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_iv_close, 1);
        sViewsWithIds.put(R.id.layout_layout_tv_gift, 2);
        sViewsWithIds.put(R.id.layout_iv_gift1, 3);
        sViewsWithIds.put(R.id.tv_icon_free_gift, 4);
        sViewsWithIds.put(R.id.layout_iv_gift_bg, 5);
        sViewsWithIds.put(R.id.layout_iv_gift, 6);
        sViewsWithIds.put(R.id.layout_et_input_gift_content, 7);
        sViewsWithIds.put(R.id.layout_btn_switch, 8);
        sViewsWithIds.put(R.id.layout_btn_confirm, 9);
    }

    public LayoutSendOneGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: root plus nine ids. A mismatch between a view's type and its field, such as a
        // non-EditText at slot 7, throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutBtnConfirm = (TextView) bindings[9];
        this.layoutBtnSwitch = (TextView) bindings[8];
        this.layoutEtInputGiftContent = (EditText) bindings[7];
        this.layoutIvClose = (ImageView) bindings[1];
        this.layoutIvGift = (ImageView) bindings[6];
        this.layoutIvGift1 = (ImageView) bindings[3];
        this.layoutIvGiftBg = (ImageView) bindings[5];
        this.layoutLayoutTvGift = (TextView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Dropping the root's marker tag means bind rejects this view from now on.
        this.mboundView0.setTag(null);
        this.tvIconFreeGift = (TextView) bindings[4];
        // Saves this binding on the root under the library's binding key so DataBindingUtil can
        // retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the lone dirty bit; requestRebind then queues executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so change callbacks never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every id as handled but keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the pending state under the lock and does nothing more.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutSendOneGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSendOneGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.layout_send_one_gift to its binding; a parent, if
        // given, supplies the root's layout params without attaching when attachToRoot is false.
        return (LayoutSendOneGiftBinding) DataBindingUtil.inflate(inflater, R.layout.layout_send_one_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSendOneGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSendOneGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout params from XML are not applied before bind
        // verifies the tag.
        return bind(inflater.inflate(R.layout.layout_send_one_gift, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSendOneGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSendOneGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes only when the tag equals this layout's marker string. A view with any other tag,
        // a null tag, or one already bound throws below.
        if ("layout/layout_send_one_gift_0".equals(view.getTag())) {
            return new LayoutSendOneGiftBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
