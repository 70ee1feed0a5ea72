/*
 * Validates UserCreationOptions and packs the app id, secret and an asynchronous user linker into
 * an immutable holder. create returns null when the id or secret is missing or when no linker is
 * given. A supplied async linker is used as is. Otherwise the synchronous one is wrapped, except
 * that the NO_OP linker maps to the async NO_OP constant.
 */
package unnamed;

import com.dortelor.sdk.UserLinker;
import com.dortelor.sdk.UserLinkerAsync;
import com.dortelor.sdk.usercreation.UserCreationOptions;

public final class UserCreationParams {

  public static UserCreationParams create(UserCreationOptions options) {
    String appId = options.getAppId();
    String secret = options.getSecret();
    UserLinker userLinker = options.getUserLinker();
    UserLinkerAsync userLinkerAsync = options.getUserLinkerAsync();

    if (appId == null || secret == null || (userLinker == null && userLinkerAsync == null)) {
      return null;
    }

    if (userLinkerAsync != null) {
      return new UserCreationParams(appId, secret, userLinkerAsync);
    }

    if (userLinker == UserLinker.NO_OP) {
      userLinkerAsync = UserLinkerAsync.NO_OP;
    } else {
      userLinkerAsync = new UserLinkerAdapter(userLinker, 1);
    }

    return new UserCreationParams(appId, secret, userLinkerAsync);
  }

  private final String appId;
  private final String secret;
  private final UserLinkerAsync userLinkerAsync;

  private UserCreationParams(String str, String str2, UserLinkerAsync userLinkerAsync) {
    this.appId = str;
    this.secret = str2;
    this.userLinkerAsync = userLinkerAsync;
  }

  public final String getAppId() {
    return this.appId;
  }

  public final String getSecret() {
    return this.secret;
  }

  public final UserLinkerAsync getUserLinkerAsync() {
    return this.userLinkerAsync;
  }
}
