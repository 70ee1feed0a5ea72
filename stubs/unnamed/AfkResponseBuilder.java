// Stand-in for the driving-detection SDK builder of the Thrift struct AfkResponse (SDK configuration field 50).
package unnamed;

public final class AfkResponseBuilder {
    public Boolean flag;
}
