// Stand-in for the support library's SimpleArrayMap (com.android.support is not served here; material-dialogs 0.9 uses it): the AndroidX map.
package android.support.v4.util;

public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
    public SimpleArrayMap() {
        super();
    }
}
