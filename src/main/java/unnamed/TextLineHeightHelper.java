/*
 * Forwards a line height, in a unit the caller chooses, to TextView.setLineHeight(int, float),
 * which exists from Android API 34.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextLineHeightHelper {

  public static void setLineHeight(
      @NonNull TextView textView, int unit, float lineHeight) {
    textView.setLineHeight(unit, lineHeight);
  }
}
