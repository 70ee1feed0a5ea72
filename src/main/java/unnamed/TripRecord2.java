/*
 * Mutable record of boxed numeric fields, each null until set, plus a raw list of entries.
 */
package unnamed;

import java.util.ArrayList;

public final class TripRecord2 {
  public Long startTime;
  public Long endTime;
  public Byte type;
  public Integer count;
  public Integer score;
  public Integer flags;
  public Byte level;
  public ArrayList entries;
}
