/*
 * Applies CleverTap profile updates. The companion's number helpers compute $incr and $decr
 * results, and mergeValues builds the new list for a multi-value property under $add or $remove.
 * mergeValues cleans each value with Validator and pushes every validation error onto the
 * CallbackAdapter held in target. It uses 100 as the list limit and reports error 521 when values
 * are cut. Only the two-argument constructor sets target, and mergeValues casts it without a null
 * check.
 */
package unnamed

import com.clevertap.android.sdk.validation.ValidationResultFactory
import com.clevertap.android.sdk.ProfileValueHandler.NumberValueType
import com.clevertap.android.sdk.validation.Validator
import java.util.ArrayList
import java.util.BitSet
import java.util.HashSet
import org.json.JSONException
import org.json.JSONArray

/**
 * CleverTap profile number/multi-value merge (CleverTap SDK internal), moved from DispatchHolder (companion number helpers, mergeValues, kind 19).
 */
class CleverTapProfileValueHandler {

	/**
	 * The CallbackAdapter that receives each error pushed by mergeValues.
	 */
	@JvmField
	var target: Any? = null
	@JvmField
	val type: Int

	constructor(type: Int) {
		this.type = type
	}

	companion object {

		/**
		 * Classifies a number by which boxed conversion equals it. Int 5 is INT; Double 5.0 is
		 * DOUBLE, because a Double never equals an Int; Float 2.5 is FLOAT. A Long or Short
		 * matches none of them and gives null.
		 */
		@JvmStatic
		fun toNumberValueType(number: Number): NumberValueType? {
			return if (number == number.toInt()) {
				NumberValueType.INT_NUMBER
			} else if (number == number.toDouble()) {
				NumberValueType.DOUBLE_NUMBER
			} else if (number == number.toFloat()) {
				NumberValueType.FLOAT_NUMBER
			} else null
		}

		/**
		 * With no originalValue, $incr returns the value itself and $decr its negation, in the
		 * value's own type. Otherwise the original's type decides the arithmetic: original Int 10
		 * with $incr 2.5 gives 12, since 2.5 is truncated to 2. Any other command returns null.
		 */
		@JvmStatic
		fun applyNumberOperation(value: Number, command: String, originalValue: Number?): Number? {
			if (originalValue == null) {

				when (toNumberValueType(value)) {
					NumberValueType.DOUBLE_NUMBER -> {
						if (command == "\$incr") {
							return value.toDouble()
						} else if (command == "\$decr") {
							return -value.toDouble()
						}
					}
					NumberValueType.FLOAT_NUMBER -> {
						if (command == "\$incr") {
							return value.toFloat()
						} else if (command == "\$decr") {
							return -value.toFloat()
						}
					}
					else -> {
						// Both INT and null types land here, so a Long value is narrowed with
						// toInt.
						if (command == "\$incr") {
							return value.toInt()
						} else if (command == "\$decr") {
							return -value.toInt()
						}
					}
				}

			} else {

				when (toNumberValueType(originalValue)) {
					NumberValueType.DOUBLE_NUMBER -> {
						val origDouble = originalValue.toDouble()

						if (command == "\$incr") {
							return origDouble + value.toDouble()
						} else if (command == "\$decr") {
							return origDouble - value.toDouble()
						}
					}
					NumberValueType.FLOAT_NUMBER -> {
						val origFloat = originalValue.toFloat()

						if (command == "\$incr") {
							return origFloat + value.toFloat()
						} else if (command == "\$decr") {
							return origFloat - value.toFloat()
						}
					}
					else -> {
						val origInt = originalValue.toInt()

						if (command == "\$incr") {
							return origInt + value.toInt()
						} else if (command == "\$decr") {
							return origInt - value.toInt()
						}
					}
				}
			}

			return null
		}
	}

	/**
	 * Merges multi-value property values.
	 *
	 * @param key       - user property
	 * @param oldValues - current values of the property
	 * @param command   - $add, $remove
	 * @param value     - value or values you want to add or remove
	 * @return - the merged values, or null if there are none
	 */
	fun mergeValues(key: String, oldValues: JSONArray, command: String, value: Any?): JSONArray? {
		// A command other than $remove or $add makes the new values an empty array, so the call
		// behaves like $add with nothing new.
		val remove = command == "\$remove"
		val add = command == "\$add"
		val resultStack = this.target as CallbackAdapter
		val isJsonArrayNotEmpty = remove || add
		// value is turned into an array. Null gives null for $remove and an empty array for $add,
		// and a JSONArray is used as it is. Anything else becomes a cleaned string in a
		// one-element array; if nothing survives cleaning, it gives null for $remove or an empty
		// array for $add.
		val object3v: JSONArray? = if (!isJsonArrayNotEmpty) JSONArray() else {
			if (value == null) {
				if (remove) null else JSONArray()
			} else if (value is JSONArray) {
				value
			} else {
				val finalName = if (add) JSONArray() else null
				val toString = try {
					value.toString()
				} catch (e: Exception) {
					null
				}
				var sanitizedValue = toString
				if (sanitizedValue != null) {
					val errorObject = Validator().cleanMultiValuePropertyValue(sanitizedValue)
					if (errorObject.errorCode != 0) {
						resultStack.pushError(errorObject)
					}
					sanitizedValue = errorObject.`object`?.toString()
				}
				if (sanitizedValue != null) {
					JSONArray().also { it.put(sanitizedValue) }
				} else {
					finalName
				}
			}
		}
		val list = ArrayList<Any?>()
		// Old entries that cannot be read are skipped after printing a stack trace.
		for (i in 0 until oldValues.length()) {
			try {
				list.add(oldValues.get(i))
			} catch (e: JSONException) {
				e.printStackTrace()
			}
		}
		var object2v: JSONArray? = null
		try {
			object2v = JSONArray()
			for (i in list) {
				// Each old entry must be a String. Any other type throws, and the catch turns that
				// into error 512 and a null result. An empty string also reports 512 and stops the
				// loop.
				val fieldV5Encoded = i as String
				val errorObject = Validator().cleanMultiValuePropertyValue(fieldV5Encoded)
				if (errorObject.errorCode != 0) {
					resultStack.pushError(errorObject)
				}
				val recvClientFfid = errorObject.`object`?.toString()
				if (fieldV5Encoded.isEmpty()) {
					resultStack.pushError(ValidationResultFactory.create(512, 1, key))
					AppSupportUtils.logDebug()
					object2v = null
					break
				}
				object2v?.put(recvClientFfid)
			}
		} catch (e: Throwable) {
			AppSupportUtils.logDebug()
			resultStack.pushError(ValidationResultFactory.create(512, 1, key))
			AppSupportUtils.logDebug()
			object2v = null
		}
		// If either list is null, the merge ends with null and no list is produced.
		if (object3v == null || object2v == null) {
			return null
		}
		val impactedKey = if (command == "\$remove") "multiValuePropertyRemoveValues" else "multiValuePropertyAddValues"
		val errorObject = KeyValueEntry()
		val IS_REMOVE = "multiValuePropertyRemoveValues" == impactedKey
		val finalResult = JSONArray()
		val set = HashSet<String>()
		val newN = object3v.length()
		val oldN = object2v.length()
		// For $add, bits 0 to newN-1 stand for the new values and bits newN onward for the old
		// ones. A set bit keeps that value out of the result.
		val bs = if (!IS_REMOVE) BitSet(newN + oldN) else null

		// Validator.f fills set and bs from the old values, using newN as the bit offset. Its
		// result is the first old index kept. The new values are scanned only while fewer than 100
		// distinct values are in set.
		val totalLenStartOldIdx = Validator.f(object2v, set, bs, newN)
		var x = 0
		if (!IS_REMOVE && set.size < 100) {
			x = Validator.f(object3v, set, bs, 0)
		}
		val removed = HashSet<String>()
		// For $add, new values go into the result before old ones, so they take priority within
		// the limit.
		for (i in x until newN) {
			try {
				// For $remove the new values are collected as the values to drop from the old
				// list.
				if (IS_REMOVE) {
					val obj = object3v.get(i) as String
					removed.add(obj)
				} else {
					if (!bs!!.get(i)) {
						finalResult.put(object3v.get(i))
					}
				}
			} catch (e: Throwable) {
				// ignore
			}
		}
		// Old values are appended only when fewer than 100 entries are already present, starting
		// from totalLenStartOldIdx. For example, 3 new and 5 old values with start 0 and no bits
		// set give 8 entries, new ones first.
		if (!IS_REMOVE && finalResult.length() < 100) {
			for (i in totalLenStartOldIdx until oldN) {
				val bitIndex = i + newN
				try {
					if (!bs!![bitIndex]) {
						finalResult.put(object2v.get(i))
					}
				} catch (e: Throwable) {
					// ignore
				}
			}
		}
		// For $remove only old values not requested for removal are kept, in their stored order.
		if (IS_REMOVE) {
			for (i in totalLenStartOldIdx until oldN) {
				try {
					val obj = object2v.get(i) as String
					if (!removed.contains(obj)) {
						finalResult.put(obj)
					}
				} catch (e: Throwable) {
					// ignore
				}
			}
		}
		// A non-zero start index on either list means values were cut, so error 521 with the limit
		// "100" is recorded and pushed below.
		if (totalLenStartOldIdx > 0 || x > 0) {
			val tooMany = ValidationResultFactory.create(521, 12, key, "100")
			errorObject.errorCode = tooMany.errorCode
			errorObject.errorDesc = tooMany.errorDesc
		}
		errorObject.value = finalResult
		if (errorObject.errorCode != 0) {
			resultStack.pushError(errorObject)
		}
		val eventIds = errorObject.value as JSONArray
		// An empty result returns null rather than an empty array. For example, removing "a" from
		// ["a"] yields null.
		return if (eventIds.length() <= 0) null else eventIds
	}

	/**
	 * Stores validationResultStack as target, the receiver of every pushError in mergeValues, and
	 * sets type to 19.
	 */
	constructor(validator: Validator, validationResultStack: CallbackAdapter) : this(19) {
		this.target = validationResultStack
	}
}
