package app.envelope;

/**
 * Parses a Rule from the stream. Errors surface as InvalidProtocolBufferException carrying the
 * partial message.
 */
final class RuleParser extends com.google.protobuf.AbstractParser {

  public Object parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Returns Object because the parser is raw; callers cast the result to Rule.
    return new Rule(input, extensionRegistry, (byte) 0);
  }
}
