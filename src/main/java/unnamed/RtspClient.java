/*
 * Drives an RTSP session. Each request is built with a numeric code and sent through
 * messageSender, which reads and sets `state` on the RtspClient it holds as owner. Setup entries
 * queued in pendingRequests go out one per processNextRequest call, and once the queue is empty
 * that call issues a play request with a Range. close() sends request 12 only for an active state
 * before closing the loader. Errors reach playbackListener once isPlaying is set, and otherwise go
 * to eventListener as load errors.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.common.collect.ImmutableMap;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Locale;

import javax.net.SocketFactory;

public final class RtspClient implements Closeable, AutoCloseable {

    public final RtspMessageSender messageSender;
    public final SessionEventListener eventListener;
    public final SessionEventListener playbackListener;
    public final String userAgent;
    public boolean isPlayRequested;
    public boolean isPlaying;
    public final SocketFactory socketFactory;
    /**
     * SessionHolder entries, taken from the front by processNextRequest.
     */
    public final ArrayDeque pendingRequests;
    public final SparseArray pendingResponses;
    public KeepAliveTimer keepAliveTimer;
    public Uri uri;
    public long seekPositionUs;
    public RtspLoader loader;
    public PeriodicRequestRunner connection;
    public String sessionId;
    public boolean isRecording;


    /**
     * Current session state; -1 until a request has changed it.
     */
    public int state;

    public Response3 tracker;

    /**
     * Creates an instance.
     */
    public RtspClient(SessionEventListener eventListener, SessionEventListener playbackListener, String userAgent, Uri uri, SocketFactory socketFactory) {
        this.eventListener = eventListener;
        this.playbackListener = playbackListener;
        this.userAgent = userAgent;
        this.socketFactory = socketFactory;
        pendingRequests = new ArrayDeque<>();
        pendingResponses = new SparseArray<>();
        messageSender = new RtspMessageSender(this);
        this.uri = RtspUriUtil.normalize(uri);
        loader = new RtspLoader(new ProductsCallback(this));
        keepAliveTimer = RtspUriUtil.createKeepAliveTimer(uri);
        // Marks the seek position as unset; processNextRequest compares positions against this
        // same value.
        seekPositionUs = -9223372036854775807L;
        state = -1;
    }

    public static void handlePlaybackException(
            RtspClient client, RtspMediaSource.RtspPlaybackException error) {
        // Once playback has started, errors go to the playback listener; before that they are
        // reported as load errors.
        if (client.isPlaying) {
            client.playbackListener.onPlaybackError(error);
        } else {
            String message;
            String message2 = error.getMessage();
            // A null exception message is reported as an empty string.
            if (message2 == null) {
                message = "";
            } else {
                message = message2;
            }
            client.eventListener.setLoadError(message, (Throwable) error);
        }
    }

    @Override
    public void close() throws IOException {
        Uri uri;
        String str;
        if (connection != null) {
            connection.close();
            // Clearing the connection makes a second close skip the teardown request.
            connection = null;
            uri = this.uri;
            str = sessionId;
            RtspClient owner = (RtspClient) messageSender.owner;
            int currentState = owner.state;
            // Request 12 is sent only for a state other than -1 or 0, and state is set to 0 first.
            if (currentState != -1 && currentState != 0) {
                owner.state = 0;
                messageSender.sendRequest(messageSender.buildRequest(12, str, ImmutableMap.of(), uri));
            }
        }
        // The loader is closed whether or not a connection existed.
        loader.close();
    }

    public void processNextRequest() {
        // pollFirst returns null on an empty queue, which is the signal to move on to playing.
        SessionHolder sessionHolder = (SessionHolder) pendingRequests.pollFirst();
        if (sessionHolder != null) {
            Uri requestUrl = sessionHolder.worker.track.uri;
            ViewFinder.checkNotNull(sessionHolder.token);
            String str = sessionHolder.token;
            String str2 = sessionId;
            ((RtspClient) messageSender.owner).state = 0;
            messageSender.sendRequest(messageSender.buildRequest(10, str2, ImmutableMap.of("Transport", str), requestUrl));
            return;
        }
        RtspPlayer rtspPlayer = (RtspPlayer) playbackListener.target;
        long j = rtspPlayer.pendingSeekPositionUs;
        long j2 = 0L;
        // Prefers the player's pending seek position, then its requested one, and falls back to 0;
        // a set value is converted with DeviceSdkInfo.usToMs.
        if (j != -9223372036854775807L) {
            j2 = DeviceSdkInfo.usToMs(j);
        } else {
            long requested = rtspPlayer.requestedSeekPositionUs;
            if (requested != -9223372036854775807L) {
                j2 = DeviceSdkInfo.usToMs(requested);
            }
        }
        rtspPlayer.rtspClient.sendPlayRange(j2);
    }

    /**
     * Returns a connected socket for the given {@link Uri}.
     */
    public Socket createSocket(Uri uri) throws IOException {
        ViewFinder.checkArgument(uri.getHost() != null);
        // getPort is -1 when the Uri has no port, so the standard RTSP port 554 is used instead.
        int port = uri.getPort() > 0 ? uri.getPort() : 554;
        String host = uri.getHost();
        return socketFactory.createSocket(host, port);
    }

    /**
     * Sends request 5 once while in state 2, then stores the given position.
     */
    public void seekTo(long positionMs) {
        // isRecording limits request 5 to one send while in state 2.
        if (state == 2 && !isRecording) {
            Uri uri = this.uri;
            String str = sessionId;
            RtspClient owner = (RtspClient) messageSender.owner;
            ViewFinder.checkState(owner.state == 2);
            messageSender.sendRequest(messageSender.buildRequest(5, str, ImmutableMap.of(), uri));
            owner.isRecording = true;
        }
        // Stored even when no request was sent.
        seekPositionUs = positionMs;
    }

    /**
     * Sends a request whose range starts at the given offset.
     */
    public void sendPlayRange(long offsetMs) {
        Uri uri = this.uri;
        String str = sessionId;
        int currentState = ((RtspClient) messageSender.owner).state;
        // checkState throws unless the owner's state is 1 or 2.
        ViewFinder.checkState(currentState == 1 || currentState == 2);
        RtspSessionRange defaultRange = RtspSessionRange.DEFAULT;
        // Milliseconds become seconds for the npt range; 12345 gives "npt=12.345-". Locale.US
        // keeps the decimal point a dot.
        Object[] args = {offsetMs / 1000.0d};
        int sdkInt = DeviceSdkInfo.SDK_INT;
        messageSender.sendRequest(messageSender.buildRequest(6, str, ImmutableMap.of("Range", String.format(Locale.US, "npt=%.3f-", args)), uri));
    }
}
