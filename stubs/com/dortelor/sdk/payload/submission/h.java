// Stand-in for the driving-detection SDK's payload-submission store (R8 name h), with its submission item type a (the items of SubmissionPayload).
package com.dortelor.sdk.payload.submission;

public final class h {
    public static final class a {
    }
}
