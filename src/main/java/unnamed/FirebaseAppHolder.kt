/*
 * Wraps a FirebaseApp instance so it can be passed as a FirebaseAppComponent.
 */
package unnamed

class  FirebaseAppHolder(
    val firebaseApp: FirebaseApp
) : FirebaseAppComponent
