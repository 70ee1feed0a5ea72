package unnamed;

/**
 * Single conversion from a PersonPropertyBuilder to a ResultEntry.
 */
public interface RequestSource {
    ResultEntry convert(PersonPropertyBuilder interactorOutput);
}
