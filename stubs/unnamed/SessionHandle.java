// Stand-in for the driving-detection SDK's session handle, which SessionStore.open gives; no carried code reads its members.
package unnamed;

public class SessionHandle {
}
