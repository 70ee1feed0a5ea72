// Stand-in for the driving-detection SDK's UserCreationOptions: the credentials and user linker for createUser().
package com.dortelor.sdk.usercreation;

import com.dortelor.sdk.UserLinker;
import com.dortelor.sdk.UserLinkerAsync;

public final class UserCreationOptions {
    private final String authCode;
    private final String appId;
    private final String secret;
    private final UserLinker userLinker;
    private final UserLinkerAsync userLinkerAsync;

    private UserCreationOptions(Builder builder) {
        this.authCode = builder.authCode;
        this.appId = builder.appId;
        this.secret = builder.secret;
        this.userLinker = builder.userLinker;
        this.userLinkerAsync = builder.userLinkerAsync;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public UserLinker getUserLinker() {
        return userLinker;
    }

    public UserLinkerAsync getUserLinkerAsync() {
        return userLinkerAsync;
    }

    public static final class Builder {
        private final String authCode;
        private String appId;
        private String secret;
        private UserLinker userLinker;
        private UserLinkerAsync userLinkerAsync;

        public Builder(String authCode) {
            this.authCode = authCode;
        }

        public UserCreationOptions build() {
            return new UserCreationOptions(this);
        }
    }
}
