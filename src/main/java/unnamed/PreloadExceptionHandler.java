/*
 * Coroutine exception handler for a file preloader; uncaught coroutine exceptions reach
 * handleException, which acts only when the preloader has a logger.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreloadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final com.clevertap.android.sdk.inapp.images.preload.FilePreloaderCoroutine preloader;

   public PreloadExceptionHandler(com.clevertap.android.sdk.inapp.images.preload.FilePreloaderCoroutine preloader) {
      // The key lets a coroutine context find this element as its exception handler.
      super(CoroutineExceptionHandler.Key);
      this.preloader = preloader;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      // Logging happens only when the preloader has a logger; otherwise the exception is
      // dropped silently.
      if (this.preloader.getLogger() != null) {
         exception.getStackTrace();
         AppSupportUtils.logDebugFlag();
      }

   }
}
