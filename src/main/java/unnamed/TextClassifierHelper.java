/*
 * Returns the TextClassifier from the view context's TextClassificationManager, or
 * TextClassifier.NO_OP when the service lookup returns null. Callers therefore get a usable
 * classifier even where the service is unavailable.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Helper class for {@link TextView}-related operations. */
public abstract class TextClassifierHelper {

  @NonNull
  public static TextClassifier getTextClassifier(@NonNull TextView view) {
    Context context = view.getContext();
    TextClassificationManager service = context.getSystemService(TextClassificationManager.class);
    if (service != null) {
      TextClassifier classifier = service.getTextClassifier();
      return classifier;
    } else {
      return TextClassifier.NO_OP;
    }
  }
}
