package unnamed;

/** The handler of the connection picker's suggested list; the picker keeps a slot for it and calls nothing on it. */
public final class SuggestionHandler {
}
