package app.envelope;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker type shared by the messages without extensions and their builders; declares no accessors
 * of its own.
 */
public interface MeasurementOrBuilder extends MessageLiteOrBuilder {
}
