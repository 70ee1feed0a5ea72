package unnamed;

import android.content.Context;

/**
 * The module version policy of the Play services module loader (local and remote version
 * lookups and the choice between them), which stood in SchemaAdapter; moved here verbatim.
 */
public final class DynamiteVersionPolicy implements ModuleSource, ModuleLookup, ModuleLookupExt {
    @Override
    public final int getRemoteVersion(Context context, String str, boolean flag) {
        // Pure delegation. The flag is passed through unchanged.
        return ModuleLoader.getRemoteVersion(context, str, flag);
    }

    @Override
    public final ModuleSelection selectModule(Context context, String str, ModuleLookup moduleLookup) {
        ModuleSelection moduleSelection = new ModuleSelection();
        moduleSelection.localVersion = moduleLookup.getLocalVersion(context, str);
        // The remote lookup always passes true here, whatever flag the caller of getRemoteVersion
        // would use.
        int remoteVersion = moduleLookup.getRemoteVersion(context, str, true);
        moduleSelection.remoteVersion = remoteVersion;
        int localVersion = moduleSelection.localVersion;
        int selection = 0;
        // 0 when neither version exists, -1 when the local one is at least as new, 1 otherwise
        if (localVersion != 0 || remoteVersion != 0) {
            // Equal non-zero versions fall to -1, so the local copy wins ties. For example, local
            // 3 and remote 3 gives -1, while local 0 and remote 5 gives 1.
            if (localVersion < remoteVersion) {
                selection = 1;
            } else {
                selection = -1;
            }
        }
        moduleSelection.selection = selection;
        return moduleSelection;
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        return ModuleLoader.getLocalVersion(context, str);
    }
}
