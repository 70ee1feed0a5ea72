// Stand-in for the Helpshift SDK X network interface com.helpshift.network.a (helpshift-sdkx is not served here).
package com.helpshift.network;

import unnamed.PersonPropertyBuilder;
import unnamed.ResultEntry;

/** Sends one help desk request and answers with its result. */
public interface a {
    ResultEntry h(PersonPropertyBuilder request);
}
