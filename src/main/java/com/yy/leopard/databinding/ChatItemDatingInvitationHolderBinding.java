/*
 * Binds chat_item_dating_invitation_holder through PlainBinding. mapBindings fills a nine-slot
 * array: slot 0 is the root, slot 1 the included portrait as a ChatItemBasePortraitBinding, and
 * slots 2 to 8 the views listed in sViewsWithIds. The constructor casts each slot into its field.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding of chat_item_dating_invitation_holder: the date invitation row: portrait, card, its time, type, place and words, accept and refuse.
 */
public class ChatItemDatingInvitationHolderBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * sIncludes goes to mapBindings together with sViewsWithIds. Slot 1, which sViewsWithIds
     * leaves out, is read back below as the portrait binding.
     */
    private static final IncludedLayouts sIncludes = portraitInclude(9);
    public final ChatItemBasePortraitBinding portrait;
    public final View layoutInvitationBg;
    public final TextView tvAccept;
    public final TextView tvInvitationType;
    public final TextView tvInvitationPlace;
    public final TextView tvInvitationPlease;
    public final TextView tvRefuse;
    public final TextView tvInvitationTime;

    static {
        // The ids start at slot 2 because slot 1 holds the included portrait.
        sViewsWithIds.put(R.id.layout_invitation_bg, 2);
        sViewsWithIds.put(R.id.tv_accept, 3);
        sViewsWithIds.put(R.id.tv_invitation_type, 4);
        sViewsWithIds.put(R.id.tv_invitation_place, 5);
        sViewsWithIds.put(R.id.tv_invitation_please, 6);
        sViewsWithIds.put(R.id.tv_refuse, 7);
        sViewsWithIds.put(R.id.tv_invitation_time, 8);
    }

    public ChatItemDatingInvitationHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the highest slot, 8, plus one for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        portrait = (ChatItemBasePortraitBinding) bindings[1];
        // The portrait is registered as a contained binding of this one right after it is read
        // from slot 1.
        setContainedBinding(portrait);
        layoutInvitationBg = (View) bindings[2];
        tvAccept = (TextView) bindings[3];
        tvInvitationType = (TextView) bindings[4];
        tvInvitationPlace = (TextView) bindings[5];
        tvInvitationPlease = (TextView) bindings[6];
        tvRefuse = (TextView) bindings[7];
        tvInvitationTime = (TextView) bindings[8];
        setRootTag(root);
    }
}
