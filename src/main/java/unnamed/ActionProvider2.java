/*
 * Interface for enqueueing a filtered playlist with options, and for dispatching; both return a
 * PendingResult.
 */
package unnamed;

public interface ActionProvider2 {
    PendingResult enqueue(FilteredPlaylist playlist, RequestOptions options);

    PendingResult dispatch();
}
