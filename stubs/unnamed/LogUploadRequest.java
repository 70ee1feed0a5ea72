// Stand-in for the driving-detection SDK's request for a signed log upload URL: keeps the URL or the error it ended with.
package unnamed;

public class LogUploadRequest {
    private String url;
    private Exception error;

    public synchronized void onResult(String url, Exception error) {
        this.url = url;
        this.error = error;
    }
}
