package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

/**
 * Names a transport backend together with its extras and the {@link Priority} of its tasks.
 */
public final class TransportContext {

  public final String backendName;

  public final byte[] extras;

  public final Priority priority;

  public TransportContext(String backendName, byte[] extras, Priority priority) {
    this.backendName = backendName;
    this.extras = extras;
    this.priority = priority;
  }

  /**
   * Creates a builder with the default priority.
   *
   * @return a builder for a {@link TransportContext}
   */
  public static TransportContextBuilder builder() {
    // Presets the default priority so callers need not set one.
    TransportContextBuilder request = new TransportContextBuilder(5);
    Priority priority = Priority.DEFAULT;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    request.tertiary = priority;
    return request;
  }

  /**
   * Return copy of context with specified {@link Priority} instead of current one.
   *
   * @param priority new {@link Priority} to set. Can not be null.
   * @return {@link TransportContext} derived from current instance with updated priority.
   */
  public final TransportContext withPriority(Priority priority) {
    // Keeps backend name and extras, replacing only the priority. Extras are passed on as the same
    // array reference.
    TransportContextBuilder request = builder();
    request.setBackendName(this.backendName);
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    request.tertiary = priority;
    request.secondary = this.extras;
    return request.buildEventRecord();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportContext) {
      TransportContext other = (TransportContext) o;
      // Extras are compared by content. A null backendName or priority makes equals and hashCode
      // throw.
      return this.backendName.equals(other.backendName)
          && Arrays.equals(this.extras, other.extras)
          && this.priority.equals(other.priority);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the 1000003 multiply-and-xor mix over the three fields; null extras hash as 0.
    return ((backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(extras)) * 1000003
        ^ priority.hashCode();
  }

  @Override
  public String toString() {
    // Null extras print as an empty string, otherwise as Base64 without line breaks.
    return "TransportContext("
        + this.backendName
        + ", "
        + this.priority
        + ", "
        + (this.extras == null ? "" : Base64.encodeToString(this.extras, Base64.NO_WRAP))
        + ")";
  }
}
