package unnamed

/**
 * The driving SDK's event upload answer (kind 4 of DispatchRunnable4, which no app code builds):
 * hands the HTTP response to the upload callback on the uploader's thread.
 */
class EventUploadResultTask(
   @JvmField val kind: Int,
   @JvmField val target: Any?,
   @JvmField val argument: Any?
) : Runnable {

   override fun run() {
      when (kind) {
         4 -> EventBatchUploadCallback.onUploadResult(target as EventBatchUploadCallback, argument as HttpResponse)
      }
   }
}
