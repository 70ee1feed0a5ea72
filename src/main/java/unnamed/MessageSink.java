/*
 * Contract for a readiness check, for sending WorkSpec items and for showing a text string.
 */
package unnamed;

public interface MessageSink {
    boolean isReady();

    void sendMessages(androidx.work.impl.model.WorkSpec... workSpecArr);

    void showText(String str);
}
