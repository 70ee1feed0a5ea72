/*
 * For kind 4, writes the queue held in the payload to its SharedPreferences as one string under
 * the payload's key. Every element is followed by the separator, so "a" and "b" with "," are
 * stored as "a,b,".
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.Iterator;

/** Firebase Messaging's topic operation queue write-back to its preferences (kind 4 of MultiTaskRunnable); no constructor call in the app. */
public final class TopicQueueSyncTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public TopicQueueSyncTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 4:
                ActCheckInBinding actCheckInBinding = (ActCheckInBinding) this.payload;
                // The queue's monitor is held while it is read and while the string is committed.
                synchronized (actCheckInBinding.queue) {
                    SharedPreferences.Editor edit = ((SharedPreferences) actCheckInBinding.prefs).edit();
                    String str = (String) actCheckInBinding.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) actCheckInBinding.queue).iterator();
                    while (it.hasNext()) {
                        // An empty queue stores an empty string.
                        sb.append((String) it.next());
                        sb.append((String) actCheckInBinding.separator);
                    }
                    // commit writes synchronously before the lock is released.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
        }
    }
}
