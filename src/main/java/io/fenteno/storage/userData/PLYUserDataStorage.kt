/*
 * Keeps one in-memory record of screens, placements, campaigns, dynamic offerings and user
 * attributes, and persists it as JSON in a folder under the app's cache directory. Every read and
 * write locks on the current userData instance. Each write ends with save(), which cancels any
 * pending write and launches a new IO coroutine that serializes the whole record. loadUserData
 * reads the file and merges its entries into the live record, keeping any entries already recorded
 * in memory. The event handlers turn presentation, campaign and conversion events into new or
 * updated entities, and close() cancels the scope's job.
 */
package io.fenteno.storage.userData

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.Fenteno
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.network.PLYJsonProvider

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

/**
 * Singleton scope; every coroutine launched here comes from save().
 */
internal object PLYUserDataStorage : PLYCoroutineScope {

    /**
     * Job of this scope; close() cancels it, and save() launches its write coroutines through this
     * scope.
     */
    override val job: CompletableJob = SupervisorJob()

    /* --------------------- Backup & Data collection --------------------- */

    private const val FILE_NAME: String = "user_data.json"

    /**
     * The locking depends on this object's identity. The shown code mutates its collections but
     * never reassigns the field, so every synchronized block locks the same monitor.
     */
    internal var userData: PLYUserData = PLYUserData()

    /**
     * Resolved once, on first access. If safeContext is null at that moment, the parent is null
     * and File treats the path as the bare child name. The lazy value then keeps that result.
     */
    private val folder: File by lazy {
        File(PLYManager.safeContext?.cacheDir, "fenteno")
    }

    /**
     * Latest write coroutine, kept so the next save() can cancel it before it runs.
     */
    private var saveJob: Job? = null

    /**
     * Callers invoke this while holding the userData lock. The launched coroutine takes the same
     * lock on an IO thread, so it writes only after the caller's block exits. Several saves in
     * quick succession cancel each other. A write that has already entered the lock is not
     * interrupted, because cancellation is only checked before it.
     */
    private fun save() {
        saveJob?.cancel()
        saveJob = launch(Dispatchers.IO) {
            // Skips the write when a newer save() cancelled this one before it started.
            if (!isActive) return@launch
            try {
                // Every save and update locks on the current userData instance; loadUserData merges
                // into that same instance under the lock, so all callers lock the same object.
                synchronized(userData) {
                    // FileOutputStream truncates the file, so each write replaces the previous
                    // contents with the full record. If loadUserData has not yet created the
                    // folder, opening the stream throws, and the catch logs the failure.
                    FileOutputStream(File(folder, FILE_NAME)).use { stream ->
                        PLYJsonProvider.json.encodeToStream(PLYUserData.serializer(), userData, stream)
                    }
                }
            } catch (t: Throwable) {
                // Failures are logged and not rethrown, so a failed write leaves the in-memory
                // record unchanged and the file as it was.
                PLYLogger.internalLog("Saving $FILE_NAME failed", t, LogLevel.ERROR)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and creates the folder and file when they are missing. Decode or
     * IO errors are logged rather than propagated, which leaves the in-memory record as it was.
     */
    suspend fun loadUserData() {
        withContext(Dispatchers.IO) {
            try {
                if (!folder.exists()) {
                    folder.mkdirs()
                }

                val file = File(folder, FILE_NAME)
                if (!file.exists()) {
                    file.createNewFile()
                }

                // A file that is empty, for example one just created, has nothing available, so
                // decoding and merging are skipped.
                FileInputStream(file).use { stream ->
                    if (stream.available() > 0) {
                        // Merged into the current object under its lock; entries recorded in memory
                        // before loading finishes take precedence over the stored ones.
                        val loaded = PLYJsonProvider.json.decodeFromStream(PLYUserData.serializer(), stream)
                        synchronized(userData) {
                            // getOrPut inserts a stored entry only for missing keys. For example,
                            // if memory holds screen "A" and the file holds "A" and "B", the
                            // in-memory "A" is kept and "B" is added.
                            loaded.screens.forEach { (key, value) -> userData.screens.getOrPut(key) { value } }
                            loaded.placements.forEach { (key, value) -> userData.placements.getOrPut(key) { value } }
                            loaded.campaigns.forEach { (key, value) -> userData.campaigns.getOrPut(key) { value } }
                            loaded.offerings.forEach { (key, value) -> userData.offerings.getOrPut(key) { value } }
                            // Attributes are matched by key, so a stored attribute is added only
                            // when no in-memory attribute shares its key. This keeps one attribute
                            // per key.
                            userData.userAttributes.addAll(
                                loaded.userAttributes.filter { attribute -> userData.userAttributes.none { it.key == attribute.key } }
                            )
                            // Writes the merged record back. The write starts only after this
                            // synchronized block is released.
                            save()
                        }
                        PLYLogger.internalLog("User data loaded successfully")
                    }
                }
            } catch (t: Throwable) {
                PLYLogger.internalLog(
                    "Failed to load user data from $FILE_NAME",
                    t,
                    LogLevel.ERROR
                )
            }
        }
    }

    /* --------------------- Updaters --------------------- */

    fun onPresentationDisplayed(event: PLYEvent, nowDateString: String) {
        // Upserts both entities: an existing entry is updated from the event, and a missing one is
        // created. The screen and placement are handled independently, so a null id skips only
        // that half.
        synchronized(userData) {
            // Update screen entity
            val presentationId = event.properties.internalPresentationId
            if ( presentationId != null) {
                val screen = userData.screens[presentationId]
                // Current app session count, recorded into the screen entity whether it is created
                // or updated.
                val session = PLYSessionManager.numberOfAppSessions
                userData.screens[presentationId] = screen?.let {
                    PLYScreenEntity.updatedScreenEntityFromEvent(it, event, nowDateString, session)
                } ?: PLYScreenEntity.newScreenEntityFromEvent(event, nowDateString, session)
            } else {
                PLYLogger.internalLog("Failed to upsert screen entity for viewing: event's presentation id is null.")
            }

            // Update placement entity
            val placementId = event.properties.internalPlacementId
            if ( placementId != null) {
                val placement = userData.placements[placementId]
                userData.placements[placementId] = placement?.let {
                    PLYPlacementEntity.updatedPlacementEntityFromEvent(it, event, nowDateString)
                } ?: PLYPlacementEntity.newPlacementEntityFromEvent(event, nowDateString)
            } else {
                PLYLogger.internalLog("Failed to upsert placement entity for viewing: event's placement id is null.")
            }

            save()
        }
    }

    /**
     * Updates only entities that already exist. A missing screen or placement is logged and not
     * created. save() runs even when nothing changed.
     */
    fun updateConvertedScreenEntity(
        presentationId: String,
        placementId: String?,
        nowDateString: String
    ) {
        synchronized(userData) {
            // Update screen entity
            userData.screens[presentationId]?.let {
                // copy returns a new entity, which replaces the map entry. The conversion date is
                // appended to the existing list, so repeated conversions accumulate.
                userData.screens[presentationId] = it.copy(
                    convertedDates = it.convertedDates + nowDateString
                )
            } ?: run {
                PLYLogger.internalLog("Failed to update screen entity for conversion: couldn't find an existing screen entity with presentation id: $presentationId.")
            }

            // Update placement entity
            placementId?.let {
                userData.placements[placementId]?.let {
                    userData.placements[placementId] = it.copy(
                        lastConversionDate = nowDateString
                    )
                } ?: run {
                    PLYLogger.internalLog("Failed to update placement entity for conversion: couldn't find an existing placement entity with placement id: $placementId.")
                }
            } ?: run {
                PLYLogger.internalLog("Failed to update placement entity for conversion: placement id is null.")
            }

            save()
        }
    }

    /**
     * Unlike onPresentationDisplayed, this only updates existing screen and placement entries.
     * Missing entries or null ids are logged, not created.
     */
    fun onPresentationClosed(event: PLYEvent, nowDateString: String) {
        synchronized(userData) {

            // Update screen entity
            event.properties.internalPresentationId?.let { presentationId ->
                userData.screens[presentationId]?.let { screen ->
                    userData.screens[presentationId] =
                        PLYScreenEntity.updatedScreenEntityFromEvent(
                            screen,
                            event,
                            nowDateString,
                            PLYSessionManager.numberOfAppSessions
                        )
                } ?: run {
                    PLYLogger.internalLog("Failed to update screen entity for dismissal: couldn't find an existing screen entity with presentation id: $presentationId.")
                }
            } ?: run {
                PLYLogger.internalLog("Failed to update screen entity for dismissal: event's presentation id is null.")
            }

            // Update placement entity
            event.properties.internalPlacementId?.let { placementId ->
                userData.placements[placementId]?.let { placement ->
                    userData.placements[placementId] =
                        PLYPlacementEntity.updatedPlacementEntityFromEvent(
                            placement,
                            event,
                            nowDateString
                        )
                } ?: run {
                    PLYLogger.internalLog("Failed to update placement entity for dismissal: couldn't find an existing placement entity with placement id: $placementId.")
                }
            } ?: run {
                PLYLogger.internalLog("Failed to update placement entity for dismissal: event's placement id is null.")
            }

            save()
        }
    }

    /**
     * Counts a dismissal on the existing screen and placement.
     */
    fun onPresentationDestroyed(
        presentationId: String,
        placementId: String?,
        nowDateString: String
    ) {
        // Example of the screen update: a first destroy at d1 gives count 1, first d1, last d1. A
        // second destroy at d2 gives count 2, first d1, last d2. The ?: keeps the first date once
        // it is set.
        synchronized(userData) {
            // Update screen on destroyed
            userData.screens[presentationId]?.let { screen ->
                userData.screens[presentationId] = screen.copy(
                    dismissCount = screen.dismissCount + 1,
                    firstDismissDate = screen.firstDismissDate ?: nowDateString,
                    lastDismissDate = nowDateString
                )
            } ?: run {
                PLYLogger.internalLog("Failed to update screen entity on destroy: couldn't find an existing screen entity with presentation id: $presentationId.")
            }

            // Update placement on destroyed
            placementId?.let {
                userData.placements[it]?.let { placement ->
                    userData.placements[it] =
                        placement.copy(
                            dismissCount = placement.dismissCount + 1
                        )
                } ?: run {
                    PLYLogger.internalLog("Failed to update placement entity on destroy: couldn't find an existing placement entity with placement id: $it.")
                }
            } ?: run {
                PLYLogger.internalLog("Failed to update placement entity on destroy: placement id is null.")
            }

            save()
        }
    }

    /* --------------------- Getting / setting --------------------- */

    fun getCampaignEntity(campaignId: String): PLYCampaignEntity? {
        // Returns the stored entity itself, read under the lock; null when the id is unknown.
        return synchronized(userData) {
            userData.campaigns[campaignId]
        }
    }

    /**
     * Translates the stored public plan and offer ids into vendor ids. The suspending product
     * fetch is done before the lock, because synchronized blocks cannot contain suspension points.
     */
    suspend fun getDynamicOfferings() : List<PLYDynamicOffering> {
        val plans = Fenteno.allProducts().flatMap { it.plans }
        return synchronized(userData) {
            userData.offerings.values.map {
                //Try to find plan & promo offers vendor ids
                val plan = plans.find { plan -> plan.publicId == it.planId }
                val promo = plan?.let { plan ->
                    it.offerId?.let { offerId ->
                        plan.promoOffers?.find { offer -> offer.publicId == offerId  }
                    }
                }
                // If the plan is not found, planId becomes "" and offerId null. If the plan is
                // found but has no matching promo offer, only offerId becomes null.
                it.copy(
                    reference = it.reference,
                    planId = plan?.vendorId ?: "",
                    offerId = promo?.vendorId
                )
            }
        }
    }

    /**
     * Returns the stored offerings with their public ids untranslated, as a snapshot list taken
     * under the lock.
     */
    internal fun getInternalDynamicOfferings() : List<PLYDynamicOffering> {
        return synchronized(userData) {
            userData.offerings.values.toList()
        }
    }

    fun getScreenEntity(screenId: String): PLYScreenEntity? {
        return synchronized(userData) {
            userData.screens[screenId]
        }
    }

    /**
     * Returns the unwrapped value of the first attribute with this key, or null when the key is
     * absent or its value unwraps to null.
     */
    fun getUserAttribute(key: String): Any? {
        var value: Any? = null
        synchronized(userData) {
            value = userData.userAttributes.firstOrNull { it.key == key }?.value?.value()
        }
        return value
    }

    /**
     * Replaces by removing and re-adding, so an updated attribute moves to the end of the list and
     * at most one entry per key remains. The listener is called while the lock is held, and only
     * when the unwrapped value is non-null.
     */
    fun setUserAttribute(key: String, value: PLYUserAttributeValue, source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT) {
        synchronized(userData) {
            // Remove if already set
            val oldValue = userData.userAttributes.firstOrNull { it.key == key }
            oldValue?.let {
                userData.userAttributes.remove(it)
            }

            // Set new value
            userData.userAttributes.add(PLYUserAttribute(key, value))
            value.value()?.let {
                Fenteno.userAttributeListener?.onUserAttributeSet(
                    key,
                    value.type(),
                    it,
                    source
                )
            }

            save()
        }
    }

    /**
     * Attributes whose value unwraps to null are left out of the map.
     */
    fun getUserAttributes(): Map<String, Any> {
        return synchronized(userData) {
            userData.userAttributes.mapNotNull { attribute ->
                attribute.value.value()?.let {
                    attribute.key to it
                }
            }.toMap()
        }
    }

    /**
     * Returns the live record without locking. Callers that read or mutate it concurrently must
     * synchronize on it themselves.
     */
    fun getUserData(): PLYUserData {
        return userData
    }

    /**
     * Does nothing, and does not save, when the key is absent. The listener is notified even when
     * the removed value unwraps to null.
     */
    fun removeUserAttribute(key: String, source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT) {
        synchronized(userData) {
            userData.userAttributes.firstOrNull { it.key == key }?.let { attribute ->

                userData.userAttributes.remove(attribute)
                Fenteno.userAttributeListener?.onUserAttributeRemoved(attribute.key, source)

                save()
            }
        }
    }

    /**
     * Copies the list before clearing so the listener can be notified for each removed attribute.
     * Unlike removeUserAttribute, attributes with null values raise no callback, and the source is
     * always CLIENT.
     */
    fun clearUserAttributes() {
        synchronized(userData) {
            if (userData.userAttributes.isNotEmpty()) {
                val attributes = userData.userAttributes.toList()
                userData.userAttributes.clear()

                attributes.forEach { attribute ->
                    attribute.value.value()?.let {
                        Fenteno.userAttributeListener?.onUserAttributeRemoved(attribute.key, PLYUserAttributeSource.CLIENT)
                    }
                }

                save()
            }
        }
    }


    /**
     * The clear operations below empty one collection each and save, even when it was already
     * empty.
     */
    fun clearCampaigns() {
        synchronized(userData) {
            userData.campaigns.clear()
            save()
        }
    }

    fun clearScreens() {
        synchronized(userData) {
            userData.screens.clear()
            save()
        }
    }

    fun clearDynamicOfferings() {
        synchronized(userData) {
            userData.offerings.clear()
            save()
        }
    }

    /**
     * Keyed by internalCampaignId; replaces any existing entry with that id.
     */
    fun setCampaignEntity(campaign: PLYCampaignEntity) {
        synchronized(userData) {
            userData.campaigns[campaign.internalCampaignId] = campaign
            save()
        }
    }

    fun setScreenEntity(screen: PLYScreenEntity) {
        synchronized(userData) {
            userData.screens[screen.internalId] = screen
            save()
        }
    }

    /**
     * Upsert keyed by the event's campaign id. A null id returns before the lock is taken, and
     * nothing is saved.
     */
    fun onCampaignDisplayed(event: PLYEvent, nowDateString: String) {
        val campaignId = event.properties.internalCampaignId

        if (campaignId == null) {
            PLYLogger.internalLog("Failed to upsert campaign entity for viewing: campaignId is null.")
            return
        }

        synchronized(userData) {
            // Update campaign entity
            val session = PLYSessionManager.numberOfAppSessions
            val campaign = userData.campaigns[campaignId]
            userData.campaigns[campaignId] = campaign?.let {
                PLYCampaignEntity.updatedCampaignEntityFromEvent(
                    it,
                    event,
                    nowDateString,
                    session
                )
            } ?: PLYCampaignEntity.newCampaignEntityFromEvent(event, nowDateString, session)

            save()
        }
    }


    /**
     * Saves even when the reference was not present.
     */
    fun removeDynamicOffering(reference: String) {
        synchronized(userData) {
            userData.offerings.remove(reference)
            save()
        }
    }

    /**
     * Validates the reference, plan and optional promo offer before taking the lock. Stores public
     * ids, not the vendor ids passed in, and returns whether the offering was stored.
     */
    suspend fun setDynamicOffering(reference: String, planVendorId: String, offerVendorId: String? = null): Boolean {
        if (reference.isBlank()) {
            PLYLogger.e("Failed to set dynamic offering for reference $reference: reference is empty.")
            return false
        }

        // Check plan vendor id
        val plan = Fenteno.plan(planVendorId)
        val planId = plan?.publicId

        if (plan == null || planId == null) {
            PLYLogger.e("Failed to set dynamic offering for reference $reference: $planVendorId does not correspond to any plan.")
            return false
        }

        // Try to find promo offer
        val promoOffer = offerVendorId?.let { plan.getPromoOffer(it) }

        // If offer vendor id is specified but doesn't correspond to any promo offer => error
        if (offerVendorId != null && promoOffer == null) {
            PLYLogger.e("Failed to set dynamic offering for reference $reference: $offerVendorId don't correspond to any promo offer of plan $planVendorId.")
            return false
        }

        return synchronized(userData) {
            // The cap applies only to new references. For example, with a maximum of 3 and three
            // stored, replacing an existing reference succeeds, but adding a fourth returns false.
            if (userData.offerings.containsKey(reference) || userData.offerings.size < PLYManager.storage.configuration.offeringMaxNumber) {
                userData.offerings[reference] = PLYDynamicOffering(
                    offerId = promoOffer?.publicId,
                    planId = planId,
                    reference = reference
                )
                save()
                true
            } else {
                PLYLogger.e("Failed to set dynamic offering for reference $reference: max number of dynamic offerings reached.")
                false
            }
        }
    }

    /* --------------------- Tidiness --------------------- */

    fun close() {
        // Cancels the scope's job; save() launches later in this scope would start already
        // cancelled, and the isActive check skips their writes.
        job.cancel()
    }
}
