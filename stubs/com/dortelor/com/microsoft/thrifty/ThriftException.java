// Stand-in for the vendor SDK's shaded Thrifty ThriftException: a protocol failure with its kind.
package com.dortelor.com.microsoft.thrifty;

public class ThriftException extends RuntimeException {
    public final Kind kind;

    public ThriftException(Kind kind, String message) {
        super(message);
        this.kind = kind;
    }

    public enum Kind {
        UNKNOWN,
        UNKNOWN_METHOD,
        INVALID_MESSAGE_TYPE,
        WRONG_METHOD_NAME,
        BAD_SEQUENCE_ID,
        MISSING_RESULT,
        INTERNAL_ERROR,
        PROTOCOL_ERROR,
        INVALID_TRANSFORM,
        INVALID_PROTOCOL,
        UNSUPPORTED_CLIENT_TYPE
    }
}
