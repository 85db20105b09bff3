/*
 * Mutable builder for Meta that collects count, settings and enabled with presence bits and turns
 * them into a Meta through buildInternal. Values come from mergeFromMessage or from parsing a
 * stream with Meta.PARSER and merging the result; build also rejects a Meta missing count or
 * settings. It has no list field, so all three presence bits pass straight to the message.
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

public final class OptionsBuilder
extends GeneratedMessageLite.Builder
implements MeasurementOrBuilder
{

	OptionsBuilder() {}

	private OptionsBuilder resetFields()
	{
		super.clear();
		count = 0;
		bitField &= ~1;
		settings = Result.getDefaultInstance();
		bitField &= ~2;
		enabled = false;
		bitField &= ~4;
		return this;
	}

	// region Create methods

	private OptionsBuilder copyBuilder()
	{
		// Clones by building a snapshot and merging it into a fresh builder.
		return new OptionsBuilder().mergeFromMessage(buildInternal());
	}

	// Creates a new, empty builder.
	static OptionsBuilder create()
	{
		return new OptionsBuilder();
	}

	// endregion

	public Meta buildInternal()
	{
		Meta message = new Meta(this, (byte) 0);

		int fromBitField = bitField;
		int toBitField = 0;

		if (((fromBitField & 0x00000001) == 0x00000001)) {
			toBitField |= 0x00000001;
		}

		message.count = count;

		if (((fromBitField & 0x00000002) == 0x00000002)) {
			toBitField |= 0x00000002;
		}

		message.settings = settings;

		// All three presence bits carry over, so enabled is written only when it was set.
		if (((fromBitField & 0x00000004) == 0x00000004)) {
			toBitField |= 0x00000004;
		}

		message.enabled = enabled;

		message.bitField = toBitField;

		return message;
	}

	public OptionsBuilder mergeFromMessage(Meta other)
	{
		if (other == Meta.getDefaultInstance()) return this;

		if (other.hasCount()) {
			bitField |= 0x00000001;
			count = other.getCount();
		}

		if (other.hasSettings()) {
			Result value = other.getSettings();

			// A set, non-default settings value is merged with the incoming one; otherwise the
			// incoming value replaces it.
			if (((bitField & 0x00000002) == 0x00000002) && settings != Result.getDefaultInstance()) {
				settings = Result.newBuilder(settings).mergeResult(value).buildResult();
			} else {
				settings = value;
			}

			bitField |= 0x00000002;
		}

		// enabled is copied only when the other message has it, so an unset false there does not
		// clear a true held here.
		if (other.hasEnabled()) {
			bitField |= 0x00000004;
			enabled = other.getEnabled();
		}
		return this;
	}

	public final boolean isInitialized()
	{
		// enabled is optional and is not checked.
		if ((bitField & 0x00000001) != 0x00000001) return false;
		if ((bitField & 0x00000002) != 0x00000002) return false;
		return true;
	}

	private OptionsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException
	{
		Meta parsedMessage = null;

		try {
			parsedMessage = (Meta) Meta.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			// The partial message is still merged in the finally block before the error is
			// rethrown.
			parsedMessage = (Meta) e.getUnfinishedMessage();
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

	// optional bool enabled = 3;
	private boolean enabled;

	public GeneratedMessageLite getDefaultInstanceForType()
	{
		return Meta.getDefaultInstance();
	}

	public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other)
	{
		return mergeFromMessage((Meta) other);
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
		Meta result = buildInternal();

		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}

		return result;
	}

}
