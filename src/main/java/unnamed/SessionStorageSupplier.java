/*
 * A Kotlin no-argument function over a PLYSessionStorage. Kind 0 returns
 * PLYSessionStorage.b(storage), and any other kind returns PLYSessionStorage.a(storage).
 */
package unnamed;

import io.fenteno.storage.PLYSessionStorage;

import kotlin.jvm.functions.Function0;

public final class SessionStorageSupplier implements Function0 {

	/**
	 * kind is not validated, so any value other than 0 selects the a branch.
	 */
	public SessionStorageSupplier(PLYSessionStorage sessionStorage, int i) {
		this.kind = i;
		this.storage = sessionStorage;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				PLYSessionStorage sessionStorage2 = this.storage;
				return PLYSessionStorage.b(sessionStorage2);
			default:
				PLYSessionStorage sessionStorage = this.storage;
				return PLYSessionStorage.a(sessionStorage);
		}
	}

	public final int kind;
	public final PLYSessionStorage storage;
}
