package unnamed;

/**
 * Adapter of the bars of one weekly drive score row; WeeklyDriveScoreResponse keeps it as view
 * state beside its nested list, and nothing reads it back.
 */
public class WeeklyDriveScoreBarAdapter {
}
