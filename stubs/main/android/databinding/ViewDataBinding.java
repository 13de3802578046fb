/*
 * Stand-in for the support-era data-binding runtime (com.android.databinding:library is not
 * served): the same runtime as androidx.databinding.ViewDataBinding under the old package, with the
 * lifecycle owner of the android.arch components.
 */
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;

public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Nothing here observes live data, so the owner is not kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes,
                viewsWithIds);
    }

    /** The layouts included in a binding's layout, per slot of the including view. */
    public static class IncludedLayouts extends androidx.databinding.ViewDataBinding.IncludedLayouts {
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }
    }
}
