package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_chat_girl_heart: one heart gift card; its other views are looked up by id.
 */
public class ItemChatGirlHeartBinding extends PlainBinding {
    private static final IncludedLayouts sIncludes = portraitInclude(2);
    public final ChatItemBasePortraitBinding portrait;

    public ItemChatGirlHeartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, null);
        ((View) bindings[0]).setTag(null);
        portrait = (ChatItemBasePortraitBinding) bindings[1];
        setContainedBinding(portrait);
        setRootTag(root);
    }
}
