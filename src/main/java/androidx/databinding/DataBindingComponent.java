package androidx.databinding;

/**
 * What the data binding compiler generates into the app: the component that binding adapters
 * with instance methods would come from. The app has no such adapters, so it is empty.
 */
public interface DataBindingComponent {
}
