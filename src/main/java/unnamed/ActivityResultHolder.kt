/*
 * Pairs an activity result contract of any input and output types with an ActivityResultConsumer.
 */
package unnamed

internal class ActivityResultHolder(
    val contract: androidx.activity.result.contract.ActivityResultContract<*, *>,
    val callback: ActivityResultConsumer
)
