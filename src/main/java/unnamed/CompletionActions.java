package unnamed;

import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import io.reactivex.functions.Action;

/**
 * Ends the debug link import (DebugClickListener2): writes the rows, links added, back to the
 * CSV file they came from and tells the callbacks.
 */
public final class CompletionActions implements Action {
    public final File file;
    public final ArrayList rows;
    public final ImportCallbacks callbacks;
    public final int kind;

    public CompletionActions(File file, ArrayList rows, ImportCallbacks callbacks, int kind) {
        this.file = file;
        this.rows = rows;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final void run() throws Exception {
        CSVWriter writer = new CSVWriter(new FileWriter(file.getAbsolutePath()));
        writer.writeAll(rows);
        writer.close();
        callbacks.onImportDone(file);
    }
}
