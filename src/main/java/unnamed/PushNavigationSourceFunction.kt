package unnamed

import com.bellezo.app.framework.navigation.PushNavigationClass

/**
 * The kind of DismissCallback.apply (its else branch) that turned a PushNavigationClass into an
 * Observable of a TripResponseCallable kind 6. Nothing applies DismissCallback with that kind
 * (only roles 5 and 6 are used as functions), so it is dead in this build; moved out of
 * DismissCallback verbatim. TripResponseCallable stands nowhere.
 */
class PushNavigationSourceFunction(type: Int) : MapFunction {

    private val role = type

    override fun apply(it: Any): Any? {
        val n = TripResponseCallable(it as PushNavigationClass, 6)
        return io.reactivex.Observable.fromCallable(n)
    }
}
