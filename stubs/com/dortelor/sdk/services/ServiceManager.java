// Stand-in for the driving-detection SDK's service manager: keeps the code of each timer message handed to it (the SDK's foreground services are not rebuilt).
package com.dortelor.sdk.services;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class ServiceManager {
    private final List<Integer> handled = new ArrayList<>();

    public static void a(ServiceManager manager, Message msg) {
        synchronized (manager) {
            manager.handled.add(msg.what);
        }
    }
}
