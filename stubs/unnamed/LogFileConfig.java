// Stand-in for the driving-detection SDK's log-file settings: told when a new daily log file is made, and which file names are its logs.
package unnamed;

import com.dortelor.sdk.logging.LogFilePurpose;

public interface LogFileConfig {
    void onLogFileCreated();

    static boolean isLogFileName(String name) {
        for (LogFilePurpose purpose : LogFilePurpose.values()) {
            if (name.startsWith(purpose.getFileName() + "-")) {
                return true;
            }
        }
        return false;
    }
}
