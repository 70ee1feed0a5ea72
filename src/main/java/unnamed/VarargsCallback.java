/*
 * Callback interface taking any number of Object arguments.
 */
package unnamed;

public interface VarargsCallback {
    void invoke(Object... objArr);
}
