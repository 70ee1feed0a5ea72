/*
 * Filename filter that accepts a name only if it contains the part that
 * CacheNameProvider.getFileNamePart gives for the held provider.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class FileNameContainsFilter implements FilenameFilter {
  final CacheNameProvider events;

  public FileNameContainsFilter(CacheNameProvider eventsDb) {
    events = eventsDb;
  }

  @Override // java.io.FilenameFilter
  public final boolean accept(File file, String str) {
    // The match is a plain substring test, so the part may appear anywhere in the name.
    return str.contains(CacheNameProvider.getFileNamePart(events));
  }
}
