/*
 * Lets Route.PARSER decode a Route through its package stream constructor; RouteBuilder.mergeFrom
 * calls it.
 */
package app.envelope;

final class RouteParser extends com.google.protobuf.AbstractParser {

  public Object parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return new Route(input, extensionRegistry, (byte) 0);
  }
}
