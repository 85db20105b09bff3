/*
 * Holds one message with three optional int fields (priority among them is required), repeated
 * nested messages and ints, an optional header and extension fields, and converts it to and from
 * the protocol buffer wire format. The stream constructor reads tags until end of input, filling
 * fields and presence bits, and freezes each list it created in its finally block; SectionParser
 * reaches it through the package-visible constructor. getSerializedSize computes and caches the
 * byte size and the packed-list lengths that writeTo relies on, so writeTo calls it first.
 * isInitialized caches its verdict the same way.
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
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Section extends GeneratedMessageLite.ExtendableMessage
        implements RangeOrBuilder {

    /**
     * Shared parser used by parseFromStream and getParserForType; it builds each Section through
     * the stream constructor.
     */
    public static Parser parser = new SectionParser();

    private static final Section defaultInstance;

    static {
        // The no-argument constructor sets nothing, so initFields gives the default instance its
        // empty lists and default header.
        defaultInstance = new Section();
        defaultInstance.initFields();
    }

    public static Section getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Presence bits for the singular fields: 1 version, 2 priority, 4 level, 8 header.
     */
    int bitField;

    int version;

    int priority;

    int level;

    /**
     * Element types as the parser fills them: scores Rule, labels Clause, orderIds Integer, blocks
     * Measurement, tags Integer, notes Measurement.
     */
    List scores;

    List labels;

    List orderIds;

    List blocks;

    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Payload byte lengths of the packed orderIds and tags, set by getSerializedSize and written
     * by writeTo as the length prefix.
     */
    private int packedOrderIdsSize = -1;

    private int packedTagsSize = -1;

    /**
     * Stays -1 until getSerializedSize has run.
     */
    private int memoizedSerializedSize = -1;

    List tags;

    WrapperMessage header;

    List notes;

    private Section(CodedInputStream input, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
        initFields();
        // Tracks which lists this parse has replaced with a fresh ArrayList, using bits 8, 16, 32,
        // 64, 128 and 512, so each list is created once and frozen in the finally block.
        int mutable_bitField = 0;
        try {
            boolean done = false;

            while (!done) {
                // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, 42 is
                // field 5 as a length-delimited message, and readTag returns 0 at end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    case 8:
                        bitField |= 1;
                        version = input.readInt32();
                        continue;
                    case 24:
                        bitField |= 2;
                        priority = input.readInt32();
                        continue;
                    case 32:
                        bitField |= 4;
                        level = input.readInt32();
                        continue;
                    case 42:
                        if ((mutable_bitField & 8) != 8) {
                            scores = new ArrayList();
                            mutable_bitField |= 8;
                        }
                        scores.add(input.readMessage(Rule.PARSER, lite));
                        continue;
                    case 50:
                        if ((mutable_bitField & 16) != 16) {
                            labels = new ArrayList();
                            mutable_bitField |= 16;
                        }
                        labels.add(input.readMessage(Clause.parser, lite));
                        continue;
                    // Field 7 may arrive unpacked, one value per tag 56, or packed under tag 58;
                    // both forms append to the same list.
                    case 56:
                        if ((mutable_bitField & 32) != 32) {
                            orderIds = new ArrayList();
                            mutable_bitField |= 32;
                        }
                        orderIds.add(input.readInt32());
                        continue;
                    case 58:
                        // The varint read here is the packed payload length; pushing it as a limit
                        // makes getBytesUntilLimit count down to 0 at the end of that payload, and
                        // popLimit restores the outer limit.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        // An empty packed payload creates no list, so orderIds keeps the shared
                        // empty list from initFields.
                        if ((mutable_bitField & 32) != 32 && input.getBytesUntilLimit() > 0) {
                            orderIds = new ArrayList();
                            mutable_bitField |= 32;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            orderIds.add(input.readInt32());
                        }
                        input.popLimit(oldLimit);
                        continue;
                    case 90:
                        if ((mutable_bitField & 64) != 64) {
                            blocks = new ArrayList();
                            mutable_bitField |= 64;
                        }
                        blocks.add(input.readMessage(Measurement.PARSER, lite));
                        continue;
                    // Field 12 follows the same unpacked (96) and packed (98) handling as field 7.
                    case 96:
                        if ((mutable_bitField & 128) != 128) {
                            tags = new ArrayList();
                            mutable_bitField |= 128;
                        }
                        tags.add(input.readInt32());
                        continue;
                    case 98:
                        int oldLimitForTags = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField & 128) != 128 && input.getBytesUntilLimit() > 0) {
                            tags = new ArrayList();
                            mutable_bitField |= 128;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            tags.add(input.readInt32());
                        }
                        input.popLimit(oldLimitForTags);
                        continue;
                    case 106:
                        WrapperMessageBuilder headerBuilder = null;
                        // A second header in the same input is merged into the earlier one through
                        // a builder instead of replacing it.
                        if ((bitField & 8) == 8) {
                            headerBuilder = WrapperMessage.newBuilderFrom(header);
                        }
                        header = (WrapperMessage) input.readMessage(WrapperMessage.parser, lite);
                        if (headerBuilder != null) {
                            headerBuilder.mergeWrapper(header);
                            header = headerBuilder.buildMessage();
                        }
                        bitField |= 8;
                        continue;
                    case 114:
                        if ((mutable_bitField & 512) != 512) {
                            notes = new ArrayList();
                            mutable_bitField |= 512;
                        }
                        notes.add(input.readMessage(Measurement.PARSER, lite));
                        continue;
                    default:
                        // Tags not listed above, including registered extensions, go to the base
                        // class; a false return ends the loop.
                        if (!parseUnknownField(input, lite, tag)) {
                            done = true;
                        }
                        continue;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers can recover what
            // was read; other IO errors are rewrapped the same way.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so lists seen through the attached unfinished message
            // are unmodifiable too; lists left from initFields are already immutable and need no
            // wrapping.
            if ((mutable_bitField & 8) == 8) {
                scores = Collections.unmodifiableList(scores);
            }
            if ((mutable_bitField & 16) == 16) {
                labels = Collections.unmodifiableList(labels);
            }
            if ((mutable_bitField & 32) == 32) {
                orderIds = Collections.unmodifiableList(orderIds);
            }
            if ((mutable_bitField & 64) == 64) {
                blocks = Collections.unmodifiableList(blocks);
            }
            if ((mutable_bitField & 128) == 128) {
                tags = Collections.unmodifiableList(tags);
            }
            if ((mutable_bitField & 512) == 512) {
                notes = Collections.unmodifiableList(notes);
            }
            makeExtensionsImmutable();
        }
    }

    private Section(GeneratedMessageLite.ExtendableBuilder builder) {
        super(builder);

    }

    private Section() {

    }

    @Override
    public Parser getParserForType() {
        return parser;
    }

    public boolean hasVersion() {
        return (bitField & 1) == 1;
    }

    public int getVersion() {
        return version;
    }

    public boolean hasPriority() {
        return (bitField & 2) == 2;
    }

    public int getPriority() {
        return priority;
    }

    public boolean hasLevel() {
        return (bitField & 4) == 4;
    }

    public int getLevel() {
        return level;
    }

    public List getBlocks() {
        return blocks;
    }

    public boolean hasHeader() {
        return (bitField & 8) == 8;
    }

    public WrapperMessage getHeader() {
        return header;
    }

    private void initFields() {
        version = 0;
        priority = 0;
        level = 0;
        scores = Collections.emptyList();
        labels = Collections.emptyList();
        orderIds = Collections.emptyList();
        blocks = Collections.emptyList();
        tags = Collections.emptyList();
        header = WrapperMessage.getDefaultInstance();
        notes = Collections.emptyList();
    }

    public final boolean isInitialized() {
        // Returns the cached verdict when there is one; each path below stores 0 or 1 before
        // returning.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // priority is the only required scalar; version, level and the int lists are not checked.
        if (!hasPriority()) {
            memoizedIsInitialized = 0;
            return false;
        }

        for (int i = 0; i < scores.size(); i++) {
            if (!((Rule) scores.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        for (int i = 0; i < labels.size(); i++) {
            if (!((Clause) labels.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        for (int i = 0; i < blocks.size(); i++) {
            if (!((Measurement) blocks.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        // header is checked only when present, since the default header stands in otherwise.
        if (hasHeader()) {
            if (!header.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        for (int i = 0; i < notes.size(); i++) {
            if (!((Measurement) notes.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called for its side effect: it sets packedOrderIdsSize and packedTagsSize, which the
        // packed length prefixes below need.
        getSerializedSize();
        ExtensionWriter extension = newExtensionWriter();
        // Fields are written in ascending field number: 1, 3, 4, 5, 6, 7, 11, 12, 13, 14, then
        // extensions.
        if ((bitField & 1) == 1) {
            output.writeInt32(1, version);
        }
        if ((bitField & 2) == 2) {
            output.writeInt32(3, priority);
        }
        if ((bitField & 4) == 4) {
            output.writeInt32(4, level);
        }
        for (int i = 0; i < scores.size(); i++) {
            output.writeMessage(5, (MessageLite) scores.get(i));
        }
        for (int i = 0; i < labels.size(); i++) {
            output.writeMessage(6, (MessageLite) labels.get(i));
        }
        if (orderIds.size() > 0) {
            // Writes tag 58 (field 7, length-delimited) raw, then the payload length, then each
            // value without a tag; an empty list writes nothing, matching the size computation.
            output.writeRawVarint32(58);
            output.writeRawVarint32(packedOrderIdsSize);
        }
        for (int i = 0; i < orderIds.size(); i++) {
            output.writeInt32NoTag((Integer) orderIds.get(i));
        }
        for (int i = 0; i < blocks.size(); i++) {
            output.writeMessage(11, (MessageLite) blocks.get(i));
        }
        if (tags.size() > 0) {
            output.writeRawVarint32(98);
            output.writeRawVarint32(packedTagsSize);
        }
        for (int i = 0; i < tags.size(); i++) {
            output.writeInt32NoTag((Integer) tags.get(i));
        }
        if ((bitField & 8) == 8) {
            output.writeMessage(13, header);
        }
        for (int i = 0; i < notes.size(); i++) {
            output.writeMessage(14, (MessageLite) notes.get(i));
        }
        // Writes the extension fields whose numbers are below 200.
        extension.writeUntil(200, output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, version);
        }
        if ((bitField & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(3, priority);
        }
        if ((bitField & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(4, level);
        }
        for (int i = 0; i < scores.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, (MessageLite) scores.get(i));
        }
        for (int i = 0; i < labels.size(); i++) {
            size += CodedOutputStream.computeMessageSize(6, (MessageLite) labels.get(i));
        }
        // Packed payload size is the sum of the values' varint sizes; for orderIds [1, 300] that
        // is 1 + 2 = 3 bytes, and a non-empty list adds one tag byte and one length byte, 5 in
        // total.
        int orderIdsSize = 0;
        for (int i = 0; i < orderIds.size(); i++) {
            orderIdsSize += CodedOutputStream.computeInt32SizeNoTag((Integer) orderIds.get(i));
        }
        size += orderIdsSize;
        if (!orderIds.isEmpty()) {
            // The packed tags 58 and 98 are below 128, so each fits in one varint byte.
            size++;
            size += CodedOutputStream.computeInt32SizeNoTag(orderIdsSize);
        }
        this.packedOrderIdsSize = orderIdsSize;
        for (int i = 0; i < blocks.size(); i++) {
            size += CodedOutputStream.computeMessageSize(11, (MessageLite) blocks.get(i));
        }
        int tagSize = 0;
        for (int i = 0; i < tags.size(); i++) {
            tagSize += CodedOutputStream.computeInt32SizeNoTag((Integer) tags.get(i));
        }
        size += tagSize;
        if (!tags.isEmpty()) {
            size++;
            size += CodedOutputStream.computeInt32SizeNoTag(tagSize);
        }
        this.packedTagsSize = tagSize;
        if ((bitField & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(13, header);
        }
        for (int i = 0; i < notes.size(); i++) {
            size += CodedOutputStream.computeMessageSize(14, (MessageLite) notes.get(i));
        }
        size += extensionsSerializedSize();
        // Later calls return this value without recomputing it.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * parseFrom checks isInitialized after parsing and throws InvalidProtocolBufferException when
     * it fails, for example when priority is absent; parsePartialFrom does not.
     */
    public static Section parseFromStream(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (Section) parser.parseFrom(input, extensionRegistry);
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public ContainerMessageBuilder toBuilder() {
        return ContainerMessageBuilder.create().mergeOuter(this);
    }

    @Override
    public ContainerMessageBuilder newBuilderForType() {
        return ContainerMessageBuilder.create();
    }

    // Package-visible entry points for the parser and the builder.
    Section(CodedInputStream input, ExtensionRegistryLite lite, byte unused)
            throws InvalidProtocolBufferException {
        this(input, lite);
    }

    Section(GeneratedMessageLite.ExtendableBuilder builder, byte unused) {
        this(builder);
    }
}
