/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served):
 * inflates a layout, or takes an inflated root, and returns its binding.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        // Inflating unattached makes a <merge> layout throw; the real runtime inflates it into the
        // parent and binds the added views.
        View view = inflater.inflate(layoutId, parent, false);
        T binding = bind(bindingComponent, view, layoutId);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return binding;
    }

    /** Binds an inflated root by the layout its "layout/<name>_0" tag names. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || !((String) tag).endsWith("_0")) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).length() - 2);
        return DataBinderMapperImpl.getDataBinder(sDefaultComponent, root, name);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        // With no parent the root's layout_ attributes are dropped; the real runtime has the
        // activity inflate the layout into its content view.
        View view = LayoutInflater.from(activity).inflate(layoutId, null, false);
        T binding = bind(sDefaultComponent, view, layoutId);
        activity.setContentView(view);
        return binding;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(Object bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        return DataBinderMapperImpl.getDataBinder(bindingComponent, root, layoutId);
    }
}
