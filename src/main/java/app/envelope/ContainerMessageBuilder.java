/*
 * Collects field values for a Section message and produces Section instances from them. Values
 * arrive through mergeOuter, either from another Section or from bytes parsed by mergeWireFormat.
 * They leave through buildInternal, which build, buildPartial and clone all use. The builder and
 * the messages it builds share list objects: a list handed to a message is frozen, and the builder
 * makes a private ArrayList copy before it appends again, tracked by bits in bitField. The header,
 * the only singular nested message, is merged into an existing non-default header rather than
 * replaced.
 */
package app.envelope;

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

public final class ContainerMessageBuilder extends GeneratedMessageLite.ExtendableBuilder implements RangeOrBuilder {
    // Presence bits for the scalar fields and the header; a list bit marks a list this builder may change in place.
    private int bitField;
    private List orderIds;
    private List tags;
    private List scores;
    private int level;
    private List notes;
    private List blocks;
    /**
     * Header presence is bit 256 in this builder but bit 8 in the built Section, so buildInternal
     * remaps it.
     */
    private WrapperMessage header;
    private List labels;
    /**
     * version, priority and level use presence bits 1, 2 and 4; without bit 2 set, isInitialized
     * returns false.
     */
    private int version;
    private int priority;

    /**
     * Each list starts as the shared immutable empty list with its bit clear. mergeOuter replaces
     * an empty list outright instead of appending to it, so the shared instance is never written
     * to.
     */
    ContainerMessageBuilder() {
        this.scores = Collections.emptyList();
        this.labels = Collections.emptyList();
        this.orderIds = Collections.emptyList();
        this.blocks = Collections.emptyList();
        this.tags = Collections.emptyList();
        this.header = WrapperMessage.getDefaultInstance();
        this.notes = Collections.emptyList();
    }

    /**
     * Each negative mask is the complement of one bit, so ANDing with it clears only that bit. For
     * example, -9 is ~8 and clears only the scores bit. super.clear() runs first so the inherited
     * builder state is reset too.
     */
    private ContainerMessageBuilder resetFields() {
        super.clear();
        this.version = 0;
        this.bitField = this.bitField & -2;
        this.priority = 0;
        this.bitField = this.bitField & -3;
        this.level = 0;
        this.bitField = this.bitField & -5;
        this.scores = Collections.emptyList();
        this.bitField = this.bitField & -9;
        this.labels = Collections.emptyList();
        this.bitField = this.bitField & -17;
        this.orderIds = Collections.emptyList();
        this.bitField = this.bitField & -33;
        this.blocks = Collections.emptyList();
        this.bitField = this.bitField & -65;
        this.tags = Collections.emptyList();
        this.bitField = this.bitField & -129;
        this.header = WrapperMessage.getDefaultInstance();
        this.bitField = this.bitField & -257;
        this.notes = Collections.emptyList();
        this.bitField = this.bitField & -513;
        return this;
    }

    /**
     * Building freezes this builder's mutable lists. Afterwards both builders hold the same
     * unmodifiable lists, and each one copies a list before its next append.
     */
    private ContainerMessageBuilder duplicate() {
        return new ContainerMessageBuilder().mergeOuter(buildInternal());
    }

    /**
     * The Section shares this builder's list and header objects instead of copying them. Presence
     * bits are remapped: version 1→1, priority 2→2, level 4→4, header 256→8, and list bits are not
     * carried over. For example, bitField 0x107 gives message bits 0xF.
     */
    private Section buildInternal() {
        Section result = new Section(this, (byte) 0);
        // The scalar and header checks read this snapshot, while the list steps below read and
        // clear the live field.
        int fromBits = this.bitField;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }
        result.version = this.version;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.priority = this.priority;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        result.level = this.level;
        // Lists handed to the message are frozen; the builder copies them again before its next change.
        if ((this.bitField & 8) == 8) {
            this.scores = Collections.unmodifiableList(this.scores);
            this.bitField = this.bitField & -9;
        }
        result.scores = this.scores;
        if ((this.bitField & 16) == 16) {
            this.labels = Collections.unmodifiableList(this.labels);
            this.bitField = this.bitField & -17;
        }
        result.labels = this.labels;
        if ((this.bitField & 32) == 32) {
            this.orderIds = Collections.unmodifiableList(this.orderIds);
            this.bitField = this.bitField & -33;
        }
        result.orderIds = this.orderIds;
        if ((this.bitField & 64) == 64) {
            this.blocks = Collections.unmodifiableList(this.blocks);
            this.bitField = this.bitField & -65;
        }
        result.blocks = this.blocks;
        if ((this.bitField & 128) == 128) {
            this.tags = Collections.unmodifiableList(this.tags);
            this.bitField = this.bitField & -129;
        }
        result.tags = this.tags;
        if ((fromBits & 256) == 256) {
            toBits |= 8;
        }
        result.header = this.header;
        if ((this.bitField & 512) == 512) {
            this.notes = Collections.unmodifiableList(this.notes);
            this.bitField = this.bitField & -513;
        }
        result.notes = this.notes;
        result.bitField = toBits;
        return result;
    }

    /**
     * Scalars that the other message has set overwrite ours, lists are appended, the header is
     * merged recursively, and extension values are merged last. Returns this builder for chaining.
     */
    public final ContainerMessageBuilder mergeOuter(Section other) {
        // This is an identity check, so a distinct but empty Section still goes through every
        // check below without changing a field.
        if (other == Section.getDefaultInstance()) {
            return this;
        }
        if (other.hasVersion()) {
            this.bitField = this.bitField | 1;
            this.version = other.getVersion();
        }
        if (other.hasPriority()) {
            this.bitField = this.bitField | 2;
            this.priority = other.getPriority();
        }
        if (other.hasLevel()) {
            this.bitField = this.bitField | 4;
            this.level = other.getLevel();
        }
        // When our list is empty, the other message's list is adopted by reference with its bit
        // cleared, because that list may be unmodifiable. For example, merging [a] and then [b]
        // first adopts [a]. The second merge copies it into a new ArrayList, sets bit 8 and
        // appends, giving [a, b].
        if (!other.scores.isEmpty()) {
            if (this.scores.isEmpty()) {
                this.scores = other.scores;
                this.bitField = this.bitField & -9;
            } else {
                // An adopted or frozen list is copied before the first addAll, so lists shared
                // with built messages are never altered.
                if ((this.bitField & 8) != 8) {
                    this.scores = new ArrayList(this.scores);
                    this.bitField = this.bitField | 8;
                }
                this.scores.addAll(other.scores);
            }
        }
        if (!other.labels.isEmpty()) {
            if (this.labels.isEmpty()) {
                this.labels = other.labels;
                this.bitField = this.bitField & -17;
            } else {
                if ((this.bitField & 16) != 16) {
                    this.labels = new ArrayList(this.labels);
                    this.bitField = this.bitField | 16;
                }
                this.labels.addAll(other.labels);
            }
        }
        if (!other.orderIds.isEmpty()) {
            if (this.orderIds.isEmpty()) {
                this.orderIds = other.orderIds;
                this.bitField = this.bitField & -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.orderIds = new ArrayList(this.orderIds);
                    this.bitField = this.bitField | 32;
                }
                this.orderIds.addAll(other.orderIds);
            }
        }
        if (!other.blocks.isEmpty()) {
            if (this.blocks.isEmpty()) {
                this.blocks = other.blocks;
                this.bitField = this.bitField & -65;
            } else {
                if ((this.bitField & 64) != 64) {
                    this.blocks = new ArrayList(this.blocks);
                    this.bitField = this.bitField | 64;
                }
                this.blocks.addAll(other.blocks);
            }
        }
        if (!other.tags.isEmpty()) {
            if (this.tags.isEmpty()) {
                this.tags = other.tags;
                this.bitField = this.bitField & -129;
            } else {
                if ((this.bitField & 128) != 128) {
                    this.tags = new ArrayList(this.tags);
                    this.bitField = this.bitField | 128;
                }
                this.tags.addAll(other.tags);
            }
        }
        if (other.hasHeader()) {
            WrapperMessage value = other.getHeader();
            // Merging builds a new WrapperMessage, so the previous header object, which may be
            // shared with an already built Section, stays unchanged.
            if ((this.bitField & 256) == 256 && this.header != WrapperMessage.getDefaultInstance()) {
                this.header = WrapperMessage.newBuilderFrom(this.header).mergeWrapper(value).buildMessage();
            } else {
                this.header = value;
            }
            this.bitField = this.bitField | 256;
        }
        if (!other.notes.isEmpty()) {
            if (this.notes.isEmpty()) {
                this.notes = other.notes;
                this.bitField = this.bitField & -513;
            } else {
                if ((this.bitField & 512) != 512) {
                    this.notes = new ArrayList(this.notes);
                    this.bitField = this.bitField | 512;
                }
                this.notes.addAll(other.notes);
            }
        }
        super.mergeExtensionFields(other);
        return this;
    }

    /**
     * Checks the builder's current contents: priority must be present, every checked nested
     * message and any present header must be initialized, and so must all extensions. Returns
     * false at the first failure.
     */
    public final boolean isInitialized() {
        if ((this.bitField & 2) != 2) {
            return false;
        }
        // Only scores, labels, blocks, the header and notes hold messages that need their own
        // check; orderIds and tags are not checked here.
        for (int i = 0; i < this.scores.size(); i++) {
            if (!((Rule) this.scores.get(i)).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < this.labels.size(); i++) {
            if (!((Clause) this.labels.get(i)).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < this.blocks.size(); i++) {
            if (!((Measurement) this.blocks.get(i)).isInitialized()) {
                return false;
            }
        }
        if ((this.bitField & 256) == 256) {
            if (!this.header.isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < this.notes.size(); i++) {
            if (!((Measurement) this.notes.get(i)).isInitialized()) {
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            return false;
        }
        return true;
    }

    /**
     * If parsing fails, the finally block still merges whatever was read before the error, and
     * only then does the exception propagate. The builder keeps those fields.
     */
    private ContainerMessageBuilder mergeWireFormat(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Section parsed = null;
        try {
            parsed = (Section) Section.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The unfinished message may be null, which the finally block checks before merging.
            parsed = (Section) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeOuter(parsed);
            }
        }
        return this;
    }

    @Override
    public final GeneratedMessageLite.ExtendableBuilder clear() {
        return resetFields();
    }

    public final GeneratedMessageLite getDefaultInstanceForType() {
        return Section.getDefaultInstance();
    }

    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeOuter((Section) other);
    }

    public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeWireFormat(input, extensionRegistry);
    }

    /**
     * Skips the initialization check that build performs.
     */
    public final MessageLite buildPartial() {
        return buildInternal();
    }

    /**
     * If the check fails, the built message is discarded, but buildInternal has already frozen
     * this builder's lists.
     */
    public final MessageLite build() {
        Section result = buildInternal();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final GeneratedMessageLite.ExtendableBuilder clone() {
        return duplicate();
    }

    static ContainerMessageBuilder create() {
        return new ContainerMessageBuilder();
    }
}
