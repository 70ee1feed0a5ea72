package unnamed

import okhttp3.RequestBody

// Retrofit's RequestBody pass-through converter (library internal), moved out of AppUtilities.
public class RetrofitRequestBodyConverter : xu0 {
  /**
   * This is only a cast: null passes through, and any non-RequestBody value throws
   * ClassCastException.
   */
  public override fun l(value: Any?): Any? {
    return value as RequestBody?
  }
}
