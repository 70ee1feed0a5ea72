// Stand-in for the Helpshift SDK X request type com.helpshift.network.c (helpshift-sdkx is not served here).
package com.helpshift.network;

/** A help desk request ready to be sent by the network client b. */
public class c {
}
