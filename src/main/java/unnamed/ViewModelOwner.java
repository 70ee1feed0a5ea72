/*
 * Contract supplying default creation extras and a default factory for view models.
 */
package unnamed;

public interface ViewModelOwner {
    ViewModelExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
