// Stand-in for the driving-detection SDK's builder of ExceptionEvent: the fields ProtoCodec kind 9 reads one by one.
package unnamed;

public final class ExceptionEventBuilder {
    public Boolean exceptionMessage;
    public Boolean exceptionType;
    public String stacktrace;
}
