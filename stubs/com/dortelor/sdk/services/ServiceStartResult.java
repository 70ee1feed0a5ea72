// Stand-in for the driving-detection SDK's ServiceStartResult: whether a service start worked.
package com.dortelor.sdk.services;

public enum ServiceStartResult {
    SUCCESS, FAILURE
}
