/*
 * Final class that combines com.google.common.util.concurrent.c with the Marker interface and adds
 * no members.
 */
package unnamed;

public final class ListenableTask extends com.google.common.util.concurrent.c implements Marker {
}
