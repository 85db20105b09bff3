/*
 * Immutable message read from a stream by its private constructor. The constructor sets a presence
 * bit in bits for each scalar field it reads (for direction, only when the number is known) and
 * collects length-delimited field 5 into a Clause list that is frozen at the end. The has methods
 * test those bits, and writeTo and getSerializedSize emit only the fields whose bits are set, in
 * field-number order, with every clause after them. isInitialized requires priority and weight and
 * asks each clause in turn; its result and the size are cached, relying on the message not
 * changing after construction.
 */
package app.envelope;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

/**
 * Message with required priority (field 1) and weight (field 2), optional enabled (field 3) and
 * direction (field 4), and repeated Clause items (field 5).
 */
public final class Rule extends
    GeneratedMessageLite implements
    MeasurementOrBuilder {
  /**
   * RuleParser builds each Rule through the package-access stream constructor.
   */
  public static  com.google.protobuf.Parser<Rule> PARSER =
      new RuleParser();

  private Rule(GeneratedMessageLite.Builder builder) {
    super(builder);

  }

  private static final Rule defaultInstance;

  static {
    defaultInstance = new Rule();
    // The default instance gets the same defaults as a parsed message, including Direction.INV.
    defaultInstance.initFields();
  }

  public static Rule getDefaultInstance() {
    return defaultInstance;
  }

  private Rule() {
  }

  /**
   * -1 means not yet computed, 0 means false, 1 means true; memoizedSize also starts at -1 until
   * getSerializedSize runs.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;

  private Rule(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults go in first, so fields absent from the input read as 0, false, INV or an empty
    // list.
    initFields();
    // Local bit 0x10 records whether clauses already holds a fresh mutable list; it is separate
    // from the presence bits in bits.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tags are (field << 3) | wire type: 8, 16, 24 and 32 are fields 1 to 4 as varints, and
          // 42 is field 5 as length-delimited bytes.
          case 8: {
            // A repeated occurrence overwrites the earlier value, and the bit is simply set again.
            bits |= 0x00000001;
            priority = input.readInt32();
            break;
          }
          case 16: {
            bits |= 0x00000002;
            weight = input.readInt32();
            break;
          }
          case 24: {
            bits |= 0x00000004;
            enabled = input.readBool();
            break;
          }
          // A direction number with no constant is dropped, leaving the field absent.
          case 32: {
            Direction value = Direction.forNumber(input.readEnum());
            if (value != null) {
              bits |= 0x00000008;
              direction = value;
            }
            break;
          }
          case 42: {
            // The first clause replaces the shared empty list, since Collections.emptyList()
            // cannot be added to.
            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
              clauses = new java.util.ArrayList<Clause>();
              mutable_bitField0_ |= 0x00000010;
            }
            // Passing the registry on lets each Clause keep the extensions it knows.
            clauses.add(input.readMessage(Clause.parser, extensionRegistry));
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Only a list created during this parse is wrapped, and the empty default is left as is;
      // this also runs on failure, so the unfinished message gets a read-only list too.
      if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
        clauses = java.util.Collections.unmodifiableList(clauses);
      }
      makeExtensionsImmutable();
    }
  }
  public com.google.protobuf.Parser<Rule> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 priority, 0x2 weight, 0x4 enabled, 0x8 direction.
   */
  int bits;
  int priority;

  public boolean hasPriority() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  public int getPriority() {
    return priority;
  }

  int weight;

  public boolean hasWeight() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  public int getWeight() {
    return weight;
  }

  boolean enabled;

  public boolean hasEnabled() {
    return ((bits & 0x00000004) == 0x00000004);
  }
  public boolean getEnabled() {
    return enabled;
  }

  Direction direction;

  public boolean hasDirection() {
    return ((bits & 0x00000008) == 0x00000008);
  }
  public Direction getDirection() {
    return direction;
  }

  List<Clause> clauses;

  private void initFields() {
    priority = 0;
    weight = 0;
    enabled = false;
    direction = Direction.INV;
    clauses = Collections.emptyList();
  }
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasPriority()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasWeight()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // An empty clause list passes, but any single uninitialized clause fails the whole Rule.
    for (int i = 0; i < clauses.size(); i++) {
      if (!clauses.get(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and caches this size and each clause's size first; writeMessage then writes each
    // clause's size as its length prefix.
    getSerializedSize();
    if (((bits & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, priority);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, weight);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      output.writeBool(3, enabled);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      // A direction dropped while parsing has no bit set, so nothing is written for it.
      output.writeEnum(4, direction.getNumber());
    }
    for (int i = 0; i < clauses.size(); i++) {
      // Clauses come after the scalars, in list order, which keeps their wire order.
      output.writeMessage(5, clauses.get(i));
    }
  }

  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, priority);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, weight);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(3, enabled);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(4, direction.getNumber());
    }
    for (int i = 0; i < clauses.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, clauses.get(i));
    }
    // Cached for later calls, including the one at the start of writeTo.
    memoizedSize = size;
    return size;
  }

  public RuleBuilder toBuilder() {
    return RuleBuilder.create().mergeRule(this);
  }
  public RuleBuilder newBuilderForType() { return RuleBuilder.create(); }
  public Rule getDefaultInstanceForType() {
    return defaultInstance;
  }

  // package-level access to the private constructors
  Rule(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry,
      byte unused)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  Rule(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }
}
