/*
 * Runs one engine.io client step chosen by taskType, casting owner and argument to whatever that
 * step needs. Types 0 and 1 pause a polling transport once any poll in flight and any pending
 * write have finished. Types 2 to 5 relay XHR request events, and type 4 decodes a polling
 * response into packets. Types 12 and 13 send message packets on a socket, 14 registers upgrade
 * listeners, and 20 writes packets to an open transport. Types 24 to 27 relay websocket open,
 * text, binary and error events. Unlisted types do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.material.behavior.SwipeDismissBehavior;

import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

import okio.ByteString;

import velretor.com.blellibrary.ble.model.TTSModel;
import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * engine.io client internals (polling pause, XHR events, socket send/upgrade, transport write, websocket events; the library's own copy runs inside io.socket:engine.io-client); moved out of SpeechSession, kinds 0-5, 12-14, 20, 24-27.
 */
public final class EngineIoTask implements Runnable {
    /**
     * Their meaning depends on taskType: for types 2 to 5, owner is an XhrRequestListener and
     * argument is the event's argument array.
     */
    public final Object owner;
    public final Object argument;
    public final int taskType;

    /**
     * Takes argument before owner, the reverse of the other constructor's order.
     */
    public EngineIoTask(Object argument, Object owner, boolean condition, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public EngineIoTask(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                // Last step of a pause: owner here is the type 1 task, and that task's own owner
                // is run once the transport is PAUSED.
                PollingTransport.LOGGER.fine("paused");
                ((PollingTransport) argument).readyState = Transport.ReadyState.PAUSED;
                ((io.socket.engineio.client.a) ((EngineIoTask) owner).owner).run();
                return;
            }
            case 1: {
                PollingTransport transport = (PollingTransport) argument;
                // PAUSED is set as soon as the pause is requested, so the pollComplete handling in
                // type 4 will not start another poll.
                transport.readyState = Transport.ReadyState.PAUSED;
                // Passing this as owner lets case 0 reach this task's owner.
                EngineIoTask onPaused = new EngineIoTask(0, this, transport);
                boolean polling = transport.polling;
                // With no poll in flight and the transport writable, the pause completes at once.
                // Otherwise each pending operation registers a PauseListener on its completion
                // event. With both pending, total reaches 2, and both listeners share it along
                // with onPaused.
                if (!polling && transport.writable) {
                    onPaused.run();
                } else {
                    // counts the pending operations to wait for before pausing
                    int[] total = {0};
                    if (polling) {
                        PollingTransport.LOGGER.fine("we are currently polling - waiting to pause");
                        total[0]++;
                        // The listener is registered with once, so it fires at most one time for
                        // this event.
                        transport.once("pollComplete", new PauseListener(0, total, onPaused));
                    }
                    if (!transport.writable) {
                        PollingTransport.LOGGER.fine("we are currently writing - waiting to pause");
                        total[0]++;
                        transport.once("drain", new PauseListener(1, total, onPaused));
                    }
                }
                return;
            }
            case 2:
                ((XhrRequestListener) owner).transport.emit("responseHeaders", ((Object[]) argument)[0]);
                return;
            case 3: {
                Object[] args = (Object[]) argument;
                // The first argument becomes the cause only if it is an Exception; anything else,
                // or no argument, leaves the cause null.
                Exception error = null;
                if (args.length > 0) {
                    Object first = args[0];
                    if (first instanceof Exception) {
                        error = (Exception) first;
                    }
                }
                EventEmitter transport = ((XhrRequestListener) owner).transport;
                transport.emit("error", new EngineIOException("xhr post error", error));
                return;
            }
            case 4: {
                Object[] args = (Object[]) argument;
                Object data = args.length > 0 ? args[0] : null;
                XhrPollingTransport transport = ((XhrRequestListener) owner).transport;
                String payload = (String) data;
                Logger logger = PollingTransport.LOGGER;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("polling got data " + payload);
                }
                DecodeCallback callback = new DecodeCallback(transport, 18);
                EnginePacket errorPacket = io.socket.engineio.parser.a.c;
                // A null or empty payload delivers only the packet held in parser.a.c, and polling
                // is still cleared below.
                if (payload != null && payload.length() != 0) {
                    // packets are separated by the record separator character
                    for (String encoded : payload.split(String.valueOf('\u001e'))) {
                        EnginePacket packet;
                        decoded:
                        {
                            if (encoded == null) {
                                packet = errorPacket;
                            } else {
                                if (encoded.charAt(0) == 'b') {
                                    // binary packet: base64 payload after the 'b' prefix
                                    byte[] input = encoded.substring(1).getBytes();
                                    int length = input.length;
                                    // capacity is three bytes per four chars, rounded down: 8
                                    // chars give 6 and 6 chars give 4. Unused room is trimmed at
                                    // the end.
                                    int capacity = length * 3 / 4;
                                    byte[] output = new byte[capacity];
                                    // Table entries at or above 0 are 6-bit digits and -1 entries
                                    // are skipped. A -2 entry ends a group early after two or
                                    // three digits but throws after fewer. Any other negative
                                    // entry throws "bad base-64".
                                    int[] table = Base64Tables.decodeTable;
                                    int position = 0;
                                    int state = 0;
                                    int value = 0;
                                    int outLength = 0;
                                    // Leaving this loop by a plain break, without reaching the
                                    // decoded label, ends at the bad base-64 throw.
                                    while (true) {
                                        consumed:
                                        {
                                            if (position < length) {
                                                if (state == 0) {
                                                    // decode four characters at a time while possible
                                                    while (true) {
                                                        // Fast path: while four chars remain and all map to
                                                        // digits, their 24 bits become three bytes. For
                                                        // example, digits 1, 2, 3 and 4 give 270532, written
                                                        // as bytes 4, 32 and -60. Any negative entry makes
                                                        // value negative and drops to the char-by-char path.
                                                        int next = position + 4;
                                                        if (next <= length) {
                                                            value = table[input[position] & 0xff] << 18
                                                                    | table[input[position + 1] & 0xff] << 12
                                                                    | table[input[position + 2] & 0xff] << 6
                                                                    | table[input[position + 3] & 0xff];
                                                            if (value >= 0) {
                                                                output[outLength + 2] = (byte) value;
                                                                output[outLength + 1] = (byte) (value >> 8);
                                                                output[outLength] = (byte) (value >> 16);
                                                                outLength += 3;
                                                                position = next;
                                                                continue;
                                                            }
                                                        }
                                                        // At the end of input this jumps to the final flush.
                                                        if (position >= length) {
                                                            break consumed;
                                                        }
                                                        break;
                                                    }
                                                }
                                                // Char-by-char path: state counts the digits
                                                // gathered in the current group, 0 to 3, while
                                                // states 4 and 5 follow a -2 entry.
                                                int next = position + 1;
                                                int digit = table[input[position] & 0xff];
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        if (state != 2) {
                                                            if (state != 3) {
                                                                if (state != 4) {
                                                                    if (state == 5 && digit != -1) {
                                                                        break;
                                                                    }
                                                                } else if (digit == -2) {
                                                                    state++;
                                                                } else if (digit != -1) {
                                                                    break;
                                                                }
                                                            } else if (digit >= 0) {
                                                                // The fourth digit completes 24 bits, writes three
                                                                // bytes and starts a new group.
                                                                value = digit | value << 6;
                                                                output[outLength + 2] = (byte) value;
                                                                output[outLength + 1] = (byte) (value >> 8);
                                                                output[outLength] = (byte) (value >> 16);
                                                                outLength += 3;
                                                                state = 0;
                                                            } else if (digit == -2) {
                                                                // A -2 after three digits keeps the top 16 of their
                                                                // 18 bits as two bytes. After that, only skipped
                                                                // entries may follow.
                                                                output[outLength + 1] = (byte) (value >> 2);
                                                                output[outLength] = (byte) (value >> 10);
                                                                outLength += 2;
                                                                state = 5;
                                                            } else if (digit != -1) {
                                                                break;
                                                            }
                                                        } else if (digit >= 0) {
                                                            // The third digit brings value to 18 bits.
                                                            state++;
                                                            value = digit | value << 6;
                                                        } else if (digit == -2) {
                                                            // A -2 after two digits keeps the top 8 of their 12
                                                            // bits, and a second -2 is then required. For
                                                            // example, digits 1 and 2 give 66, which becomes
                                                            // byte 4.
                                                            output[outLength] = (byte) (value >> 4);
                                                            outLength++;
                                                            state = 4;
                                                        } else if (digit != -1) {
                                                            break;
                                                        }
                                                    } else if (digit < 0) {
                                                        if (digit != -1) {
                                                            break;
                                                        }
                                                    } else {
                                                        // The second digit joins the first, giving 12 bits.
                                                        digit |= value << 6;
                                                        state++;
                                                        value = digit;
                                                    }
                                                } else if (digit < 0) {
                                                    if (digit != -1) {
                                                        break;
                                                    }
                                                } else {
                                                    state++;
                                                    value = digit;
                                                }
                                                position = next;
                                                continue;
                                            }
                                        }
                                        // At the end of input, states 1 and 4 throw. States 2 and
                                        // 3 flush one or two bytes as an unterminated group.
                                        // States 0 and 5 are already complete.
                                        if (state != 1) {
                                            int end;
                                            if (state != 2) {
                                                if (state != 3) {
                                                    if (state == 4) {
                                                        break;
                                                    }
                                                    end = outLength;
                                                } else {
                                                    int second = outLength + 1;
                                                    output[outLength] = (byte) (value >> 10);
                                                    outLength += 2;
                                                    output[second] = (byte) (value >> 2);
                                                    end = outLength;
                                                }
                                            } else {
                                                end = outLength + 1;
                                                output[outLength] = (byte) (value >> 4);
                                            }
                                            // For 8 chars ending in two -2 entries, capacity is 6
                                            // but only 4 bytes are written, so a 4-byte copy
                                            // replaces the array.
                                            if (end != capacity) {
                                                byte[] trimmed = new byte[end];
                                                System.arraycopy(output, 0, trimmed, 0, end);
                                                output = trimmed;
                                            }
                                            packet = new EnginePacket("message", output);
                                            break decoded;
                                        }
                                        break;
                                    }
                                    throw new IllegalArgumentException("bad base-64");
                                }
                                // Any chunk not starting with 'b' is passed whole to parser.a.a.
                                packet = io.socket.engineio.parser.a.a(encoded);
                            }
                        }
                        // A packet that matches the parser.a.c packet by type and data is
                        // delivered once and ends decoding. onPacket returning false also ends
                        // decoding.
                        if (errorPacket.type.equals(packet.type) && ((String) errorPacket.data).equals(packet.data)) {
                            callback.onPacket(errorPacket);
                            break;
                        }
                        if (!callback.onPacket(packet)) {
                            break;
                        }
                    }
                } else {
                    callback.onPacket(errorPacket);
                }
                // Unless the transport is CLOSED, polling is cleared and pollComplete is emitted;
                // type 1 waits on that event before pausing. Only an OPEN transport polls again,
                // so a PAUSED one stays idle.
                if (transport.readyState != Transport.ReadyState.CLOSED) {
                    transport.polling = false;
                    transport.emit("pollComplete");
                    if (transport.readyState == Transport.ReadyState.OPEN) {
                        transport.poll();
                    } else if (logger.isLoggable(Level.FINE)) {
                        logger.fine("ignoring poll - transport state '" + transport.readyState + "'");
                    }
                }
                return;
            }
            case 5: {
                Object[] args = (Object[]) argument;
                Exception error = null;
                if (args.length > 0) {
                    Object first = args[0];
                    if (first instanceof Exception) {
                        error = (Exception) first;
                    }
                }
                EventEmitter transport = ((XhrRequestListener) owner).transport;
                transport.emit("error", new EngineIOException("xhr poll error", error));
                return;
            }
            case 12: {
                // Types 12 and 13 wrap a string or a byte array as a message packet and hand it to
                // the socket's O method.
                io.socket.engineio.client.c socket = (EngineSocket) owner;
                socket.O(new EnginePacket("message", (String) argument));
                return;
            }
            case 13: {
                io.socket.engineio.client.c socket = (EngineSocket) owner;
                socket.O(new EnginePacket("message", (byte[]) argument));
                return;
            }
            case 14: {
                // Only listeners[0] is registered, once each for upgrade and upgradeError.
                EmitterListener[] listeners = (EmitterListener[]) owner;
                EmitterListener listener = listeners[0];
                EventEmitter socket = (io.socket.engineio.client.c) argument;
                socket.once("upgrade", listener);
                socket.once("upgradeError", listeners[0]);
                return;
            }
            case 20:
                // A transport in any state other than OPEN throws before write is called.
                if (((EngineTransport) owner).readyState != Transport.ReadyState.OPEN) {
                    throw new RuntimeException("Transport not open");
                }
                ((EngineTransport) owner).write((EnginePacket[]) argument);
                return;
            case 24: {
                CloseTask b1 = ((CloseTask) owner);
                // responseHeaders is emitted while the transport is still in its earlier state.
                // Only after that is it marked OPEN and writable and open emitted.
                Object[] objArr = {(Map) argument};
                WebSocketTransport transport = b1.transport;
                transport.emit("responseHeaders", objArr);
                transport.readyState = Transport.ReadyState.OPEN;
                transport.writable = true;
                transport.emit("open");
                return;
            }

            case 25: {
                CloseTask b2 = ((CloseTask) owner);
                EventEmitter transport = b2.transport;
                // Text frames go through parser.a.a, while binary frames in type 26 become message
                // packets directly.
                transport.emit("packet", io.socket.engineio.parser.a.a((String) argument));
                return;
            }

            case 26: {
                CloseTask b3 = ((CloseTask) owner);
                byte[] s = ((ByteString) argument).s();
                EventEmitter transport = b3.transport;
                Object[] objArr2 = {new EnginePacket("message", s)};
                transport.emit("packet", objArr2);
                return;
            }

            case 27: {
                CloseTask b4 = ((CloseTask) owner);
                EventEmitter transport = b4.transport;
                Object[] objArr3 = new Object[1];
                Exception e2 = (Exception) argument;
                // The exception becomes the cause of an EngineIOException, which is sent as an
                // error event.
                objArr3[0] = new EngineIOException("websocket error", e2);
                transport.emit("error", objArr3);
                return;
            }

        }
    }
}
