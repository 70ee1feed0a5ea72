package unnamed;

import java.util.ArrayList;

/**
 * Receives the phone contacts that a ContactListLoader has read.
 */
public interface ContactSource {
    void onContactsLoaded(ArrayList contacts);
}
