// Stand-in for the driving-detection SDK's task manager: the tasks it keeps running; A (or a, for a scheduled task) starts or stops one (a keep-awake session is active while it runs).
package com.dortelor.sdk.task;

import java.util.HashSet;
import java.util.Set;

import unnamed.ScheduledTask;
import unnamed.KeepAwakeSession;

public class TaskManager {
    private final Set<Object> running = new HashSet<>();

    public static void a(TaskManager manager, ScheduledTask task, boolean start) {
        manager.A(task, start);
    }

    public synchronized void A(Object task, boolean start) {
        if (start) {
            running.add(task);
        } else {
            running.remove(task);
        }
        if (task instanceof KeepAwakeSession) {
            ((KeepAwakeSession) task).setActive(start);
        }
    }
}
