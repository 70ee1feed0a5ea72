package unnamed;

public abstract class IntArrayConstants {
   /** A static, final, empty array. */
   public static final int[] EMPTY = {};
}
