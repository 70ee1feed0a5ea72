// Stand-in for the driving-detection SDK's UserLinker: links the SDK user to the app's own user, synchronously.
package com.dortelor.sdk;

public interface UserLinker {
    UserLinker NO_OP = installationId -> true;

    boolean link(String installationId);
}
