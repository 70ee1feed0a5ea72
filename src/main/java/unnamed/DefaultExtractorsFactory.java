/*
 * Builds container extractors by numeric type: addExtractors appends the extractor or extractors
 * for one type code to the caller's list. Code 13 and any value outside 0 to 16 add nothing, and
 * code 8 adds two. Codes 4 and 15 go through the two static loaders, which are created once when
 * the class loads.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;

public final class DefaultExtractorsFactory {
    public static final int[] emptyIntArray = {};

    /**
     * typeFactory serves code 4 and fallbackFactory serves code 15.
     */
    public static final ExoExtensionExtractorLoader typeFactory = new ExoExtensionExtractorLoader(new ExtractorProvider(24));
    public static final ExoExtensionExtractorLoader fallbackFactory = new ExoExtensionExtractorLoader(new ExtractorProvider(25));
    public ImmutableList extractors;

    public final void addExtractors(int type, ArrayList accumulator) {

        switch(type) {
            case 0:
                accumulator.add(new ExtractorType0());
                break;
            case 1:
                accumulator.add(new ExtractorType1());
                break;
            case 2:
                accumulator.add(new ExtractorType2());
                break;
            case 3:
                accumulator.add(new ExtractorType3());
                break;
            case 5:
                accumulator.add(new ExtractorType5());
                break;
            case 6:
                accumulator.add(new ExtractorType6(0));
                break;
            case 7:
                accumulator.add(new ExtractorType7());
                break;
            case 9:
                accumulator.add(new ExtractorType10());
                break;
            case 10:
                accumulator.add(new ExtractorType11());
                break;
            case 11:
                // The empty list is created on first use and then reused, so type-11 extractors
                // from this factory share one list instance unless the field is reassigned.
                if (this.extractors == null) {
                    this.extractors = ImmutableList.of();
                }

                accumulator.add(new ExtractorType12(1, new TimestampHolder(0L), new SeekMapHolder(0, this.extractors, 4)));
                break;
            case 12:
                ExtractorType13 extractor = new ExtractorType13();
                extractor.state = 0;
                extractor.firstPosition = -1L;
                extractor.lastIndex = -1;
                extractor.lastPosition = -1L;

                accumulator.add(extractor);
                break;
            case 14:
                accumulator.add(new ExtractorType14());
                break;
            case 15:
                // Code 15 contributes only when the loader returns an extractor; on null the list
                // is left unchanged.
                Extractor providedExtractor = fallbackFactory.createExtractor();
                if (providedExtractor != null) {
                    accumulator.add(providedExtractor);
                }
                break;
            case 16:
                accumulator.add(new ExtractorType16());
                break;
            case 4:
                Object[] args = new Object[]{0};

                // Code 4 asks the loader first with the single argument 0 and uses ExtractorType4
                // when it returns null, so exactly one extractor is appended.
                Extractor primaryExtractor = typeFactory.createExtractor(args);
                if (primaryExtractor != null) {
                    accumulator.add(primaryExtractor);
                } else {
                    accumulator.add(new ExtractorType4());
                }
                break;
            case 8:
                // Code 8 appends two extractors, this one first.
                accumulator.add(new ExtractorType8(0, null, null, Collections.EMPTY_LIST, null));
                accumulator.add(new ExtractorType9());
                break;

        }
    }
}
