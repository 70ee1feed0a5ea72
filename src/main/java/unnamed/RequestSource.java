package unnamed;

/**
 * Sends one help desk request (a PersonPropertyBuilder) and answers with its ResultEntry.
 */
public interface RequestSource {
    ResultEntry performRequest(PersonPropertyBuilder interactorOutput);
}
