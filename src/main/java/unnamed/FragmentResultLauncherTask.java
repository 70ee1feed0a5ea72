/*
 * Deferred registration of an activity-result contract for a fragment. The constructor only stores
 * the fragment, the registry provider, the contract, the callback and a shared AtomicReference.
 * When registerFragmentResult runs, it asks the provider for a registry, registers the contract
 * there under a key generated by the fragment, and stores the returned launcher in the shared
 * reference, where other code holding that reference can pick it up.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentResultLauncherTask extends PreAttachAction {
    public final Fragment fragment;
    public final RegistryProvider contractProvider;
    public final AtomicReference resultHolder;
    public final androidx.activity.result.contract.ActivityResultContract contract;
    public final ResultCallback callback;

    public FragmentResultLauncherTask(Fragment fragment, RegistryProvider contractProvider, AtomicReference resultHolder, androidx.activity.result.contract.ActivityResultContract contract, ResultCallback callback) {
        this.fragment = fragment;
        this.contractProvider = contractProvider;
        this.resultHolder = resultHolder;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void registerFragmentResult() {
        Fragment fragment = this.fragment;
        // The registry call receives the generated key, the fragment itself, the contract and the
        // callback together.
        ResultLauncher registrationState = ((androidx.activity.result.a) this.contractProvider.apply()).d(fragment.generateActivityResultKey(), fragment, this.contract, this.callback);
        AtomicReference atomicReference = this.resultHolder;
        // Reads of the shared reference made before this method runs do not see the launcher.
        atomicReference.set(registrationState);
    }
}
