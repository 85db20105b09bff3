/*
 * Collects a count and a list of entries and turns them into Batch messages, either field by field
 * or by parsing a Batch from a CodedInputStream and merging it in. Bit 1 of bitField records that
 * count was set. Bit 2 records that entries is a private ArrayList this builder may append to.
 * buildPartialLabel freezes that list and hands it to the Batch, so a later merge copies it before
 * appending rather than changing a message already built.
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

public final class LabelBuilder extends GeneratedMessageLite.Builder
		implements MeasurementOrBuilder {

	private int bitField;
	private int count;
	private List entries;

	LabelBuilder() {
		entries = Collections.emptyList();
	}

	private LabelBuilder clearFields() {
		super.clear();
		count = 0;
		bitField &= -2;
		entries = Collections.emptyList();
		bitField &= -3;
		return this;
	}

	public final LabelBuilder clear() {
		return this.clearFields();
	}

	private LabelBuilder cloneBuilder() {
		return (new LabelBuilder()).mergeLabel(this.buildPartialLabel());
	}

	public final LabelBuilder clone() {
		return this.cloneBuilder();
	}

	public final Batch getDefaultInstanceForType() {
		return Batch.getDefaultInstance();
	}

	public final Batch build() {
		Batch result = this.buildPartialLabel();
		if (result.isInitialized()) {
			return result;
		}
		throw newUninitializedMessageException(result);
	}

	public final Batch buildPartialLabel() {
		Batch result = new Batch(this, (byte)0);
		int fromBitField = bitField;
		int toBitField = 0;
		if ((fromBitField & 1) == 1) {
			toBitField |= 1;
		}
		result.count = count;
		// Wrapping the list and clearing bit 2 lets the Batch and this builder share one list
		// without either seeing the other's later appends.
		if ((bitField & 2) == 2) {
			entries = Collections.unmodifiableList(entries);
			bitField &= -3;
		}
		result.items = entries;
		result.bits = toBitField;
		return result;
	}

	public final LabelBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		return this.mergeFromStream(input, extensions);
	}

	private LabelBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
		Batch parsedMessage = null;
		try {
			parsedMessage = Batch.PARSER.parsePartialFrom(input, extensions);
		} catch (InvalidProtocolBufferException ex) {
			// On a parse error the partly read Batch is still merged by the finally block before
			// the exception propagates, so fields read before the failure stay in the builder.
			parsedMessage = (Batch) ex.getUnfinishedMessage();
			throw ex;
		} finally {
			if (parsedMessage != null) {
				this.mergeLabel(parsedMessage);
			}
		}
		return this;
	}

	public final LabelBuilder mergeLabel(Batch batch) {
		if (batch == Batch.getDefaultInstance()) {
			return this;
		}
		if (batch.hasCount()) {
			this.count = batch.getCount();
			bitField |= 1;
		}
		if (!batch.items.isEmpty()) {
			// An empty list simply adopts the incoming list, with bit 2 cleared. For example,
			// merging items [a] into entries [b] first copies [b] to a new ArrayList and sets bit
			// 2, then appends, giving [b, a].
			if (this.entries.isEmpty()) {
				this.entries = batch.items;
				this.bitField &= -3;
			} else {
				if ((this.bitField & 2) != 2) {
					this.entries = new ArrayList(this.entries);
					this.bitField |= 2;
				}
				this.entries.addAll(batch.items);
			}
		}

		return this;
	}

	public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
		return this.mergeLabel((Batch) other);
	}

	public final MessageLite buildPartial() {
		return this.buildPartialLabel();
	}

	public final boolean isInitialized() {
		// Count is optional; only the routes are checked.
		for (int i = 0; i < this.entries.size(); i++) {
			if (!((Route) this.entries.get(i)).isInitialized()) {
				return false;
			}
		}
		return true;
	}
}
