/*
 * Starts one reverse-geocoding lookup from the constructor: the doInBackground step asks the
 * shared AddressFormatter for a full or short address of the location, and onPostExecute passes
 * the text to the callback and then cancels this request's scope.
 */
package com.bellezo.app.helper.geteversegeocodingaddress

import android.location.Location

import com.bellezo.app.helper.executeAsyncTask

import unnamed.AddressCallback
import unnamed.AddressFormatter
import kotlinx.coroutines.CoroutineScope
import unnamed.CoroutineScopeFactory
import unnamed.DispatcherProvider

class ReverseGeocodeRequest(isShortAddress: Boolean, location: Location, getReverseGeocoding: AddressCallback) {
    /**
     * Each request gets its own scope, so cancelling it after the result leaves other requests
     * running.
     */
    val scope: CoroutineScope = CoroutineScopeFactory.create(DispatcherProvider.dispatcher)

    init {
            scope.executeAsyncTask(
                onPreExecute = {

                },
                doInBackground = {
                    return@executeAsyncTask if (location == null) "" else AddressFormatter.getInstance().getAddress(location, isShortAddress)
                },
                onPostExecute = {
                    if(it!=null){
                        getReverseGeocoding.onResult(it)

                    }else{
                        // A null result is reported as an empty string, so the callback is called
                        // once either way.
                        getReverseGeocoding.onResult("")
                    }
                    // The scope only serves this one request
                    if (CoroutineScopeFactory.isActive(scope)) {
                        CoroutineScopeFactory.cancel(scope, null)
                    }

                })
    }

}
