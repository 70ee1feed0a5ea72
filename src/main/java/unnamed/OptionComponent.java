package unnamed;

/**
 * The data of one media load, handed on with the load's events.
 */
public final class OptionComponent {
}
