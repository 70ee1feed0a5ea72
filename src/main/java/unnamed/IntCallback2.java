package unnamed;

/**
 * Callback that receives a single int result.
 */
public interface IntCallback2 {
    void onIntResult(int result);
}
