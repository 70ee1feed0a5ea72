// Stand-in for the driving-detection SDK's Thrift struct of a measurement: texts and doubles in fields 1 to 7 and a list of doubles in field 8, all optional; ParserFactory's last kind reads and writes it.
package unnamed;

import java.util.List;

public final class MeasurementRecord {
    public static final ParserFactory ADAPTER = new ParserFactory(29);

    public final String firstText;
    public final Double firstValue;
    public final String secondText;
    public final Double secondValue;
    public final Double thirdValue;
    public final String thirdText;
    public final Double fourthValue;
    public final List values;

    public MeasurementRecord(MeasurementRecordBuilder builder) {
        this.firstText = (String) builder.firstText;
        this.firstValue = (Double) builder.firstValue;
        this.secondText = (String) builder.secondText;
        this.secondValue = (Double) builder.secondValue;
        this.thirdValue = (Double) builder.thirdValue;
        this.thirdText = (String) builder.thirdText;
        this.fourthValue = (Double) builder.fourthValue;
        this.values = (List) builder.values;
    }
}
