/*
 * Supplies a ViewModelStorage to callers through a single getter.
 */
package unnamed;

public interface ViewModelStoreProvider {

    ViewModelStorage getViewModelStore();
}
