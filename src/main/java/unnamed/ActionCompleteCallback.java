package unnamed;

import java.util.ArrayList;

/**
 * What a list screen is told once its action or load is done: open the drive screen or the issue
 * report, show the error, or show the loaded items (ByteValueBuilderA).
 */
public interface ActionCompleteCallback {
    void openDriveScreenFromLog();

    void openReportIssue();

    void showError();

    void setItems(ArrayList<?> arrayList);
}
