package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;
import com.yy.leopard.widget.barrage.ui.BarrageView;

/**
 * Binds fragment_match_one_v_one: the barrage (a), the finger guide (b) and the match button (c).
 */
public class FragmentMatchOneVOneBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barrage_view, 1);
        sViewsWithIds.put(R.id.lottie_finger, 2);
        sViewsWithIds.put(R.id.lottie_match, 3);
    }

    public final BarrageView a;
    public final LottieAnimationView b;
    public final LottieAnimationView c;

    public FragmentMatchOneVOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.a = (BarrageView) bindings[1];
        this.b = (LottieAnimationView) bindings[2];
        this.c = (LottieAnimationView) bindings[3];
        setRootTag(root);
    }
}
