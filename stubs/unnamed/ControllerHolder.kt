// Stand-in for the library controller that ControllerUriLoadTask loads a Uri into (lost; ContextMessageRunnable type 27): its pending flag and its load.
package unnamed

import android.net.Uri

interface ControllerHolder {
    var pending: Boolean

    fun loadUri(uri: Uri?)
}
