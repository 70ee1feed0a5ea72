package unnamed;

import androidx.activity.ComponentActivity;

/** Callback that receives a {@link ComponentActivity}. */
public interface ActivityAttachListener {

  /**
   * Receives the activity this listener is attached to.
   */
  void attach(ComponentActivity activity);
}
