// Stand-in for the interface the data-binding compiler generates in every app that uses data
// binding (nothing here generates it): databinding-runtime leaves it out of its own jar, and the
// library mappers in this module override methods that take it. The app's binding adapters are all
// static, so it declares no adapter getters.
package androidx.databinding;

public interface DataBindingComponent {
}
