// Stand-in for the driving-detection SDK's user-linking callback: told whether a link request succeeded.
package unnamed;

public interface LinkingCallback {
    void onLinkingSucceeded(LinkResult result);

    void onLinkingFailed(int code, String message);
}
