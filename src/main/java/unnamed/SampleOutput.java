/*
 * Declares a sink interface. Its default sampleDataDefault forwards the arguments unchanged to
 * sampleData, and implementers supply the other four methods.
 */
package unnamed;

public interface SampleOutput {
    default int sampleDataDefault(DataReader2 input, int length, boolean allowEndOfInput) {
        return sampleData(input, length, allowEndOfInput);
    }

    void format(int length, ByteReader data);

    int sampleData(DataReader2 data, int length, boolean allowEndOfInput);

    void sampleMetadata(long time, int flags, int size, int offset, BytesKey cryptoData);

    void setCrypto(Format format);
}
