/*
 * Turns a coded stream into a SyncRequest through its parsing constructor;
 * SyncRequestBuilder.mergeFromStream and AbstractParser's other parse methods both go through this
 * call.
 */
package app.envelope;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class SyncRequestParser
extends AbstractParser<SyncRequest> {
    @Override
    public final SyncRequest parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new SyncRequest(codedInputStream, extensionRegistryLite, (byte) 0);
    }
}
