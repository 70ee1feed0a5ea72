package unnamed;

public class ZeroArgBase extends IntArgBase {
  
  /**
   * Always passes zero to the base, so every instance starts from the same value.
   */
  public ZeroArgBase() {
    super(0);
  }

  // The argument is ignored.
  public ZeroArgBase(int value) {
    super(0);
  }
}
