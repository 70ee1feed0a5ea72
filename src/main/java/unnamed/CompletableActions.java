package unnamed;

import java.util.ArrayList;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The two ends of the debug link import (DebugClickListener2): with an importer it is the work,
 * giving the rows their links; with the callbacks it takes the import's error.
 */
public final class CompletableActions implements Action, Consumer<Throwable> {
    public final Object target;
    public final ArrayList rows;
    public final int kind;

    public CompletableActions(UserImporter importer, ArrayList rows) {
        this.target = importer;
        this.rows = rows;
        this.kind = 0;
    }

    public CompletableActions(ImportCallbacks callbacks, int kind) {
        this.target = callbacks;
        this.rows = null;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((UserImporter) target).importUsers(rows);
    }

    @Override
    public final void accept(Throwable e) {
        ((ImportCallbacks) target).onImportFailed(e);
    }
}
