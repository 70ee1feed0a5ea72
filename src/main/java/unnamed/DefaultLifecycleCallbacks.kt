/*
 * Gives empty default bodies to all six lifecycle callbacks, so implementers override only the
 * ones they need.
 */
package unnamed

interface DefaultLifecycleCallbacks : LifecycleCallbacks {
    override fun onCreate(owner: LifecycleHost) {}
    override fun onStart(owner: LifecycleHost) {}
    override fun onResume(owner: LifecycleHost) {}
    override fun onPause(owner: LifecycleHost) {}
    override fun onStop(owner: LifecycleHost) {}
    override fun onDestroy(owner: LifecycleHost) {}
}
