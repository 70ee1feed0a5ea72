/*
 * Exposes start and end coordinates for children and for the container, plus indexed child lookup
 * that may return null.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LayoutHelper {

  int getChildStart(@NonNull View child);

  int getChildEnd(@NonNull View child);

  int getContainerStart();

  int getContainerEnd();

  @Nullable
  View getChildAt(int index);
}
