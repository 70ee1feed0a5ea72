// Stand-in for the driving-detection SDK's task manager: the tasks it keeps running; A starts or stops one (a keep-awake session is active while it runs).
package com.dortelor.sdk.task;

import java.util.HashSet;
import java.util.Set;

import unnamed.TripSession2;

public class TaskManager {
    private final Set<Object> running = new HashSet<>();

    public synchronized void A(Object task, boolean start) {
        if (start) {
            running.add(task);
        } else {
            running.remove(task);
        }
        if (task instanceof TripSession2) {
            ((TripSession2) task).setActive(start);
        }
    }
}
