package app.envelope;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses without checking the extensions. Callers that need a complete message must check
 * isInitialized.
 */
final class ClauseParser
extends AbstractParser<Clause> {
    @Override
    public final Clause parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // AbstractParser.parseFrom calls this and then checks isInitialized. This method itself
        // does no check.
        return new Clause(codedInputStream, extensionRegistryLite, (byte) 0);
    }
}
