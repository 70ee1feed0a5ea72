/*
 * Manages crash-report files through a FileStore. It lists report files in upload order, lists
 * session ids, and persists per-session event files as JSON, trimming each session to the limit
 * set in the settings. Static helpers read and write whole files as UTF-8 and delete lists of
 * files. persistEvent numbers its files from one AtomicInteger per instance, so names stay unique
 * even when several threads call it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SessionFileManager
{
    /**
     * Starts at 0 for each new instance, and getAndIncrement hands out 0, 1, 2 and so on as event
     * sequence numbers.
     */
    public final AtomicInteger eventCounter;
    public final FileStore fileStore;
    public final com.google.firebase.crashlytics.internal.settings.SettingsController settings;
    public final ReportLogger logger;
    
    public SessionFileManager( final FileStore fileStore,  final com.google.firebase.crashlytics.internal.settings.SettingsController settings, final ReportLogger logger) {
        this.eventCounter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.settings = settings;
        this.logger = logger;
    }
    
    /**
     * Each element must be a File. The result of delete is ignored, so a file that cannot be
     * removed is left in place without notice.
     */
    public static void deleteFiles( final List list) {
        final Iterator<File> iterator = ((List<File>)list).iterator();
        while (iterator.hasNext()) {
            iterator.next().delete();
        }
    }
  
    /**
     * Reads in 8 KB chunks until read returns -1 at end of file, then decodes the whole buffer at
     * once. This way a multi-byte UTF-8 character split across two chunks still decodes correctly.
     */
    public static String readFile( final File file) throws IOException {
        final byte[] array = new byte[8192];
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (final FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                final int read = fileInputStream.read(array);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(array, 0, read);
            }
            return new String(byteArrayOutputStream.toByteArray(), SessionFileManager.UTF_8);
        }
    }
    
    public static void writeFile(final File file, final String content) throws IOException {
        // FileOutputStream without append truncates the file, so afterwards it holds only content.
        // try-with-resources closes and flushes the writer even when write throws.
        try (final OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), SessionFileManager.UTF_8)) {
            writer.write(content);
        }
    }
    
    public final ArrayList listAllFiles() {
        final ArrayList<File> list = new ArrayList<File>();
        final FileStore fileStore = this.fileStore;
        // Regular and priority reports are merged and sorted together by LARGEST_FIRST. Native
        // reports are sorted separately and appended, so every native report comes after all the
        // others.
        list.addAll(FileStore.toList(((File)fileStore.reportsDir).listFiles()));
        list.addAll(FileStore.toList(((File)fileStore.priorityReportsDir).listFiles()));
        final LocationSortComparator location_SORT_COMPARATOR = SessionFileManager.LARGEST_FIRST;
        Collections.sort(list, location_SORT_COMPARATOR);
        final List nativeFiles = FileStore.toList(((File)fileStore.nativeReportsDir).listFiles());
        Collections.sort(nativeFiles, location_SORT_COMPARATOR);
        list.addAll(nativeFiles);
        return list;
    }
    
    public final NavigableSet getSessionIds() {
        final FileStore fileStore = this.fileStore;
        // Session ids are the names found under sessionsDir, returned in descending string order.
        // For example, "a", "c", "b" come back as c, b, a.
        return new TreeSet(FileStore.toList(((File)fileStore.sessionsDir).list())).descendingSet();
    }
    
    public final void persistEvent( final ReportEvent reportEvent, final String s, final boolean b) {
        final FileStore fileStore = this.fileStore;
        final com.google.firebase.crashlytics.internal.settings.Settings.SessionData sessionSettings = this.settings.getSettingsSync().sessionData;
        SessionFileManager.TRANSFORM.getClass();
        final String transform = EventJsonTransform.encoder.encode(reportEvent);
        final Object[] array = new Object[1];
        array[0] = this.eventCounter.getAndIncrement();
        // The counter is zero-padded to ten digits: value 7 gives event0000000007, or
        // event0000000007_ when b is true.
        final String form = String.format(Locale.US, "%010d", array);
        final StringBuilder sb = new StringBuilder();
        sb.append("event");
        sb.append(form);
        String s2 = "";
        if (b) {
            s2 = "_";
        }
        sb.append(s2);
        // A failed write is only logged, and the trimming below still runs.
        try {
            writeFile(fileStore.getSessionFile(s, sb.toString()), transform);
        }
        catch (IOException ex2) {
            Logger.getLogger(SessionFileManager.class.getName()).log(Level.WARNING, "Could not persist event for session " + s, ex2);
        }
        final CrashlyticsFileFilter prefixFileFilter2 = new CrashlyticsFileFilter(3);
        fileStore.getClass();
        // mkdirs makes sure the directory exists before it is listed, since listFiles on a missing
        // directory returns null.
        final File sessionDir = new File((File)fileStore.sessionsDir, s);
        sessionDir.mkdirs();
        final List eventFiles = FileStore.toList(sessionDir.listFiles(prefixFileFilter2));
        Collections.sort(eventFiles, new LocationSortComparator(16));
        // Delete event files beyond the configured limit
        final int size = eventFiles.size();
        final Iterator<File> iterator = eventFiles.iterator();
        // Files are deleted from the front of the comparator-16 order until the count reaches
        // maxCustomExceptionEvents. With 10 files and a limit of 8, the first two are deleted and
        // the method returns on the third.
        int n = size;
        while (iterator.hasNext()) {
            final File file = iterator.next();
            if (n <= sessionSettings.maxCustomExceptionEvents) {
                return;
            }
            FileStore.deleteFile(file);
            --n;
        }
    }
    
    public static final Charset UTF_8;
    
    public static final int MAX_COMPLETE_SESSIONS_COUNT = 15;
    
    public static final EventJsonTransform TRANSFORM;
    
    public static final LocationSortComparator LARGEST_FIRST;
    
    public static final CrashlyticsFileFilter SESSION_FILE_FILTER;
    
    static {
        // UTF_8 is the one charset used by both readFile and writeFile, so text written by one
        // reads back unchanged through the other.
        UTF_8 = Charset.forName("UTF-8");
        TRANSFORM = new EventJsonTransform();
        LARGEST_FIRST = new LocationSortComparator(15);
        SESSION_FILE_FILTER = new CrashlyticsFileFilter(2);
    }
}
