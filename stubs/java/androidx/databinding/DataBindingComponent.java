// Stand-in for the Android data-binding runtime: the per-app component interface (the app binds no
// adapters that need one).
package androidx.databinding;

public interface DataBindingComponent {
}
