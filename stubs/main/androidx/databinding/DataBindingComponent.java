/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served).
 * The component that generated bindings hand on; this project declares no binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
