package unnamed;

/**
 * Told once the user's plan has been brought up to date.
 */
public interface MembershipCallback {
    void onSuccess();
}
