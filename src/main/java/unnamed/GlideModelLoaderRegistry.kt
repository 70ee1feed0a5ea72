/*
 * Serves one of two roles set by the constructor. With an ObjectPool (kind 1) it holds LoaderEntry
 * records in first and builds loaders from entries whose classes fit, using third as the set of
 * entries being built so a factory calling back in cannot recurse on its own entry. With kind 2 it
 * keeps a CacheKey-to-ResourceReference map in second, a ReferenceQueue in third and a
 * single-thread executor in first, for activate and cleanupReference. The fields change type by
 * role, so a method of the other role fails its casts; any other int kind leaves them null.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Registry
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.api.client.json.webtoken.JsonWebSignature
import com.google.api.client.json.webtoken.JsonWebToken
import com.bellezo.app.R
import com.dortelor.core.model.thrift.OS
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Executors
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase_Impl
import velretor.com.blellibrary.logger.database.model.AlexaLog
import velretor.com.blellibrary.logger.database.model.AppCrashLog
import velretor.com.blellibrary.logger.database.model.AppULComsLog
import velretor.com.blellibrary.logger.database.model.BluetoothAclLog
import velretor.com.blellibrary.logger.database.model.EventsLog
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog
import velretor.com.blellibrary.logger.database.model.LocationLog
import velretor.com.blellibrary.logger.database.model.NoonLightLog
import velretor.com.blellibrary.logger.database.model.PermissionLog
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.logger.database.model.SosLog
import velretor.com.blellibrary.logger.database.model.TripLog

/**
 * Glide's model-loader registry and active-resource bookkeeping (library internal), moved out of DeleteAccountBinding.
 */
class GlideModelLoaderRegistry {

   @JvmField
   val kind: Int

   var first: Any? = null
   var second: Any? = null
   var third: Any? = null
   var fourth: Any? = null

   constructor(pool: ObjectPool?) {
      kind = 1
      val factory = sharedLock
      first = ArrayList<Any?>()
      third = HashSet<Any?>()
      fourth = pool
      second = factory
   }

   constructor(kind: Int) {
      this.kind = kind
      when (kind) {
         2 -> {
            val executor = Executors.newSingleThreadExecutor(ResourceThreadFactory(0))
            second = HashMap<Any?, Any?>()
            third = ReferenceQueue<Any?>()
            first = executor
            // Submitted after all three fields are assigned, so the task sees the map and queue;
            // it starts while the constructor is still running.
            executor.execute(CleanupRunnable(this, 3))
            return
         }
      }
   }

   companion object {
      @JvmField
      val sharedLock = AppSupportUtils(20)
      @JvmField
      val emptyResult = ModelLoaderFactory2(2)
   }

   @Synchronized
   fun activate(key: CacheKey, resource: CachedResource) {
      val reference = ResourceReference(key, resource, third as ReferenceQueue<Any?>)
      val previous = (second as HashMap<Any?, Any?>).put(key, reference) as ResourceReference?
      if (previous != null) {
         // The replaced reference loses its resource and is cleared, so a later cleanupReference
         // for it stops at the null resource instead of re-caching it.
         previous.resource = null
         previous.clear()
      }
   }

   /**
    * Returns a CompositeLoader when several entries fit both classes, the one loader when exactly
    * one fits, and emptyResult when none fit but some entry was skipped as in progress; otherwise
    * it throws. Entries String to InputStream and Object to InputStream both fit a String,
    * InputStream request, giving a CompositeLoader.
    */
   @Synchronized
   fun buildLoader(modelClass: Class<*>, dataClass: Class<*>): DataLoader {
      try {
         val loaders = ArrayList<Any?>()
         val entries = first as ArrayList<*>
         val size = entries.size
         var ignoredAny = false
         var index = 0
         while (index < size) {
            val entry = entries[index] as LoaderEntry
            index++
            if ((third as HashSet<Any?>).contains(entry)) {
               ignoredAny = true
               continue
            }
            // An entry fits when its classes are the requested ones or supertypes of them.
            if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
               (third as HashSet<Any?>).add(entry)
               loaders.add(entry.factory.build(this))
               (third as HashSet<Any?>).remove(entry)
            }
         }
         if (loaders.size > 1) {
            val pool = fourth as ObjectPool?
            return CompositeLoader(2, loaders, pool)
         }
         if (loaders.size == 1) {
            return loaders[0] as DataLoader
         }
         if (!ignoredAny) {
            throw Registry.NoModelLoaderAvailableException(
               "Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass
            )
         }
         return emptyResult
      } catch (e: Throwable) {
         (third as HashSet<*>).clear()
         throw e
      }
   }

   /**
    * Like buildLoader but matching the model class only, returning every built loader in entry
    * order, or an empty list without throwing.
    */
   @Synchronized
   fun buildLoaders(modelClass: Class<*>): ArrayList<Any?> {
      try {
         val loaders = ArrayList<Any?>()
         val entries = first as ArrayList<*>
         val size = entries.size
         var index = 0
         while (index < size) {
            val entry = entries[index] as LoaderEntry
            index++
            if ((third as HashSet<Any?>).contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
               continue
            }
            (third as HashSet<Any?>).add(entry)
            loaders.add(entry.factory.build(this))
            (third as HashSet<Any?>).remove(entry)
         }
         return loaders
      } catch (e: Throwable) {
         (third as HashSet<*>).clear()
         throw e
      }
   }

   /**
    * Removes the key's map entry under the lock, then, only for a cacheable reference whose
    * resource is still set, wraps that resource in a new CachedResource and passes it to fourth's
    * d() outside the lock.
    */
   fun cleanupReference(reference: ResourceReference) {
      val resource = synchronized(this) {
         (second as HashMap<Any?, Any?>).remove(reference.key)
         if (!reference.isCacheable) {
            return
         }
         reference.resource ?: return
      }
      val cachedResource = CachedResource(
         resource, true, false, reference.key, fourth as com.bumptech.glide.load.engine.c
      )
      (fourth as com.bumptech.glide.load.engine.c).d(reference.key, cachedResource)
   }

   /**
    * Collects each distinct data class of entries whose model class fits, in entry order: entries
    * String to A, Object to B and String to A give A, B for a String model.
    */
   @Synchronized
   fun getDataClasses(modelClass: Class<*>): ArrayList<Any?> {
      val dataClasses = ArrayList<Any?>()
      val entries = first as ArrayList<*>
      val size = entries.size
      var index = 0
      while (index < size) {
         val entry = entries[index] as LoaderEntry
         index++
         if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
            dataClasses.add(entry.dataClass)
         }
      }
      return dataClasses
   }

}
