/*
 * Chooses how instances of a type are created during deserialization. It tries, in order: a
 * registered creator for the full type, then one for the raw type, the EnumSet and EnumMap
 * constructors, the no-args constructor, default collection and map implementations, and last a
 * fallback gated by the access filter and flag. Each step returns as soon as it yields a result.
 * Failures come back as objects carrying an error message rather than being thrown here. The
 * creator map, the fallback switch and the filter list are set once at construction.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.content.Context
import android.content.IntentFilter
import android.graphics.Point
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.InstanceCreator
import com.google.gson.ReflectionAccessFilter.FilterResult
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetSingleBuddyResponse
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.Constant.OnBoardingProgress
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.CommonModule.BuddyAddFromUI
import velretor.com.blellibrary.clever.CleverTapConstant.CommonModule.BuddyAddSource
import velretor.com.blellibrary.clever.CleverTapConstant.OnBoardingModule.OnBoardingEvents

/**
 * Gson's object-constructor lookup (library internal), moved out of BuddyUpdateCallback (kind 6).
 */
class GsonConstructorLookup {

    /**
     * Map from a Type or raw Class to the InstanceCreator registered for it. Both lookups below
     * read this map.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Filter list passed to MarkerIconFactory.o. The FilterResult it returns controls reflective
     * access for the looked-up type.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * When false, the last step returns a constructor carrying an explanation instead of the
     * reflective fallback on the raw class.
     */
    @JvmField
    var flag = false

    constructor(map: Map<*, *>, useUnsafe: Boolean, filters: List<*>){
        primary = map
        flag = useUnsafe
        secondary = filters
    }

    /** Picks the object constructor used to create instances of the given type. */
    fun createConstructor(typeToken: TypeToken2<*>): TypeAware? {
        val type: Type = typeToken.type
        val map: Map<Any?, Any?> = primary as Map<Any?, Any?>
        // The full generic type is looked up before the raw type. An entry under either one is a
        // registered InstanceCreator, and the returned constructor asks it for the full type.
        if (map[type] != null) {
            val typeCreator = map[type] as InstanceCreator<*>
            return TypeAware { typeCreator.createInstance(type) }
        }
        val rawType: Class<*> = typeToken.rawType
        if (map[rawType] != null) {
            val rawTypeCreator = map[rawType] as InstanceCreator<*>
            return TypeAware { rawTypeCreator.createInstance(type) }
        }
        var created: TypeAware? = null
        // EnumSet matches any subclass, while EnumMap matches only the exact class. Other EnumMap
        // subclasses go on to the no-args constructor step.
        if (EnumSet::class.java.isAssignableFrom(rawType)) {
            created = GsonEnumSetConstructor(type, 24)
        } else if (rawType == EnumMap::class.java) {
            created = EnumMapConstructor(type)
        }
        if (created != null) {
            return created
        }
        val list: List<*> = secondary as List<*>
        // The filter result is computed once and used by both the no-args step and the final
        // fallback.
        val filterResult: FilterResult = MarkerIconFactory.o(list)
        var viaNoArgs: TypeAware? = null
        // The block yields null to move on to the next step, or a constructor or error holder to
        // stop. Abstract types, including interfaces, and classes with no declared no-args
        // constructor yield null.
        viaNoArgs = run {
            if (Modifier.isAbstract(rawType.modifiers)) {
                return@run null
            }
            var constructor: Constructor<*>
            try {
                constructor = rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                // Fall back to other methods
                return@run null
            }
            // Under any result other than ALLOW, the constructor is never made accessible. It is
            // rejected with a message when the checker says it cannot be called, or under
            // BLOCK_ALL when it is not public.
            if (filterResult !== FilterResult.ALLOW) {
                val canAccess: Boolean
                canAccess = AccessibleChecker.INSTANCE.canAccess(null, constructor)
                if (!canAccess || filterResult === FilterResult.BLOCK_ALL && !Modifier.isPublic(
                        constructor.modifiers
                    )
                ) {
                    return@run SsidBuilder(
                        "Unable to invoke no-args constructor of " + rawType + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.",
                        false
                    )
                }
            }
            // Only under ALLOW is setAccessible tried. If it throws, its message and a
            // troubleshooting suffix are returned as the failure.
            if (filterResult === FilterResult.ALLOW) {
                val error: String? = try {
                    constructor.setAccessible(true)
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.constructorToString(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.message + ReflectionHelper.getInaccessibleTroubleshootingSuffix(e)
                }
                if (error != null) {
                    return@run FailingConstructor(error, 0)
                }
            }
            // Reached with a constructor the filter lets through, or under ALLOW after
            // setAccessible has succeeded.
            return@run ReflectiveInstanceFactory(constructor, 24)
        }
        if (viaNoArgs != null) {
            return viaNoArgs
        }

        // Check for a need to create a collection
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                created = IntLimiter(10)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                created = ErrorLogConsumer(10)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                created = GsonArrayDequeConstructor(10)
            } else {
                created = GsonArrayListConstructor(10)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                created = SwitchableHandler(10)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                created = BuddyRepository(10)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                created = GsonTreeMapConstructor()
            } else if (type is ParameterizedType
                && !String::class.java.isAssignableFrom(
                    TypeToken2<Any>(
                        type.actualTypeArguments[0]
                    ).rawType
                )
            ) {
                created = GsonLinkedHashMapConstructor()
            } else {
                created = ParserFactory(11)
            }
        }
        if (created != null) {
            return created
        }

        // finally try unsafe
        val initstring = getInstantiationError(rawType)
        if (initstring != null) {
            return StringUnionBuilder(initstring, false)
        }
        // Any filter result other than ALLOW refuses the last fallback entirely.
        if (filterResult !== FilterResult.ALLOW) {
            val errorMessage: String =
                "Unable to create instance of " + rawType + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection."
            return DeniedConstructor(errorMessage)
        }
        val fallback: TypeAware
        if (flag) {
            fallback = ReflectiveInstanceFactory(rawType, 23)
        } else {
            var errorMessage = ("Unable to create instance of " + rawType
                    + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.")
            // Hint at the R8 configuration when the class has no declared constructors
            if (rawType.declaredConstructors.size == 0) {
                errorMessage += " Or adjust your R8 configuration to keep the no-args constructor of the class."
            }
            fallback = ThrowingConstructor(
                errorMessage
            )
        }
        return fallback
    }

    companion object {
        /**
         * Interfaces carry the abstract modifier too, so the interface test runs first to give
         * them their own message. A concrete class gets null.
         */
        @JvmStatic
        fun getInstantiationError(c: Class<*>): String? {
            val modifiers = c.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + c.name + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }
    }
}
