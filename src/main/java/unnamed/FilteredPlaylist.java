/*
 * An immutable playlist holding a list of variants, four rendition lists and a deduplicated list
 * of every URI they reference. The constructor collects URIs in order, variants first and then
 * each rendition list, skipping repeats, and stores every list as an unmodifiable view.
 * copyWithKeys builds a new playlist that keeps only the items selected by StreamKeys: group 0
 * selects variants, 1 the second renditions and 2 the third, while the first and fourth renditions
 * come out empty. EMPTY is a shared instance with empty lists and a null format.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FilteredPlaylist extends PlaylistBase {
    public static final FilteredPlaylist EMPTY;
    public final List<Uri> allUris;
    public final List variants, firstRenditions, secondRenditions, thirdRenditions, fourthRenditions;
    public final Format format;
    public final List optionalList;
    public final Map urlMap;
    public final List extraList;

    static {
        List emptyList = Collections.emptyList();
        EMPTY = new FilteredPlaylist(
                "", emptyList, emptyList, emptyList, emptyList, emptyList,
                emptyList, null, emptyList, false, Collections.emptyMap(),
                emptyList);
    }

    public FilteredPlaylist(String baseUri, List tags, List list2,
                            List list3, List list4,
                            List list5, List list6,
                            Format format, List list7, boolean hasIndependentSegments,
                            Map map, List list8) {
        super(baseUri, tags, hasIndependentSegments);
        // URIs keep first-seen order. For example, variants with URIs a, b, a and first renditions
        // with b, c give allUris [a, b, c].
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < list2.size(); i2++) {
            Uri uri = ((Variant) list2.get(i2)).uri;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        addUniqueUris(list3, arrayList);
        addUniqueUris(list4, arrayList);
        addUniqueUris(list5, arrayList);
        addUniqueUris(list6, arrayList);
        this.allUris = Collections.unmodifiableList(arrayList);
        // These are views over the caller's lists, not copies, so later changes made through the
        // caller's references show through.
        this.variants = Collections.unmodifiableList(list2);
        this.firstRenditions = Collections.unmodifiableList(list3);
        this.secondRenditions = Collections.unmodifiableList(list4);
        this.thirdRenditions = Collections.unmodifiableList(list5);
        this.fourthRenditions = Collections.unmodifiableList(list6);
        this.format = format;
        // optionalList alone may be null; the map and the other lists must be non-null, because
        // wrapping or iterating them would throw.
        this.optionalList = list7 != null ? Collections.unmodifiableList(list7) : null;
        this.urlMap = Collections.unmodifiableMap(map);
        this.extraList = Collections.unmodifiableList(list8);
    }

    public static void addUniqueUris(List<UriBinding> uriBindings, ArrayList<Uri> uris) {
        for (int i2 = 0; i2 < uriBindings.size(); i2++) {
            Uri uri = uriBindings.get(i2).uri;
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
    }

    @Override
    public Object copyWithKeys(List list) {
        // Group index 0 filters variants, 1 the second renditions and 2 the third; keys with other
        // group indices select nothing here.
        ArrayList filterByKeys = filterByKeys(this.variants, 0, list);
        List emptyList = Collections.emptyList();
        ArrayList filterByKeys2 = filterByKeys(this.secondRenditions, 1, list);
        ArrayList filterByKeys3 = filterByKeys(this.thirdRenditions, 2, list);
        Map urlMap = this.urlMap;
        List list2 = this.extraList;
        return new FilteredPlaylist(this.baseUri, this.tags, filterByKeys, emptyList,
                filterByKeys2, filterByKeys3, emptyList, this.format, this.optionalList,
                this.hasIndependentSegments, urlMap, list2);
    }

    // Keeps the items whose index in the list matches a key of the given group.
    public static ArrayList filterByKeys(List list, int i, List list2) {
        // The result keeps source order, and an item is added at most once, because the key scan
        // stops at the first match. For example, keys (0,2), (0,0), (1,0) with group 0 over [v0,
        // v1, v2] give [v0, v2].
        ArrayList arrayList = new ArrayList(list2.size());
        for (int i2 = 0; i2 < list.size(); i2++) {
            Object obj = list.get(i2);
            int i3 = 0;
            while (true) {
                if (i3 < list2.size()) {
                    StreamKey streamKey = (StreamKey) list2.get(i3);
                    if (streamKey.groupIndex != i || streamKey.streamIndex != i2) {
                        i3++;
                    } else {
                        arrayList.add(obj);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return arrayList;
    }
}
