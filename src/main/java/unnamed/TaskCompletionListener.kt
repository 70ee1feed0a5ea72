package unnamed

/**
 * The three steps of a background task: onStart and onFinish run on the caller's side,
 * doInBackground on the IO pool.
 */
interface TaskCompletionListener {
    fun onStart()

    fun doInBackground()

    fun onFinish()
}
