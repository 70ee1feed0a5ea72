// Stand-in for the driving-detection SDK's ServiceType: how an SDK service is started.
package com.dortelor.sdk.services;

public enum ServiceType {
    FOREGROUND, BACKGROUND
}
