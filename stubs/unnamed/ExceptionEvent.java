// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 9), with its adapter.
package unnamed;

public final class ExceptionEvent {
    public static final ProtoCodec ADAPTER = new ProtoCodec(9);
    public final Boolean exceptionMessage;
    public final Boolean exceptionType;
    public final String stacktrace;

    public ExceptionEvent(Boolean exceptionMessage, Boolean exceptionType, String stacktrace) {
        this.exceptionMessage = exceptionMessage;
        this.exceptionType = exceptionType;
        this.stacktrace = stacktrace;
    }
}
