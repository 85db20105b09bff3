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

/**
 * Builder for Section. Scalar fields and the header are tracked by presence bits; repeated fields
 * share their list with built messages until a change forces a private copy.
 */
public final class ContainerMessageBuilder extends GeneratedMessageLite.ExtendableBuilder implements RangeOrBuilder {
    // Presence bits for the scalar fields and the header; a list bit marks a list this builder may change in place.
    private int bitField;
    private List entries;
    private List extras;
    private List items;
    private int level;
    private List notes;
    private List records;
    private WrapperMessage settings;
    private List tags;
    private int type;
    private int version;

    ContainerMessageBuilder() {
        this.items = Collections.emptyList();
        this.tags = Collections.emptyList();
        this.entries = Collections.emptyList();
        this.records = Collections.emptyList();
        this.extras = Collections.emptyList();
        this.settings = WrapperMessage.getDefaultInstance();
        this.notes = Collections.emptyList();
    }

    private app.envelope.ContainerMessageBuilder resetFields() {
        super.clear();
        this.type = 0;
        // Each mask clears one presence bit: -2 clears bit 1, -3 clears bit 2, -5 clears bit 4,
        // and so on up to -513 for bit 512.
        this.bitField = this.bitField & -2;
        this.version = 0;
        this.bitField = this.bitField & -3;
        this.level = 0;
        this.bitField = this.bitField & -5;
        this.items = Collections.emptyList();
        // Clearing a list bit means the list is no longer owned, so a later add copies it first.
        this.bitField = this.bitField & -9;
        this.tags = Collections.emptyList();
        this.bitField = this.bitField & -17;
        this.entries = Collections.emptyList();
        this.bitField = this.bitField & -33;
        this.records = Collections.emptyList();
        this.bitField = this.bitField & -65;
        this.extras = Collections.emptyList();
        this.bitField = this.bitField & -129;
        this.settings = WrapperMessage.getDefaultInstance();
        this.bitField = this.bitField & -257;
        this.notes = Collections.emptyList();
        this.bitField = this.bitField & -513;
        return this;
    }

    private app.envelope.ContainerMessageBuilder duplicate() {
        // Copies by building a message and merging it into a fresh builder; the lists are shared
        // with this builder until either side copies them.
        return new ContainerMessageBuilder().mergeOuter(buildInternal());
    }

    /**
     * Builds without checking required fields. Builder bits 1, 2 and 4 map to message bits 1, 2
     * and 4, and builder bit 256 (header) maps to message bit 8; list bits are not carried over.
     */
    private app.envelope.Section buildInternal() {
        Section result = new Section(this, (byte) 0);
        int fromBits = this.bitField;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }
        // The builder field named type fills the message's version, and the builder field named
        // version fills its priority.
        result.version = this.type;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.priority = this.version;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        result.level = this.level;
        // Lists handed to the message are frozen; the builder copies them again before its next change.
        if ((this.bitField & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField = this.bitField & -9;
        }
        result.scores = this.items;
        if ((this.bitField & 16) == 16) {
            this.tags = Collections.unmodifiableList(this.tags);
            this.bitField = this.bitField & -17;
        }
        result.labels = this.tags;
        if ((this.bitField & 32) == 32) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField = this.bitField & -33;
        }
        result.orderIds = this.entries;
        if ((this.bitField & 64) == 64) {
            this.records = Collections.unmodifiableList(this.records);
            this.bitField = this.bitField & -65;
        }
        result.blocks = this.records;
        if ((this.bitField & 128) == 128) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField = this.bitField & -129;
        }
        result.tags = this.extras;
        if ((fromBits & 256) == 256) {
            toBits |= 8;
        }
        result.header = this.settings;
        if ((this.bitField & 512) == 512) {
            this.notes = Collections.unmodifiableList(this.notes);
            this.bitField = this.bitField & -513;
        }
        result.notes = this.notes;
        result.bitField = toBits;
        return result;
    }

    public final app.envelope.ContainerMessageBuilder mergeOuter(app.envelope.Section other) {
        if (other == Section.getDefaultInstance()) {
            return this;
        }
        if (other.hasVersion()) {
            this.bitField = this.bitField | 1;
            this.type = other.getVersion();
        }
        if (other.hasPriority()) {
            this.bitField = this.bitField | 2;
            this.version = other.getPriority();
        }
        if (other.hasLevel()) {
            this.bitField = this.bitField | 4;
            this.level = other.getLevel();
        }
        // An empty target adopts the other message's list without copying; it stays unowned (bit
        // clear), so the next add copies it before changing it.
        if (!other.scores.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.scores;
                this.bitField = this.bitField & -9;
            } else {
                // Copies a shared or frozen list into a private ArrayList once, then marks it
                // owned so later merges append in place.
                if ((this.bitField & 8) != 8) {
                    this.items = new ArrayList(this.items);
                    this.bitField = this.bitField | 8;
                }
                this.items.addAll(other.scores);
            }
        }
        if (!other.labels.isEmpty()) {
            if (this.tags.isEmpty()) {
                this.tags = other.labels;
                this.bitField = this.bitField & -17;
            } else {
                if ((this.bitField & 16) != 16) {
                    this.tags = new ArrayList(this.tags);
                    this.bitField = this.bitField | 16;
                }
                this.tags.addAll(other.labels);
            }
        }
        if (!other.orderIds.isEmpty()) {
            if (this.entries.isEmpty()) {
                this.entries = other.orderIds;
                this.bitField = this.bitField & -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.entries = new ArrayList(this.entries);
                    this.bitField = this.bitField | 32;
                }
                this.entries.addAll(other.orderIds);
            }
        }
        if (!other.blocks.isEmpty()) {
            if (this.records.isEmpty()) {
                this.records = other.blocks;
                this.bitField = this.bitField & -65;
            } else {
                if ((this.bitField & 64) != 64) {
                    this.records = new ArrayList(this.records);
                    this.bitField = this.bitField | 64;
                }
                this.records.addAll(other.blocks);
            }
        }
        if (!other.tags.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = other.tags;
                this.bitField = this.bitField & -129;
            } else {
                if ((this.bitField & 128) != 128) {
                    this.extras = new ArrayList(this.extras);
                    this.bitField = this.bitField | 128;
                }
                this.extras.addAll(other.tags);
            }
        }
        if (other.hasHeader()) {
            WrapperMessage header = other.getHeader();
            // A header already set to a non-default value is merged field by field; otherwise the
            // incoming header replaces it.
            if ((this.bitField & 256) == 256 && this.settings != WrapperMessage.getDefaultInstance()) {
                this.settings = WrapperMessage.newBuilderFrom(this.settings).mergeWrapper(header).buildMessage();
            } else {
                this.settings = header;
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
        // Extension fields are merged after the regular fields.
        super.mergeExtensionFields(other);
        return this;
    }

    public final boolean isInitialized() {
        // Bit 2 (the value built as priority) is required; without it the message is never
        // initialized.
        if ((this.bitField & 2) != 2) {
            return false;
        }
        // Only items, tags, records, the header and notes hold messages that need their own check;
        // entries and extras are not checked here.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((Rule) this.items.get(i)).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < this.tags.size(); i++) {
            if (!((Clause) this.tags.get(i)).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < this.records.size(); i++) {
            if (!((Measurement) this.records.get(i)).isInitialized()) {
                return false;
            }
        }
        // The header is checked only when set, since the default header is not checked.
        if ((this.bitField & 256) == 256) {
            if (!this.settings.isInitialized()) {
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
     * On a parse error the partly read message is still merged by the finally block before the
     * exception is rethrown, so fields read before the error stay in this builder.
     */
    private ContainerMessageBuilder mergeWireFormat(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Section parsed = null;
        try {
            parsed = (Section) Section.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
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

    public final MessageLite buildPartial() {
        return buildInternal();
    }

    /**
     * Unlike buildPartial, this throws when a required field, or one inside a nested message, is
     * missing.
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
