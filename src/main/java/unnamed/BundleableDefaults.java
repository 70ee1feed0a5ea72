package unnamed;

public abstract class BundleableDefaults implements Bundleable 
{
    public static final String KEY_INDEX;
    public static final DispatchingCallback CREATOR;
    
    static 
    {
        final int sdk_INT = com.google.android.exoplayer2.util.Util.SDK_INT;
        // Evaluates to "0", zero written in base 36.
        KEY_INDEX = Integer.toString(0, 36);
        CREATOR = new DispatchingCallback(21);
    }
}
