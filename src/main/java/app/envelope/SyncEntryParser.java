/*
 * Turns a coded stream into a SyncEntry through its parsing constructor; AbstractParser's other
 * parse methods build on this one and add the isInitialized check.
 */
package app.envelope;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class SyncEntryParser
extends AbstractParser<SyncEntry> {
    @Override
    public final SyncEntry parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new SyncEntry(codedInputStream, extensionRegistryLite, (byte) 0);
    }
}
