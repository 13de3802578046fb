/*
 * Binds chat_item_base_mg_question_holder through PlainBinding: rv_mg_option maps to slot 1 and
 * tv_mg_title to slot 2, and mapBindings' results are cast into the two fields.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding of chat_item_base_mg_question_holder: the quiz card: its title and its option list.
 */
public class ChatItemBaseMgQuestionHolderBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView rvMgOption;
    public final TextView tvMgTitle;

    static {
        sViewsWithIds.put(R.id.rv_mg_option, 1);
        sViewsWithIds.put(R.id.tv_mg_title, 2);
    }

    public ChatItemBaseMgQuestionHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers root slot 0 plus the two id slots; the indices read below must match the
        // slots in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        rvMgOption = (RecyclerView) bindings[1];
        tvMgTitle = (TextView) bindings[2];
        setRootTag(root);
    }
}
