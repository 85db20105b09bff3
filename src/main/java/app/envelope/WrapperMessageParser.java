/*
 * Parses a WrapperMessage by handing the stream and registry to its parsing constructor, which
 * throws with the partial message attached on bad input.
 */
package app.envelope;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class WrapperMessageParser extends AbstractParser {
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new WrapperMessage(input, extensionRegistry, (byte) 0);
    }
}
