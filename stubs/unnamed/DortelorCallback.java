// Stand-in for the driving-detection SDK's internal completion callback: told the result or error of an SDK call.
package unnamed;

public interface DortelorCallback {
    void onResult(Object result, Exception error);
}
