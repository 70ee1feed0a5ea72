package unnamed;

/**
 * System properties read once when the interface is initialised.
 */
public interface SystemProps {
  /* The file encoding. */
  String fileEncoding = System.getProperty("file.encoding");

  /* The system file separator string. */
  String fileSeparator = System.getProperty("file.separator");
}
