// Stand-in for the driving-detection SDK's Token: an API access token and when it expires.
package com.dortelor.sdk;

public final class Token {
    private final String value;
    private final long expiresAt;

    public Token(String value, long expiresAt) {
        this.value = value;
        this.expiresAt = expiresAt;
    }

    public String getValue() {
        return value;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
