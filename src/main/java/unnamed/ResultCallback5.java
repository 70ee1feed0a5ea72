package unnamed;

/**
 * Single-method callback that receives a LocationInfo.
 */
public interface ResultCallback5 {
    void onResult(LocationInfo locationInfo);
}
