/*
 * Stand-in for the data-binding runtime of the support era (com.android.databinding:library is not
 * served): the same component type under the old package.
 */
package android.databinding;

public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
