package unnamed

import kotlin.jvm.internal.Ref

/**
 * CleverTap's encryption migration step over one stored value (the library's own CryptMigrator runs
 * it); moved out of ActionFunction, kind 0. first, second and the argument are cast to the types it
 * expects, so a mismatch throws ClassCastException.
 */
class CryptMigrationFunction(private val first: Any?, private val second: Any?) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = run {
        val spData = p1 as String
        val owner = first as SharedPrefsMigration
        // Shared flag that stays true only while every migration call succeeds; one failure
        // keeps it false.
        val migrationSuccessful = second as Ref.BooleanRef
        // The second argument is always true here.
        val result = owner.migrate(spData, true)
        migrationSuccessful.element = migrationSuccessful.element && result.success
        // The migrated data is returned even when the migration did not succeed.
        result.data
    }
}
