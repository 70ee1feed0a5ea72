/*
 * Connection states that SocketHelper records and reports to CleverTapTracker on each change.
 */
package com.bellezo.app.helper.socket;

enum SocketHelper$SocketCTEvent {
    CONNECT,
    DISCONNECT,
    ERROR
}
