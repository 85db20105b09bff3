/*
 * Parser exposed as Measurement.PARSER; parsePartialFrom hands the stream to Measurement's reading
 * constructor, which reads fields until the input ends.
 */
package app.envelope;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class MeasurementParser extends AbstractParser {
	public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return new Measurement(input, extensions, (byte)0);
	}
}
