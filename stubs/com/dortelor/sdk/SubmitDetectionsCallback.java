// Stand-in for the driving-detection SDK's SubmitDetectionsCallback: told whether pending detections were handed over.
package com.dortelor.sdk;

public interface SubmitDetectionsCallback {
    void onSubmitDetections(boolean submitted);
}
