package app.envelope;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker type shared by the extendable messages (Clause, SyncEntry, SyncRequest, Section) and
 * their builders; it declares no members of its own.
 */
public interface RangeOrBuilder
        extends MessageLiteOrBuilder {
}
