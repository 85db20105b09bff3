package app.envelope;

/**
 * Wire enum; the numbers are part of the encoding and must not be reordered or reused.
 */
public enum Direction
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>IN = 0;</code>
   */
  IN(0),
  /**
   * <code>OUT = 1;</code>
   */
  OUT(1),
  /**
   * <code>INV = 2;</code>
   */
  INV(2),
  ;

  // the value map is created here but not kept
  static {
    new DirectionMap();
  }

  public final int getNumber() {
    return value;
  }

  /**
   * Unknown numbers give null rather than an exception.
   */
  public static Direction forNumber(int value) {
    switch (value) {
      case 0: return IN;
      case 1: return OUT;
      case 2: return INV;
      default: return null;
    }
  }

  private final int value;

  private Direction(int value) {
    this.value = value;
  }
}
