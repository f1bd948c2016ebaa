// Stand-in for the per-app generated android.databinding.DataBindingComponent: the app declares no
// binding adapters that need a component, so it is empty, as the generator would make it.
package android.databinding;

public interface DataBindingComponent {
}
