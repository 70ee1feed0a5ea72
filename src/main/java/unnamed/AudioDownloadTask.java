/*
 * Downloads the audio file whose URL is held in the message's message field into the app's files
 * directory on an AsyncTask background thread, and stores the local path on the message. On the
 * main thread, onPostExecute either reports failure to the handler or fills in the buddy name and
 * hands the message, serialized with Gson, to TripController.speakOtoTellMessage. doInBackground
 * signals success by returning an empty string and failure by returning null, and onPostExecute
 * checks that result together with the file's existence and size.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.AsyncTask;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class AudioDownloadTask extends AsyncTask {
    public final OtoMessageHandler listener;
    public final OtoMessageResponse message;

    public AudioDownloadTask(OtoMessageHandler listener, OtoMessageResponse message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        OtoMessageResponse otoMessageResponse = this.message;
        try {
            URL url = new URL(otoMessageResponse.message);
            // Connecting first makes an unreachable URL throw here, before any local file is
            // created.
            url.openConnection().connect();
            // The file name is the text after the last slash, so "a/b/note.mp3" gives "note.mp3";
            // a URL with no slash skips the download and returns null.
            int lastIndexOf = otoMessageResponse.message.lastIndexOf("/");
            if (lastIndexOf != -1) {
                String substring = otoMessageResponse.message.substring(lastIndexOf + 1);
                File file = new ContextWrapper(App.instance).getFilesDir();
                // FileOutputStream truncates any existing file with the same name, so a repeated
                // download replaces it.
                File file2 = new File(file.getPath() + File.separator + substring);
                InputStream bufferedInputStream = new BufferedInputStream(url.openStream());
                OutputStream fileOutputStream = new FileOutputStream(file2.getPath());
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                bufferedInputStream.close();
                // The path is recorded only after the whole body has been written.
                otoMessageResponse.audioLocalPath = file2.getPath();
                // Any non-null result means success; the empty string serves only as a marker.
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when the URL has no slash or any exception was thrown, and
        // onPostExecute treats it as failure.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        OtoMessageHandler otoMessageHandler = this.listener;
        super.onPostExecute(str);
        OtoMessageResponse otoMessageResponse = this.message;
        File file = new File(otoMessageResponse.audioLocalPath);
        // Failure also covers a "" result whose file is missing or zero bytes long.
        if (str == null || !file.exists() || file.length() <= 0) {
            // getClass() throws if the handler is null, even though the failure call below is
            // static.
            otoMessageHandler.getClass();
            OtoMessageHandler.onDownloadFailed();
            return;
        }
        String buddyNameOrUnknown = AppUtils.getBuddyNameOrUnknown(otoMessageResponse.userId);
        // A lookup result of "Unknown" in any letter case, or an empty one, falls back to the name
        // carried in the message.
        if (buddyNameOrUnknown.equalsIgnoreCase("Unknown") || buddyNameOrUnknown.isEmpty()) {
            buddyNameOrUnknown = otoMessageResponse.name;
        }
        otoMessageResponse.buddyName = buddyNameOrUnknown;
        // The JSON includes audioLocalPath and buddyName set above, so both must be in place
        // before this call.
        TripController.getInstance().speakOtoTellMessage(App.instance, App.gson.toJson(otoMessageResponse), otoMessageHandler);
    }
}
