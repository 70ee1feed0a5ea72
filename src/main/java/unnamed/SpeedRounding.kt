package unnamed

import kotlin.math.roundToInt

/** A speed as shown to the user: rounded to the nearest whole unit, e.g. 72.42 to 72. */
fun Float.roundSpeed(): Int = roundToInt()

/** A speed as shown to the user: rounded to the nearest whole unit, e.g. 54.5 to 55. */
fun Double.roundSpeedValue(): Int = roundToInt()
