// Stand-in for the driving-detection SDK's UserCreationResult: the user the SDK created.
package com.dortelor.sdk.usercreation;

import java.util.Map;

public final class UserCreationResult {
    private final Map<String, String> userInfo;

    public UserCreationResult(Map<String, String> userInfo) {
        this.userInfo = userInfo;
    }

    public Map<String, String> getUserInfo() {
        return userInfo;
    }
}
