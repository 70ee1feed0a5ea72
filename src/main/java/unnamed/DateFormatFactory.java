/*
 * Returns a SimpleDateFormat for a pattern, cloned from a per-thread instance kept in a shared
 * pattern-keyed map and set to the default time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

public abstract class DateFormatFactory {

	public final static HashMap<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

	public static SimpleDateFormat getFormat(String format) {
		ThreadLocal<SimpleDateFormat> localFormat;
		synchronized (formatCache) {
			localFormat = formatCache.get(format);
		}
		if (localFormat == null) {
			synchronized (formatCache) {
				// Checked again under the lock because another thread may have added the entry
				// since the first lookup.
				localFormat = formatCache.get(format);
				if (localFormat == null) {
					localFormat = ThreadLocal.withInitial(new DateFormatInitializer(format));
					formatCache.put(format, localFormat);
				}
			}
		}
		var result = (SimpleDateFormat) localFormat.get().clone();
		result.setTimeZone(TimeZone.getDefault());
		return result;
	}

}
