package unnamed;

import com.google.android.gms.common.api.Scope;

/**
 * Holds the default ScopeOptions, built once when the class loads.
 */
public abstract class GoogleSignInScopes {
    public static final ScopeOptions DEFAULT_OPTIONS;

    static {
        ScopeOptions options = new ScopeOptions(0);
        DEFAULT_OPTIONS = options;
        new Scope("profile");
        new Scope("email");
    }
}
