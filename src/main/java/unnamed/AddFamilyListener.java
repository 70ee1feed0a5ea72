package unnamed;

/**
 * Actions of the add-family screen: open the add dialog, ask for the contacts permission, and a
 * change of the entered name.
 */
public interface AddFamilyListener {
    void openAddFamily();

    void requestContactsPermission();

    void onNameChanged(String name);
}
