package app.envelope;

/**
 * Wire enum of Measurement's unit (field 1); the numbers are part of the encoding and must not be
 * reordered or reused.
 */
public enum Unit
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>BYTE = 0;</code>
   */
  BYTE(0),
  ;

  static {
    new UnitMap();
  }

  public final int getNumber() {
    return value;
  }

  /**
   * Unknown numbers give null rather than an exception.
   */
  public static Unit forNumber(int value) {
    // Only 0 has a constant. Every other number, negatives included, gives null, which callers
    // must check.
    switch (value) {
      case 0: return BYTE;
      default: return null;
    }
  }

  private final int value;

  private Unit(int value) {
    this.value = value;
  }
}
