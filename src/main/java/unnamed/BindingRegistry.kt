package unnamed

/**
 * The cancel-reason list's listener: holds the dialog (target) whose selection the row clicks of
 * ActionClickListener6 kind 4 change.
 */
class BindingRegistry(
    @JvmField val target: Any?,
)
