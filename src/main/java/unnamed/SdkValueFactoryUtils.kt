package unnamed

/**
 * Helpers of a vendor SDK's value store (ValueFactory, ModeStore; used by AppConfigChangeManager), moved out of
 * MiscUtils verbatim: their types are not in any served library.
 */
object SdkValueFactoryUtils {
	@JvmStatic
	fun resolveClassFromIndex(vf: ValueFactory, mode: ModeStore): Class<*> =
		ModeStore.classForIndex(vf.classIndex())

	@JvmStatic
	fun putFactoryMapping(vf: ValueFactory, map: HashMap<Class<*>, Any>, key: Class<*>) {
		// Calls create() once per call, so each call stores a fresh result under key.
		map[key] = vf.create()
	}
}
