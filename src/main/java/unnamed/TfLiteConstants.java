package unnamed;

/** Constants used in TFLite. */
public abstract class TfLiteConstants {

  /**
   * Built from the TFLite package name and the label "application".
   */
  public static final RecordBuilder APP_TAG = new RecordBuilder("org.tensorflow.lite", "application");
}
