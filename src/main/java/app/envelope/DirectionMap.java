/*
 * Turns a wire number into a Direction; numbers outside 0 to 2 give null.
 */
package app.envelope;

final class DirectionMap implements com.google.protobuf.Internal.EnumLiteMap {
  @Override
  public com.google.protobuf.Internal.EnumLite findValueByNumber(int number) {return Direction.forNumber(number);}
}
