package android.databinding;

/**
 * The bindings use only static binding adapters, so the component has no adapter getters.
 */
public interface DataBindingComponent {
}
