/*
 * Holds an int type that is used in two ways. createExtractorConstructor resolves an extractor
 * class by reflection. Type 24 yields FlacExtractor's constructor taking one int, but only when
 * FlacLibrary.isAvailable() returns true, and null otherwise. Any other type yields
 * MidiExtractor's no-argument constructor. Missing classes or methods surface as the declared
 * reflective exceptions. invoke, the ListenerSet event hook, casts its argument to
 * AnalyticsListener and switches on type without calling the listener in any branch.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.util.ListenerSet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ExtractorProvider implements ListenerSet.Event {
    public final int type;

    public ExtractorProvider(final int type) {
        this.type = type;
    }

    /**
     * Example: with type 24, a classpath without the FLAC classes throws ClassNotFoundException
     * from the first Class.forName, while a present but unavailable library reaches the break and
     * returns null.
     */
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (type) {
            case 24:
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE});
                }
                break;
            default:
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }

        return null;
    }

    @Override
    public void invoke(Object o) {
        final AnalyticsListener sessionManager = (AnalyticsListener) o;
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17:
                break;
            case 18:
                break;
            case 19:
                break;
            case 20:
                break;
            case 21:
                break;
            case 22:
                break;
            default:
                break;
        }
    }
}
