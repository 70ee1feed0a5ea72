/*
 * Callback that receives string messages through onMessage and a completion signal through
 * onComplete.
 */
package unnamed;

public interface StringResultListener {
  void onComplete();

  void onMessage(String message);
}
