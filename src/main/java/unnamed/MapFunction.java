package unnamed;

/**
 * A mapper handed to RxJava's map operators; implementors turn one value into another.
 */
public interface MapFunction extends io.reactivex.functions.Function<Object, Object> {
}
