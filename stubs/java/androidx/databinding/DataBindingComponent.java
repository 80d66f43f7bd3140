// Stands in for the interface that the data binding compiler generates in the app
// (androidx.databinding:databinding-compiler; the Maven build runs no such compiler). The project
// declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
