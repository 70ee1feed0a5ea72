package unnamed;

import java.io.IOException;

public interface ResponseCallback4 {
   void onResponse(HttpResponse httpResponse);

   /**
    * A failure arrives as an IOException together with the LogCallback involved.
    */
   void onFailure(LogCallback call, IOException exception);
}
