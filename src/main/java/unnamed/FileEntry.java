/*
 * Immutable holder pairing a Uri with a length and an index value.
 */
package unnamed;

import android.net.Uri;

public final class FileEntry {
	public final Uri uri;
	public final long length;
	public final int index;

	public FileEntry(int index, long length, Uri uri) {
		this.uri = uri;
		this.length = length;
		this.index = index;
	}

}
