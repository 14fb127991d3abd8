package android.databinding;

/**
 * The binding component of the app's older, support-library data bindings. None of their binding
 * adapters are instance methods, so it holds no adapter getters.
 */
public interface DataBindingComponent {
}
