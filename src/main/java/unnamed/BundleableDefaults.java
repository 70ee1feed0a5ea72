/*
 * The static block sets KEY_INDEX to "0", the base-36 string of 0, and reuses ExoPlayer's
 * Rating.CREATOR as CREATOR.
 */
package unnamed;

public abstract class BundleableDefaults implements Bundleable 
{
    public static final String KEY_INDEX;
    public static final com.google.android.exoplayer2.Bundleable.Creator CREATOR;
    
    static 
    {
        final int sdk_INT = com.google.android.exoplayer2.util.Util.SDK_INT;
        KEY_INDEX = Integer.toString(0, 36);
        CREATOR = com.google.android.exoplayer2.Rating.CREATOR;
    }
}
