/*
 * Renders each given view onto its own PDF page off the main thread, writes the document to
 * filePath or to a temporary file, then shares it. doInBackground calls renderPages and then
 * writeToFile, and returns null on any exception. onPostExecute hides the insights fragment's
 * progress and, when the files exist, opens a chooser with the PDF and the extra file held in
 * shareState.
 */
package unnamed

import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.FragInsightsMe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class PdfShareTask(
    private val views: ArrayList<View>,
    private val filePath: String?,
    private val shareState: DrmSessionHolder
) : AsyncTask<Void, Void, File?>() {

    private fun writeToFile(document: PdfDocument): File {
        // A null or empty filePath yields a temp file named from the current time in milliseconds,
        // with the suffix pdf.
        val file: File = if (filePath.isNullOrEmpty()) {
            // use a temporary directory
            File.createTempFile(Date().time.toString(), "pdf")
        } else {
            File(filePath)
        }
        val directory = file.parentFile
        if (!directory.exists()) {
            // A failed mkdirs throws IllegalStateException, which doInBackground catches and turns
            // into a null result.
            check(directory.mkdirs()) { "Couldn't create directory: $directory" }
        }
        // fileCreated ends up true when a file is ready to be written: either an existing file
        // that couldn't be deleted, or a new one made below.
        var fileCreated = file.exists()
        if (fileCreated) {
            // if the file already exists, try to remove it
            fileCreated = !file.delete()
        }
        var fos: FileOutputStream? = null
        try {
            if (!fileCreated) {
                fileCreated = file.createNewFile()
            }
            if (fileCreated) {
                fos = FileOutputStream(file)
                document.writeTo(fos)
                fos.close()
                // The document is closed once it has been written; on failure, doInBackground
                // closes it instead.
                document.close()
            }
            return file
        } catch (e: IOException) {
            e.printStackTrace()
            if (fos != null) {
                fos.close()
            }
            throw e
        }
    }

    private fun renderPages(document: PdfDocument) {
        for (i in views.indices) {
            val page = views[i]

            // Every page is 800 by 700 dp converted to pixels, whatever the view's size on screen.
            val pageWidth: Int = AppUtils.dpToPx(800F, App.instance).toInt()
            val pageHeight: Int = AppUtils.dpToPx(700F, App.instance).toInt()

            // Page numbers start at 1, so the view at index 0 becomes page 1.
            val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i + 1).create()
            val content = document.startPage(pageInfo)
            val canvas = content.canvas
            val scale = 1f
            canvas.scale(scale, scale)
            val w = canvas.width
            val h = canvas.height
            // Measuring exactly at the canvas size and laying out from the origin makes the view
            // fill the page before it draws.
            page.measure(
                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
            )
            page.layout(
                0,
                0,
                w,
                h
            )
            page.draw(canvas)
            document.finishPage(content)
        }
    }

    protected override fun doInBackground(vararg unused: Void?): File? {
        val document = PdfDocument()
        try {
            renderPages(document)
            return writeToFile(document)
        } catch (e: Exception) {
            e.printStackTrace()
            // runCatching swallows any error from closing a document that writeToFile may already
            // have closed.
            runCatching { document.close() }
            return null
        }
    }

    override fun onPostExecute(pdf: File?) {
        super.onPostExecute(pdf)

        with(shareState) {
            if (pdf == null) {
                ((source as ByteValueBuilderA).target as FragInsightsMe).hideProgress()
            } else {
                (holder as FragmentActivity).also {
                    val fragment = (source as ByteValueBuilderA).target as FragInsightsMe
                    fragment.hideProgress()
                    val uri = arrayListOf<Uri>()
                    // Example: if pdf exists but closed is false and the value file exists, only
                    // the value file's URI is shared; if neither file exists, no chooser opens.
                    if (pdf.exists() || (value as File).exists())
                        try {
                            if (pdf.exists() && closed)
                                // FileProvider needs an authority of the package name plus
                                // .provider that matches a provider the app declares; a file
                                // outside its configured paths throws, and the catch below prints
                                // it.
                                uri.add(
                                    FileProvider.getUriForFile(
                                        App.instance, App.instance.packageName + ".provider", pdf
                                    )
                                )
                            if ((value as File).exists())
                                uri.add(
                                    FileProvider.getUriForFile(
                                        App.instance, App.instance.packageName + ".provider", value as File
                                    )
                                )
                            if (uri.isNotEmpty())
                                fragment.activityResultLauncher.launch(Intent.createChooser(Intent().apply {
                                    action = Intent.ACTION_SEND_MULTIPLE
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    type = "application/*"
                                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, uri)
                                }, "Share"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                }
            }
        }
    }
}
