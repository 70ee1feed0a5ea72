/*
 * Callback interface that receives a single CallbackResult through onResult.
 */
package unnamed;

public interface ResultCallback4 {
	public void onResult(CallbackResult result);
}
