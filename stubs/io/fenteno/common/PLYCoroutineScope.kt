// Stand-in for the paywall SDK's coroutine scope of its managers and storages (io.fenteno.common.PLYCoroutineScope).
package io.fenteno.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

interface PLYCoroutineScope : CoroutineScope {
    val job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job
}
