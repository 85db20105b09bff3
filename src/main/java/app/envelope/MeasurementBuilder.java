/*
 * Mutable builder for Measurement. Its fields are set by merging other Measurements or by parsing
 * one from a CodedInputStream, and buildPartialMeasurement copies them into a new message. Bits 1
 * to 128 of bitField mirror the message's presence bits, while bit 256 means annotations is a
 * private ArrayList this builder may append to. Building freezes that list and clears bit 256, so
 * message and builder share the list until the next append copies it. build also rejects a result
 * whose nested messages are not initialized.
 */
package app.envelope;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MeasurementBuilder extends GeneratedMessageLite.Builder
		implements MeasurementOrBuilder {

	private int bitField;
	private Unit unit;
	private long timestamp;
	private float ratio;
	private double weight;
	private int level;
	private int offset;
	private int limit;
	private Batch annotation;
	private List annotations;

	MeasurementBuilder() {
		unit = Unit.BYTE;
		annotation = Batch.getDefaultInstance();
		annotations = Collections.emptyList();
	}

	private MeasurementBuilder clearFields() {
		super.clear();
		unit = Unit.BYTE;
		// Each mask is the complement of one presence bit; for example, -5 is ~4 and clears only
		// the ratio bit. Every value thus returns to its default with its bit cleared.
		bitField &= -2;
		timestamp = 0;
		bitField &= -3;
		ratio = 0;
		bitField &= -5;
		weight = 0;
		bitField &= -9;
		level = 0;
		bitField &= -17;
		offset = 0;
		bitField &= -33;
		limit = 0;
		bitField &= -65;
		annotation = Batch.getDefaultInstance();
		bitField &= -129;
		annotations = Collections.emptyList();
		bitField &= -257;
		return this;
	}

	public final MeasurementBuilder clear() {
		return this.clearFields();
	}

	private MeasurementBuilder cloneBuilder() {
		// Round-trips through a partial message, which also freezes this builder's list as a side
		// effect.
		return (new MeasurementBuilder()).mergeMeasurement(this.buildPartialMeasurement());
	}

	public final MeasurementBuilder clone() {
		return this.cloneBuilder();
	}

	public final Measurement getDefaultInstanceForType() {
		return Measurement.getDefaultInstance();
	}

	public final Measurement build() {
		Measurement result = this.buildPartialMeasurement();
		if (result.isInitialized()) {
			return result;
		}
		throw newUninitializedMessageException(result);
	}

	public final Measurement buildPartialMeasurement() {
		Measurement result = new Measurement(this, (byte)0);
		int fromBitField = this.bitField;
		int toBitField = 0;
		// Presence bits are copied one by one into a fresh word instead of assigning bitField
		// whole, so bit 256, which only the builder uses, never reaches the message.
		if ((fromBitField & 1) == 1) {
			toBitField |= 1;
		}
		result.unit = this.unit;
		if ((fromBitField & 2) == 2) {
			toBitField |= 2;
		}
		result.timestamp = this.timestamp;
		if ((fromBitField & 4) == 4) {
			toBitField |= 4;
		}
		result.ratio = this.ratio;
		if ((fromBitField & 8) == 8) {
			toBitField |= 8;
		}
		result.weight = this.weight;
		if ((fromBitField & 16) == 16) {
			toBitField |= 16;
		}
		result.level = this.level;
		if ((fromBitField & 32) == 32) {
			toBitField |= 32;
		}
		result.offset = this.offset;
		if ((fromBitField & 64) == 64) {
			toBitField |= 64;
		}
		result.limit = this.limit;
		if ((fromBitField & 128) == 128) {
			toBitField |= 128;
		}
		result.annotation = this.annotation;
		if ((this.bitField & 256) == 256) {
			this.annotations = Collections.unmodifiableList(this.annotations);
			this.bitField &= -257;
		}
		result.annotations = this.annotations;
		result.bitField = toBitField;
		return result;
	}

	public final MeasurementBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return this.mergeFromStream(input, extensions);
	}

	private MeasurementBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		Measurement parsedMessage = null;
		try {
			// On a parse error the unfinished message taken from the exception is still merged by
			// the finally block before the exception propagates.
			parsedMessage = (Measurement) Measurement.PARSER.parsePartialFrom(input, extensions);
		} catch (InvalidProtocolBufferException ex) {
			parsedMessage = (Measurement) ex.getUnfinishedMessage();
			throw ex;
		} finally {
			if (parsedMessage != null) {
				this.mergeMeasurement(parsedMessage);
			}
		}
		return this;
	}

	public final MeasurementBuilder mergeMeasurement(Measurement measurement) {
		// Merging the default instance changes nothing. Otherwise only fields whose has-method
		// returns true overwrite this builder's values and set their bits.
		if (measurement == Measurement.getDefaultInstance()) {
			return this;
		}
		if (measurement.hasUnit()) {
			Unit unit = measurement.getUnit();
			if (unit == null) {
				throw new NullPointerException();
			}
			bitField |= 1;
			this.unit = unit;
		}

		if (measurement.hasTimestamp()) {
			this.bitField |= 2;
			this.timestamp = measurement.getTimestamp();
		}

		if (measurement.hasRatio()) {
			this.bitField |= 4;
			this.ratio = measurement.getRatio();
		}

		if (measurement.hasWeight()) {
			this.bitField |= 8;
			this.weight = measurement.getWeight();
		}

		if (measurement.hasLevel()) {
			this.bitField |= 16;
			this.level = measurement.getLevel();
		}

		if (measurement.hasOffset()) {
			this.bitField |= 32;
			this.offset = measurement.getOffset();
		}

		if (measurement.hasLimit()) {
			this.bitField |= 64;
			this.limit = measurement.getLimit();
		}

		if (measurement.hasAnnotation()) {
			Batch value = measurement.getAnnotation();
			// An annotation already set and not the default is merged field by field with the
			// incoming one through a LabelBuilder; otherwise the incoming Batch replaces it.
			if ((this.bitField & 128) == 128 && this.annotation != Batch.getDefaultInstance()) {
				this.annotation = Batch.builderFrom(this.annotation).mergeLabel(value).buildPartialLabel();
			} else {
				this.annotation = value;
			}
			this.bitField |= 128;
		}

		if (!measurement.annotations.isEmpty()) {
			// For example, an empty builder merging list [a] adopts that list itself, with bit 256
			// cleared. Merging [b] after that copies [a] into a new ArrayList, sets bit 256 and
			// appends, giving [a, b].
			if (this.annotations.isEmpty()) {
				this.annotations = measurement.annotations;
				this.bitField &= -257;
			} else {
				if ((this.bitField & 256) != 256) {
					this.annotations = new ArrayList(this.annotations);
					this.bitField |= 256;
				}

				this.annotations.addAll(measurement.annotations);
			}
		}

		return this;
	}

	public final boolean isInitialized() {
		// Runs the same checks as Measurement.isInitialized but without caching, since the
		// builder's fields can still change.
		if (((this.bitField & 128) == 128) && !this.annotation.isInitialized()) {
			return false;
		}
		for (int i = 0; i < this.annotations.size(); i++) {
			if (!((Measurement) this.annotations.get(i)).isInitialized()) {
				return false;
			}
		}
		return true;
	}

	public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
		return this.mergeMeasurement((Measurement) other);
	}

	public final MessageLite buildPartial() {
		return this.buildPartialMeasurement();
	}
}
