/*
 * A protobuf-lite message holding an optional unit, timestamp, ratio, weight, three ints and a
 * nested Batch, plus a repeated list of nested Measurement messages. Instances come from the
 * stream constructor used by MeasurementParser, from the builder constructor used by
 * MeasurementBuilder, or are the shared default instance. Presence bits decide which single fields
 * writeTo and getSerializedSize emit, followed by one record per list element. Validity and
 * serialized size are computed on first request and kept in the two memo fields.
 */
package app.envelope;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Measurement extends GeneratedMessageLite
		implements MeasurementOrBuilder {

	private static final Measurement DEFAULT_INSTANCE;

	static {
		// The default instance has bitField 0, so every has-method returns false on it, and merges
		// compare against it by identity to skip work.
		DEFAULT_INSTANCE = new Measurement();
		DEFAULT_INSTANCE.initFields();
	}

	@Override
	protected final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static Parser PARSER = new MeasurementParser();
	/**
	 * Presence bits: 1 unit, 2 timestamp, 4 ratio, 8 weight, 16 level, 32 offset, 64 limit, 128
	 * annotation. The annotations list has no bit, and an empty list writes nothing.
	 */
	int bitField;
	Unit unit;
	long timestamp;
	float ratio;
	double weight;
	int level;
	int offset;
	int limit;
	Batch annotation;
	List annotations;
	/**
	 * -1 means not yet computed; isInitialized stores 1 for true and 0 for false.
	 */
	private byte memoizedIsInitialized = -1;
	private int memoizedSize = -1;

	private Measurement(GeneratedMessageLite.Builder builder) {
		super(builder);
	}

	private Measurement() {
	}

	public static Measurement getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private Measurement(CodedInputStream input,	ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		initFields();
		// Bit 256 of this local records that annotations has been swapped for a fresh ArrayList
		// during this parse.
		int mutableBits = 0;
		try {
			boolean finished = false;
			while (!finished) {
				// Each tag is the field number shifted left three bits, ORed with the wire type.
				// For example, 29 is field 3 (3 << 3 = 24) with wire type 5, a fixed 32-bit value,
				// and 66 is field 8 with wire type 2, length-delimited. Tag 0 means the input has
				// ended.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						finished = true;
						break;
					default:
						// If parseUnknownField returns false, reading stops as if the input had
						// ended.
						if (!this.parseUnknownField(input, extensions, tag)) {
							finished = true;
						}
						break;
					case 8:
						Unit value = Unit.forNumber(input.readEnum());
						// A number for which Unit.forNumber returns null is dropped, leaving unit
						// and bit 1 unchanged.
						if (value != null) {
							bitField |= 1;
							unit = value;
						}
						break;
					case 16:
						bitField |= 2;
						timestamp = input.readSInt64();
						break;
					case 29:
						bitField |= 4;
						ratio = input.readFloat();
						break;
					case 33:
						bitField |= 8;
						weight = input.readDouble();
						break;
					case 40:
						bitField |= 16;
						level = input.readInt32();
						break;
					case 48:
						bitField |= 32;
						offset = input.readInt32();
						break;
					case 56:
						bitField |= 64;
						limit = input.readInt32();
						break;
					case 66:
						LabelBuilder builder = null;
						// A second occurrence of field 8 does not replace the first: the earlier
						// Batch becomes a builder, the new one is merged into it, and the merged
						// partial result is kept.
						if ((bitField & 128) == 128) {
							builder = annotation.createBuilder();
						}
						annotation = input.readMessage(Batch.PARSER, extensions);
						if (builder != null) {
							builder.mergeLabel(annotation);
							annotation = builder.buildPartialLabel();
						}
						bitField |= 128;
						break;
					case 74:
						// The first element of field 9 swaps the shared empty list for a new
						// ArrayList; later elements append to it.
						if ((mutableBits & 256) != 256) {
							annotations = new ArrayList();
							mutableBits |= 256;
						}
						annotations.add(input.readMessage(PARSER, extensions));
						break;
				}
			}
		} catch (InvalidProtocolBufferException ex) {
			// Both handlers attach this half-built message so callers can recover the fields read
			// so far; a plain IOException is rewrapped with the same message text.
			throw ex.setUnfinishedMessage(this);
		} catch (IOException ex) {
			throw (new InvalidProtocolBufferException(ex.getMessage())).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so the mutable ArrayList is never left
			// reachable from this message.
			if ((mutableBits & 256) == 256) {
				annotations = Collections.unmodifiableList(annotations);
			}
			makeExtensionsImmutable();
		}
	}

	public final Parser getParserForType() {
		return PARSER;
	}

	public final boolean hasUnit() {
		return (bitField & 1) == 1;
	}

	public final Unit getUnit() {
		return unit;
	}

	public final boolean hasTimestamp() {
		return (bitField & 2) == 2;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final boolean hasRatio() {
		return (bitField & 4) == 4;
	}

	public final float getRatio() {
		return ratio;
	}

	public final boolean hasWeight() {
		return (bitField & 8) == 8;
	}

	public final double getWeight() {
		return weight;
	}

	public final boolean hasLevel() {
		return (bitField & 16) == 16;
	}

	public final int getLevel() {
		return level;
	}

	public final boolean hasOffset() {
		return (bitField & 32) == 32;
	}

	public final int getOffset() {
		return offset;
	}

	public final boolean hasLimit() {
		return (bitField & 64) == 64;
	}

	public final int getLimit() {
		return limit;
	}

	public final boolean hasAnnotation() {
		return (bitField & 128) == 128;
	}

	public final Batch getAnnotation() {
		return annotation;
	}

	private void initFields() {
		unit = Unit.BYTE;
		timestamp = 0;
		ratio = 0;
		weight = 0;
		level = 0;
		offset = 0;
		limit = 0;
		annotation = Batch.getDefaultInstance();
		annotations = Collections.emptyList();
	}

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		// An annotation is checked only when present, then each nested Measurement; the first
		// failure caches 0.
		if (hasAnnotation() && !annotation.isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		for (int i = 0; i < annotations.size(); i++) {
			if (!((Measurement) annotations.get(i)).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public final void writeTo(CodedOutputStream output) throws IOException {
		// Called first so that the sizes of this message and its nested messages are cached, since
		// writeMessage writes each nested message's length ahead of its bytes.
		getSerializedSize();
		if ((bitField & 1) == 1) {
			output.writeEnum(1, unit.getNumber());
		}
		if ((bitField & 2) == 2) {
			output.writeSInt64(2, timestamp);
		}
		if ((bitField & 4) == 4) {
			output.writeFloat(3, ratio);
		}
		if ((bitField & 8) == 8) {
			output.writeDouble(4, weight);
		}
		if ((bitField & 16) == 16) {
			output.writeInt32(5, level);
		}
		if ((bitField & 32) == 32) {
			output.writeInt32(6, offset);
		}
		if ((bitField & 64) == 64) {
			output.writeInt32(7, limit);
		}
		if ((bitField & 128) == 128) {
			output.writeMessage(8, annotation);
		}
		for (int i = 0; i < annotations.size(); i++) {
			output.writeMessage(9, (MessageLite) annotations.get(i));
		}
	}

	/**
	 * Adds up the same fields writeTo emits, so the two must stay in step. For example, a present
	 * timestamp of -1 zigzag-encodes to 1, costing one tag byte plus one value byte, 2 in all.
	 */
	public final int getSerializedSize() {
		int size = memoizedSize;
		if (size != -1)
			return size;
		size = 0;
		if ((bitField & 1) == 1) {
			size += CodedOutputStream.computeEnumSize(1, unit.getNumber());
		}
		if ((bitField & 2) == 2) {
			size += CodedOutputStream.computeSInt64Size(2, timestamp);
		}
		if ((bitField & 4) == 4) {
			size += CodedOutputStream.computeFloatSize(3, ratio);
		}
		if ((bitField & 8) == 8) {
			size += CodedOutputStream.computeDoubleSize(4, weight);
		}
		if ((bitField & 16) == 16) {
			size += CodedOutputStream.computeInt32Size(5, level);
		}
		if ((bitField & 32) == 32) {
			size += CodedOutputStream.computeInt32Size(6, offset);
		}
		if ((bitField & 64) == 64) {
			size += CodedOutputStream.computeInt32Size(7, limit);
		}
		if ((bitField & 128) == 128) {
			size += CodedOutputStream.computeMessageSize(8, annotation);
		}
		for (int i = 0; i < annotations.size(); i++) {
			size += CodedOutputStream.computeMessageSize(9, (MessageLite) annotations.get(i));
		}
		memoizedSize = size;
		return size;
	}

	public final MeasurementBuilder createBuilder() {
		// The new builder starts empty, so it adopts this message's list as is until it needs to
		// append.
		return (new MeasurementBuilder()).mergeMeasurement(this);
	}

	public static MeasurementBuilder newBuilder(Measurement prototype) {
		return (new MeasurementBuilder()).mergeMeasurement(prototype);
	}

	public final MessageLite.Builder newBuilderForType() {
		return new MeasurementBuilder();
	}

	public final MessageLite.Builder toBuilder() {
		return this.createBuilder();
	}

	public final MessageLite getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	// Entry point used by MeasurementParser.
	Measurement(CodedInputStream input, ExtensionRegistryLite extensions, byte unused) throws InvalidProtocolBufferException {
		this(input, extensions);
	}

	// Entry point used by MeasurementBuilder.
	Measurement(GeneratedMessageLite.Builder builder, byte unused) {
		this(builder);
	}
}
