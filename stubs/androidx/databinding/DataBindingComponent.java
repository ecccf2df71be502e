/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. The data-binding compiler generates this interface; this app defines no
 * binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
