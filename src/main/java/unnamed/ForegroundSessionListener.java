/*
 * Receives location authorization change results on the given Task2 and hands each event time to
 * the foreground session manager's static update handler.
 */
package unnamed;

final class ForegroundSessionListener extends GeofenceCallbackBase<LocationAuthorizationChangeEvent>
{
    final ForegroundSessionManager manager;

    public ForegroundSessionListener(ForegroundSessionManager manager, Task2 looper)
    {
        super(looper, "AppForegroundSessionManager");
        this.manager = manager;
    }

    @Override
    public final void onResult(GeofenceResult<LocationAuthorizationChangeEvent>
            result)
    {
        ForegroundSessionManager.handleUpdate(manager, result.getEventTime());
    }
}
