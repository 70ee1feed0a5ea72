// Stand-in for a driving-detection SDK Thrift struct with no fields (IntLimiter type 26).
package unnamed;

public final class EmptyResult {
}
