/*
 * Coordinates two child requests, a thumbnail and a full request, under a lock object supplied by
 * the caller, and reports up to an optional parent coordinator. begin starts the thumbnail first,
 * unless the full request has already succeeded, and then starts the full request. When the full
 * request succeeds, an unfinished thumbnail is cleared and the success is passed up. isRunning,
 * isComplete and isCleared depend only on the full request's state, and only the full request may
 * notify status changes or clears. Both child fields must be set before begin, clear, pause or the
 * resource checks run, because those methods call them without null checks.
 */
package unnamed;

import com.bumptech.glide.request.RequestCoordinator;

import com.bumptech.glide.request.RequestCoordinator.RequestState;

public final class RequestPairCoordinator implements RequestCoordinator, PlayableAction {

    public final Object parent;
    /**
     * Both child fields are assigned after construction, and they are volatile so that writes made
     * outside the lock are visible.
     */
    public volatile PlayableAction thumbRequest;
    public volatile com.bumptech.glide.request.Request fullRequest;
    /**
     * Every state read and write synchronizes on this monitor. Because the caller supplies it,
     * other objects that lock the same object are serialized with this coordinator.
     */
    public final Object lock;
    /**
     * This flag is true only while begin runs. If a child's begin calls clear on the same thread
     * (the monitor is reentrant), clear resets the flag, and the full request is then not started.
     */
    public boolean inBegin;
    public RequestCoordinator.RequestState fullState = RequestCoordinator.RequestState.CLEARED;
    public RequestCoordinator.RequestState thumbState = RequestCoordinator.RequestState.CLEARED;

    public RequestPairCoordinator(Object obj, RequestCoordinator parent) {
        this.lock = obj;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.lock) {
            z = this.thumbRequest.isAnyResourceSet() || this.fullRequest.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final boolean canSetImage(PlayableAction request) {
        boolean z;
        synchronized (this.lock) {
            Object o = this.parent;
            // The full request may always set its image if the parent agrees. The thumbnail may do
            // so only until the full request succeeds; for example, with fullState SUCCESS a
            // thumbnail request gets false.
            z = (o == null || ((RequestCoordinator) o).canSetImage(this)) &&
                    (request.equals(this.fullRequest) || this.fullState != RequestCoordinator.RequestState.SUCCESS);
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(PlayableAction request) {
        boolean z;
        synchronized (this.lock) {
            Object o = this.parent;
            // Calling isAnyResourceSet here takes the same lock again, which is allowed because
            // the thread already holds it.
            z = (o == null || ((RequestCoordinator) o).canNotifyStatusChanged(this)) && request.equals(fullRequest) && !isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            RequestCoordinator.RequestState requestState = RequestCoordinator.RequestState.CLEARED;
            this.fullState = requestState;
            this.inBegin = false;
            this.thumbState = requestState;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public final boolean canNotifyCleared(PlayableAction request) {
        boolean z;
        synchronized (this.lock) {
            Object o = this.parent;
            z = (o == null || ((RequestCoordinator) o).canNotifyCleared(this)) &&
                    request.equals(this.fullRequest) &&
                    this.fullState != RequestCoordinator.RequestState.PAUSED;
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(PlayableAction request) {
        if (!(request instanceof RequestPairCoordinator)) {
            return false;
        }
        RequestPairCoordinator other = (RequestPairCoordinator) request;
        // Two coordinators are equivalent when each child pair is equivalent or both children are
        // null.
        if ((this.fullRequest != null ? this.fullRequest.isEquivalentTo(other.fullRequest) : other.fullRequest == null) &&
                (this.thumbRequest != null ? this.thumbRequest.isEquivalentTo(other.thumbRequest) : other.thumbRequest == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestSuccess(PlayableAction request) {
        synchronized (this.lock) {
            // Any request that is not the thumbnail is treated as the full request.
            if (!request.equals(this.thumbRequest)) {
                this.fullState = RequestCoordinator.RequestState.SUCCESS;
                Object o = this.parent;
                if (o != null) {
                    ((RequestCoordinator) o).onRequestSuccess(this);
                }
                // After the full request succeeds, a thumbnail that has not finished is cleared,
                // so its late result cannot replace the full image.
                if (!this.thumbState.isComplete()) {
                    this.thumbRequest.clear();
                }
                return;
            }
            this.thumbState = RequestCoordinator.RequestState.SUCCESS;
        }
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            // Only the full request's state counts; a running thumbnail does not stop this from
            // returning true.
            z = this.fullState == RequestCoordinator.RequestState.CLEARED;
        }
        return z;
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            Object o = this.parent;
            root = o != null ? ((RequestCoordinator) o).getRoot() : this;
        }
        return root;
    }

    @Override
    public final void onRequestFailed(PlayableAction request) {
        synchronized (this.lock) {
            // A failure from any request other than the full one is recorded as a thumbnail
            // failure and is not passed to the parent.
            if (request.equals(this.fullRequest)) {
                this.fullState = RequestCoordinator.RequestState.FAILED;
                Object o = this.parent;
                if (o != null) {
                    ((RequestCoordinator) o).onRequestFailed(this);
                    return;
                }
                return;
            }
            this.thumbState = RequestCoordinator.RequestState.FAILED;
        }
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            this.inBegin = true;
            try {
                // The thumbnail is skipped if the full request has already succeeded, or if the
                // thumbnail is already running.
                if (!(this.fullState == RequestCoordinator.RequestState.SUCCESS) &&
                        !(this.thumbState == RequestCoordinator.RequestState.RUNNING)) {
                    this.thumbState = RequestCoordinator.RequestState.RUNNING;
                    this.thumbRequest.begin();
                }
                if (this.inBegin &&
                        !(this.fullState == RequestCoordinator.RequestState.RUNNING)) {
                    this.fullState = RequestCoordinator.RequestState.RUNNING;
                    this.fullRequest.begin();
                }
            } finally {
                // The finally block resets the flag even if a child's begin throws.
                this.inBegin = false;
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullState == RequestCoordinator.RequestState.RUNNING;
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullState == RequestCoordinator.RequestState.SUCCESS;
        }
        return z;
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Each child is paused only if its state is not already complete, so finished results
            // keep their state.
            if (!this.thumbState.isComplete()) {
                this.thumbState = RequestCoordinator.RequestState.PAUSED;
                this.thumbRequest.pause();
            }
            if (!this.fullState.isComplete()) {
                this.fullState = RequestCoordinator.RequestState.PAUSED;
                this.fullRequest.pause();
            }
        }
    }
}
