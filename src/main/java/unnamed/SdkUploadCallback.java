package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface SdkUploadCallback {
   void onResponse(Response httpResponse);

   /**
    * A failure arrives as an IOException together with the Call involved.
    */
   void onFailure(Call call, IOException exception);
}
