/*
 * State queries and control calls for an action that can start, pause, resume and clear.
 */
package unnamed;

public interface PlayableAction {
    boolean isCompleted();

    boolean isRunning();

    boolean isPaused();

    boolean matches(PlayableAction playableAction);

    void clear();

    boolean canStart();

    void pause();

    void resume();
}
