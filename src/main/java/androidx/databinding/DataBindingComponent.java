package androidx.databinding;

/**
 * The app's binding component. None of its binding adapters are instance methods, so it holds no
 * adapter getters.
 */
public interface DataBindingComponent {
}
