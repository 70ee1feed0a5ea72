/*
 * Plain mutable record of stream-parsing state with no behaviour. pendingItems starts at -1, start
 * and end at zero, and every other field at its Java default.
 */
package unnamed;

import java.util.ArrayList;

public final class StreamBuffer {
	public int type;
	public int version;
	public byte[] bytes;
	public int mode;
	public int time;
	public long length;
	public int offset;
	public int count;
	public String name;
	public long position;
	public boolean enabled;
	public char[] chars;
	public ArrayList items;
	public ParseCallback callback;
	public boolean valid;
	public int pendingItems = -1;
	public long start = 0L;
	public long end = 0L;
}
