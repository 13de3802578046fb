/*
 * Supplies the concrete binding for the chat-room screen: in one tree walk it finds the root plus
 * 20 views by id, hands them to ActivityChatroomBinding's constructor and registers itself on the
 * root view. No variables are stored and no observable fields are tracked, so the rebind cycle
 * only moves a dirty-flag word. invalidateAll sets it, requestRebind schedules executeBindings,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.yy.leopard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.R;

public class ActivityChatroomBindingImpl extends ActivityChatroomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatroom_iv_blur_bg, 1);
        sViewsWithIds.put(R.id.chatroom_titlebar, 2);
        sViewsWithIds.put(R.id.chatroom_iv_right, 3);
        sViewsWithIds.put(R.id.chatroom_swiperefresh, 4);
        sViewsWithIds.put(R.id.chatroom_message_recycler, 5);
        sViewsWithIds.put(R.id.chatroom_input, 6);
        sViewsWithIds.put(R.id.chatroom_iv_newmsg, 7);
        sViewsWithIds.put(R.id.chatroom_aitme_layout, 8);
        sViewsWithIds.put(R.id.chatroom_tv_aitme_count, 9);
        sViewsWithIds.put(R.id.layout_ad, 10);
        sViewsWithIds.put(R.id.top_message_container, 11);
        sViewsWithIds.put(R.id.view_top_repeat, 12);
        sViewsWithIds.put(R.id.top_view_content, 13);
        sViewsWithIds.put(R.id.view_bottom_repeat, 14);
        sViewsWithIds.put(R.id.chatroom_layout_apply, 15);
        sViewsWithIds.put(R.id.gift_container, 16);
        sViewsWithIds.put(R.id.svga_gift, 17);
        sViewsWithIds.put(R.id.layout_barrage, 18);
        sViewsWithIds.put(R.id.tv_barrage_value, 19);
        sViewsWithIds.put(R.id.layout_memberenter, 20);
    }

    public ActivityChatroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus slots 1 to 20 registered in sViewsWithIds.
        // mapBindings walks the view tree once and places each view found in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChatroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view in that slot, or a ClassCastException is
        // thrown while the binding is being built; the 0 passed here means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (com.yy.leopard.business.msg.chat.input.ChatRoomInputView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.yy.leopard.widget.NavigationBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        // Clears the tag the binding library used to find the root; setRootTag then stores this
        // binding on the root so it can later be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first bind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough; any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; nothing in this class reads
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no view here takes its value from an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
