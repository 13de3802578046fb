/*
 * Exposes the three views of the 1v1 match screen, a barrage view and two Lottie animations, by
 * mapping four slots from the root and then attaching the binding to the root.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;
import com.yy.leopard.widget.barrage.ui.BarrageView;

/**
 * Binds fragment_match_one_v_one: the barrage (barrageView), the finger guide (lottieFinger) and the match button (lottieMatch).
 */
public class FragmentMatchOneVOneBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id table is filled during class initialisation, before any constructor reads it, so
        // declaring it above the instance fields has no effect on the mapping.
        sViewsWithIds.put(R.id.barrage_view, 1);
        sViewsWithIds.put(R.id.lottie_finger, 2);
        sViewsWithIds.put(R.id.lottie_match, 3);
    }

    public final BarrageView barrageView;
    public final LottieAnimationView lottieFinger;
    public final LottieAnimationView lottieMatch;

    public FragmentMatchOneVOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.barrageView = (BarrageView) bindings[1];
        this.lottieFinger = (LottieAnimationView) bindings[2];
        this.lottieMatch = (LottieAnimationView) bindings[3];
        setRootTag(root);
    }
}
