package unnamed

/**
 * Where the student picked in SelectStudentBottomSheet goes: the insights screen to reload and the
 * binding whose selected-driver label shows the name (read by ButtonClickListener).
 */
class DriverPickTarget(@JvmField val fragment: Any?, @JvmField val binding: Any?)
