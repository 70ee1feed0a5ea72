package unnamed;

/**
 * Told once a trip issue report has been sent; success is false when sending failed.
 */
public interface ReportTaskBase {

    void onResult(boolean success);
}
