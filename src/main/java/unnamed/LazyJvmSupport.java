/*
 * Both constructors pass 0 to the superclass and ignore any int argument.
 */
package unnamed;

import kotlin.LazyKt__LazyJVMKt;

public class LazyJvmSupport extends LazyKt__LazyJVMKt {
	public LazyJvmSupport() {
		super(0);
	}

	public LazyJvmSupport(int i) {
		super(0);
	}
}
