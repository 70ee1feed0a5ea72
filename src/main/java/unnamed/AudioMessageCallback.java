package unnamed;

/**
 * Receives the text typed in the message sheet.
 */
public interface AudioMessageCallback {
    void onTextMessage(String message);
}
