package androidx.databinding;

/**
 * The component that data binding hands to bindings for instance binding adapters; this app's
 * layouts use none, so it declares no getters.
 */
public interface DataBindingComponent {
}
