/*
 * Checked SDK error for event deserialization failures, carrying a message and, optionally, the
 * underlying cause.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.DontObfuscate;
import com.dortelor.sdk.SdkException;

@DontObfuscate
public class EventDeserializationException extends SdkException {

    public EventDeserializationException(String message) {
        super(message);
    }

    public EventDeserializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
