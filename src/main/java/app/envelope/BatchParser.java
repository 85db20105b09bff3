/*
 * Lets Batch.PARSER decode a Batch by calling its package stream constructor, which reads fields
 * until the input ends.
 */
package app.envelope;

final class BatchParser extends com.google.protobuf.AbstractParser {

  public Object parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return new Batch(input, extensionRegistry, (byte) 0);
  }
}
