package unnamed

/**
 * Takes one value (RxJava's Consumer); each implementer casts it to what its role expects.
 */
interface ValueConsumer : io.reactivex.functions.Consumer<Any?>
