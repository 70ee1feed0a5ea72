package unnamed

import java.util.LinkedHashMap
import java.util.TreeMap

class MigrationRegistry {
    val migrationsByVersion = LinkedHashMap<Any?, Any?>()

    constructor() {}

    /**
     * Each version's migrations are copied, so later changes here do not reach the snapshot.
     */
    constructor(snapshot: MigrationSnapshot) {
        snapshot.migrationsByVersion.forEach { (version, migrations) ->
            migrationsByVersion[version] = migrations.associateByTo(TreeMap<Int, Migration>()) { it.toVersion }
        }
    }

    fun addMigrations(vararg migrations: Migration) {
        migrations.forEach { migration ->
            val sourceVersion = migration.fromVersion
            val targetVersion = migration.toVersion

            @Suppress("UNCHECKED_CAST")
            val migrationsBySource = migrationsByVersion.getOrPut(sourceVersion) {
                TreeMap<Int, Migration>()
            } as TreeMap<Int, Migration>

            if (migrationsBySource.containsKey(targetVersion)) {
                // Descriptions of the replaced and the new migration are built but not used
                migrationsBySource[targetVersion].toString()
                migration.toString()
            }

            // A later migration with the same source and target replaces the earlier one.
            migrationsBySource[targetVersion] = migration
        }
    }

    fun setCacheControl(version: String?) {
        // The lowercased header name shares this map with the version keys.
        val cacheControlKey = "Cache-Control".lowercase()
        migrationsByVersion[cacheControlKey] = arrayListOf(version)
    }
}
