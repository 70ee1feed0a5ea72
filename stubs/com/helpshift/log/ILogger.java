// Stand-in for the Helpshift SDK X ILogger (helpshift-sdkx is not served here): only its level enum is used.
package com.helpshift.log;

public interface ILogger {

    /** The levels a help desk log line can carry. */
    enum LEVEL {
        DEBUG,
        WARN,
        ERROR
    }
}
