package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_chat_girl_heart: one heart gift card; its other views are looked up by id.
 */
public class ItemChatGirlHeartBinding extends PlainBinding {
    private static final IncludedLayouts sIncludes = portraitInclude(2);
    public final ChatItemBasePortraitBinding a;

    public ItemChatGirlHeartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, null);
        ((View) bindings[0]).setTag(null);
        a = (ChatItemBasePortraitBinding) bindings[1];
        setContainedBinding(a);
        setRootTag(root);
    }
}
