/*
 * Static pair of Kotlin Lazy values, each built from a LazyFolderInitializer given a different
 * argument (20 and 21).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;

public abstract class LazyConstants {
    public static final Lazy firstLazy = LazyKt__LazyJVMKt.b(new LazyFolderInitializer(20));
    public static final Lazy secondLazy = LazyKt__LazyJVMKt.b(new LazyFolderInitializer(21));
}
