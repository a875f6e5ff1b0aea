// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler (not
// served by the Maven registry) generates for each app: the interface that holds an app's
// binding-adapter instances. The app declares no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
