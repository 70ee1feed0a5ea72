/*
 * Pairs a property name with an operator and a normalized value.
 */
package unnamed

import com.clevertap.android.sdk.inapp.evaluation.TriggerOperator

data class TriggerCondition(
    val propertyName: String,
    val op: TriggerOperator,
    val value: NormalizedValue
)
