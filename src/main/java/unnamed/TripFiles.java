/*
 * Appends one trip to an export file as a CSV row of eleven fields. The file is opened in append
 * mode so earlier rows stay.
 */
package unnamed;

import com.bellezo.app.framework.MyTripsCSVResponse;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The trips export file: one CSV row per trip, appended in trip order.
 */
public final class TripFiles {

    private TripFiles() {
    }

    public static void appendRow(File file, MyTripsCSVResponse row) {
        try {
            FileWriter fw = new FileWriter(file, true);
            CsvWriter writer = new CsvWriter(fw);
            try {
                // The column order is fixed by this array. The builder is scratch space with an
                // initial capacity of 256 characters.
                writer.writeRow(new String[]{row.date, row.vehicle, row.startTime, row.endTime, row.duration, row.miles,
                        row.startLocationName, row.startLocationAddress, row.endLocationName, row.endLocationAddress, row.role},
                        new StringBuilder(256));
            } finally {
                // The writer is closed even when writeRow throws.
                writer.close();
            }
        } catch (IOException e) {
            // Write errors are only printed, so the caller is not told that a row is missing.
            e.printStackTrace();
        }
    }
}
