/*
 * Callback that receives an integer result code and serializable result data.
 */
package unnamed;

import java.io.Serializable;

public interface ResultListener2 {

    public void onResultReceived(int resultCode, Serializable resultData);

}
