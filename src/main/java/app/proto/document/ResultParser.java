/*
 * Parser behind Result.parser: parsePartialFrom builds a Result through its stream constructor,
 * while AbstractParser's non-partial methods add the initialization check.
 */
package app.proto.document;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ResultParser extends AbstractParser {
   public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new Result(input, extensionRegistry, (byte)0);
   }
}
