package unnamed

/**
 * A screen hosting the drive mode selection that keeps the chosen mode highlighted until its own
 * Save; other hosts store the choice at once.
 */
interface DrivingModeActivity {
    fun highlightMode(mode: String)

    fun onSaveClicked()
}
