/*
 * Stand-in for the mapper that the data-binding compiler would generate: it finds the binding
 * class of a layout by the layout's name (snake_case name + "Binding", or its "BindingImpl") in the
 * app's binding package, checks the root's "layout/<name>_0" tag and builds the binding.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

final class DataBinderMapperImpl {

    static final String BINDING_PACKAGE = "com.yy.leopard.databinding";

    private DataBinderMapperImpl() {
    }

    static <T extends ViewDataBinding> T getDataBinder(Object component, View view, int layoutId) {
        return getDataBinder(component, view, view.getResources().getResourceEntryName(layoutId));
    }

    static <T extends ViewDataBinding> T getDataBinder(Object component, View view, String name) {
        Object tag = view.getTag();
        // Only a "layout/" tag passes; the generated mapper also accepts a variant tag such as
        // "layout-land/".
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // A layout with no binding class throws from bindingClass, where the generated mapper
        // returns null for an unknown layout.
        Class<?> type = bindingClass(name);
        try {
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 2 && params[1] == View.class) {
                    @SuppressWarnings("unchecked")
                    T binding = (T) constructor.newInstance(component, view);
                    return binding;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind layout " + name, e);
        }
        throw new IllegalStateException("No binding constructor for layout " + name);
    }

    private static Class<?> bindingClass(String layoutName) {
        StringBuilder simple = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                simple.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        String base = BINDING_PACKAGE + "." + simple + "Binding";
        for (String candidate : new String[]{base + "Impl", base}) {
            try {
                Class<?> type = Class.forName(candidate);
                if (!Modifier.isAbstract(type.getModifiers())) {
                    return type;
                }
            } catch (ClassNotFoundException ignored) {
                // try the next form
            }
        }
        throw new IllegalArgumentException("No binding class for layout " + layoutName);
    }
}
