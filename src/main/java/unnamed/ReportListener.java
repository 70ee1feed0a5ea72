package unnamed;

/**
 * Told whether an issue or log report reached the server.
 */
public interface ReportListener {
    void onReportResult(boolean success);
}
