package unnamed;

public final class Metrics {
    public long startTime = 0;

    public long endTime = 0;

    public double score;

    public int count;
}
