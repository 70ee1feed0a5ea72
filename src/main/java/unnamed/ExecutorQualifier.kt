package unnamed

/**
 * The qualifier of the Firebase executor that background work runs on (Firebase's @Background).
 */
typealias ExecutorQualifier = com.google.firebase.annotations.concurrent.Background
