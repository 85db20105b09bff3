package app.envelope;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker type shared by Range and Section builders and messages; it declares no members of its
 * own.
 */
public interface RangeOrBuilder
        extends MessageLiteOrBuilder {
}
