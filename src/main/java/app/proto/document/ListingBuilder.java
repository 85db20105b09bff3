/*
 * Mutable builder for Span messages: it collects count, settings and items with a presence bit
 * field, and buildInternal turns them into a Span. Values arrive through mergeFromMessage, or by
 * parsing a stream through Span.PARSER and merging the result. build also rejects a Span that
 * lacks either required field. The items list can be shared with a built or merged Span, so bit 4
 * records whether the builder owns a private mutable copy.
 */
package app.proto.document;

import app.envelope.MeasurementOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListingBuilder
extends GeneratedMessageLite.Builder
implements MeasurementOrBuilder
{

	ListingBuilder() {}

	private ListingBuilder resetFields()
	{
		super.clear();
		count = 0;
		// Clearing each bit marks the field unset again, so isInitialized and buildInternal treat
		// it as absent.
		bitField &= ~1;
		settings = Result.getDefaultInstance();
		bitField &= ~2;
		items = Collections.emptyList();
		bitField &= ~4;
		return this;
	}

	// region Create methods

	private ListingBuilder copyBuilder()
	{
		// Clones by building a snapshot and merging it into a fresh builder, so both builders
		// share the items list until either one appends.
		return new ListingBuilder().mergeFromMessage(buildInternal());
	}

	// Creates a new, empty builder.
	static ListingBuilder create()
	{
		return new ListingBuilder();
	}

	// endregion

	public Span buildInternal()
	{
		Span message = new Span(this, (byte) 0);

		int fromBitField = bitField;
		int toBitField = 0;

		// Only bits 1 and 2 are copied to the message, because bit 4 tracks list ownership in the
		// builder and is not message presence.
		if (((fromBitField & 0x00000001) == 0x00000001)) {
			toBitField |= 0x00000001;
		}

		message.count = count;

		if (((fromBitField & 0x00000002) == 0x00000002)) {
			toBitField |= 0x00000002;
		}

		message.settings = settings;

		// Freezes an owned list and gives up ownership, so a later merge copies before appending
		// instead of changing the list the built Span now holds.
		if ((bitField & 0x00000004) == 0x00000004) {
			items = Collections.unmodifiableList(items);
			bitField &= ~0x00000004;
		}

		message.items = items;
		message.bitField = toBitField;

		return message;
	}

	public ListingBuilder mergeFromMessage(Span other)
	{
		// Merging the shared default instance changes nothing, so it returns at once.
		if (other == Span.getDefaultInstance()) return this;

		if (other.hasCount()) {
			bitField |= 0x00000001;
			count = other.getCount();
		}

		if (other.hasSettings()) {
			Result value = other.getSettings();

			// If settings is already set to a non-default value, the incoming one is merged into
			// it field by field; otherwise the incoming value replaces it.
			if (((bitField & 0x00000002) == 0x00000002) && settings != Result.getDefaultInstance()) {
				settings = Result.newBuilder(settings).mergeResult(value).buildResult();
			} else {
				settings = value;
			}

			bitField |= 0x00000002;
		}

		if (!other.items.isEmpty()) {
			// An empty list adopts the other list without copying and is marked not owned; merging
			// [a] into an empty builder and then [b] copies [a] into a new ArrayList and appends,
			// giving [a, b].
			if (items.isEmpty()) {
				items = other.items;
				bitField &= ~0x00000004;
			} else {
				if ((bitField & 0x00000004) != 0x00000004) {
					items = new ArrayList<>(items);
					bitField |= 0x00000004;
				}
				items.addAll(other.items);
			}
		}

		return this;
	}

	public final boolean isInitialized()
	{
		// Only the two required fields are checked; an empty items list is still valid.
		if ((bitField & 0x00000001) != 0x00000001) return false;
		if ((bitField & 0x00000002) != 0x00000002) return false;
		return true;
	}

	private ListingBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException
	{
		Span parsedMessage = null;

		try {
			parsedMessage = (Span) Span.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			// On a parse error the partial message is merged in the finally block before the
			// exception propagates, so the builder keeps the fields that were read.
			parsedMessage = (Span) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeFromMessage(parsedMessage);
			}
		}
		return this;
	}

	private int bitField;

	// required int32 count = 1;
	private int count;

	// required Result settings = 2;
	private Result settings = Result.getDefaultInstance();

	// repeated Result items = 3;
	private List items = Collections.emptyList();

	public GeneratedMessageLite getDefaultInstanceForType()
	{
		return Span.getDefaultInstance();
	}

	public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other)
	{
		return mergeFromMessage((Span) other);
	}

	@Override
	public GeneratedMessageLite.Builder clone()
	{
		return copyBuilder();
	}

	@Override
	public GeneratedMessageLite.Builder clear()
	{
		return resetFields();
	}

	public AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		throws IOException
	{
		return mergeFromStream(input, extensionRegistry);
	}

	public MessageLite buildPartial()
	{
		return buildInternal();
	}

	public MessageLite build()
	{
		Span result = buildInternal();

		if (!result.isInitialized()) {
			// build throws when a required field is missing, while buildPartial returns the
			// message anyway.
			throw newUninitializedMessageException(result);
		}

		return result;
	}

}
