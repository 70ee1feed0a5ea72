/*
 * Mutable settings for opening a WebSocket: URL, security flag, timeouts, OkHttp factories,
 * headers, debug flag, user agent and tag. Both timeouts stay -1 until set.
 */
package unnamed;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.WebSocket;

public class WebSocketConfig {

  public String url;
  public boolean secure;

  public int readTimeout = -1, connectTimeout = -1;

  public Call.Factory callFactory;
  public WebSocket.Factory webSocketFactory;

  public HashMap headers;

  public boolean debug;
  public String userAgent;
  public String tag;
}
