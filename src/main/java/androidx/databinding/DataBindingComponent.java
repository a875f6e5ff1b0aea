package androidx.databinding;

/**
 * The data binding compiler generates this interface with one getter per instance binding adapter;
 * the app's bindings use no instance adapters, so it has none.
 */
public interface DataBindingComponent {
}
