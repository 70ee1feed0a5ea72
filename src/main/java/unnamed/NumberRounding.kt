package unnamed

import kotlin.math.roundToInt

/** Rounds to one decimal place, half up, e.g. 42.25 to 42.3. */
fun Float.roundToOneDecimal(): Float = (this * 10f).roundToInt() / 10f
