/*
 * Exposes the views of a quiz answer row: an included portrait binding, two answer-mark images and
 * two text views. Construction fills six slots from the root down, hands the portrait to the base
 * class as a contained binding, and then attaches this binding to the root view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding of chat_item_mg_answer_left_holder: the quiz answer row: portrait, the shown and hidden marks, the analysis and the answer.
 */
public class ChatItemMgAnswerLeftHolderBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static final IncludedLayouts sIncludes = portraitInclude(6);
    public final ChatItemBasePortraitBinding portrait;
    public final ImageView ivAnswerShown;
    public final ImageView ivAnswerHidden;
    public final TextView tvAnalyze;
    public final TextView tvContent;

    static {
        // Slots 2 to 5 come from this id table while slot 1 is taken by the portrait include,
        // which is why both portraitInclude and mapBindings receive a count of 6.
        sViewsWithIds.put(R.id.iv_answer_shown, 2);
        sViewsWithIds.put(R.id.iv_answer_hidden, 3);
        sViewsWithIds.put(R.id.tv_analyze, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    public ChatItemMgAnswerLeftHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        portrait = (ChatItemBasePortraitBinding) bindings[1];
        setContainedBinding(portrait);
        ivAnswerShown = (ImageView) bindings[2];
        ivAnswerHidden = (ImageView) bindings[3];
        tvAnalyze = (TextView) bindings[4];
        tvContent = (TextView) bindings[5];
        setRootTag(root);
    }
}
