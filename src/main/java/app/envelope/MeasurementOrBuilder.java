package app.envelope;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker type shared by the message and its builders; declares no accessors of its own.
 */
public interface MeasurementOrBuilder extends MessageLiteOrBuilder {
}
