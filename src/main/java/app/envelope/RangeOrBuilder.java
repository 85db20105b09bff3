package app.envelope;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Marker type shared by Range and Section builders and messages; it declares no members of its
 * own.
 */
public interface RangeOrBuilder
        extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}
