// Stand-in for the driving-detection SDK's Thrift struct MessageClickListener, with only the members its carried codecs use.
package unnamed;

public final class MessageClickListener {
    public MessageClickListener(Object arg0, int arg1) {
    }

}
