/*
 * A Kotlin no-argument function that, when invoked, passes the stored ListHolder to
 * kotlin.collections.d.a and returns the result. The 0 case and every other kind make the same
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CollectionSupplier implements Function0 {

	public CollectionSupplier(ListHolder ownerNode, int i) {
		this.kind = i;
		this.source = ownerNode;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				ListHolder ownerNode1 = this.source;
				return kotlin.collections.d.a(ownerNode1);
			default:
				ListHolder ownerNode = this.source;
				return kotlin.collections.d.a(ownerNode);
		}
	}

	public final int kind;
	public final ListHolder source;
}
