/*
 * Accumulates fields for a Rule: mergeRule and mergeFrom fold in set fields from other rules, and
 * buildPartialRule copies them into a new Rule with matching has-bits. The clauses list is shared
 * between builder and built rules until an append needs a private copy. build throws unless
 * priority and weight are set and every clause is initialized; enabled and direction may be
 * absent.
 */
package app.envelope;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Rule. Bits 0x01..0x10 of bits track priority, weight, enabled, direction, and
 * whether clauses is a private mutable copy.
 */
public final class RuleBuilder extends GeneratedMessageLite.Builder<Rule, RuleBuilder>
    implements MeasurementOrBuilder {
  /**
   * Defaults mirror clearFields: direction INV and an empty immutable clause list.
   */
  RuleBuilder() {
    direction = Direction.INV;
    clauses = Collections.emptyList();
  }

  private int bits;
  private int priority;
  private int weight;
  private boolean enabled;
  private Direction direction;
  private List<Clause> clauses;

  private RuleBuilder clearFields() {
    super.clear();
    priority = 0;
    bits = (bits & ~0x00000001);
    weight = 0;
    bits = (bits & ~0x00000002);
    enabled = false;
    bits = (bits & ~0x00000004);
    direction = Direction.INV;
    bits = (bits & ~0x00000008);
    clauses = Collections.emptyList();
    bits = (bits & ~0x00000010);
    return this;
  }

  private RuleBuilder copyBuilder() {
    return new RuleBuilder().mergeRule(buildPartialRule());
  }

  private Rule buildPartialRule() {
    Rule result = new Rule(this, (byte) 0);
    int from_bitField0_ = bits;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.priority = priority;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.weight = weight;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.enabled = enabled;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.direction = direction;
    // A private copy is wrapped read-only and the bit cleared before the Rule takes it, so a later
    // merge copies again instead of changing the built rule's list.
    if (((bits & 0x00000010) == 0x00000010)) {
      clauses = java.util.Collections.unmodifiableList(clauses);
      bits = (bits & ~0x00000010);
    }
    result.clauses = clauses;
    // Only bits 0x1 to 0x8 reach the result; 0x10 describes builder state, not a Rule field.
    result.bits = to_bitField0_;
    return result;
  }

  public RuleBuilder mergeRule(Rule other) {
    if (other == Rule.getDefaultInstance()) return this;
    if (other.hasPriority()) {
      bits |= 0x00000001;
      priority = other.getPriority();
    }
    if (other.hasWeight()) {
      bits |= 0x00000002;
      weight = other.getWeight();
    }
    if (other.hasEnabled()) {
      bits |= 0x00000004;
      enabled = other.getEnabled();
    }
    if (other.hasDirection()) {
      Direction value = other.getDirection();
      // A set direction that reads back as null is rejected rather than stored.
      if (value == null) {
        throw new NullPointerException();
      }
      bits |= 0x00000008;
      direction = value;
    }
    if (!other.clauses.isEmpty()) {
      // An empty builder list adopts other's list without copying; clearing 0x10 marks it shared,
      // so later appends go to a copy, not to that list.
      if (clauses.isEmpty()) {
        clauses = other.clauses;
        bits = (bits & ~0x00000010);
      } else {
        // copy the shared list before appending to it
        if ((bits & 0x00000010) != 0x00000010) {
          clauses = new ArrayList<Clause>(clauses);
          bits |= 0x00000010;
        }
        // Example: builder clauses [a] shared and other's [b, c] give a new ArrayList [a, b, c]
        // with 0x10 set; a further merge then appends in place.
        clauses.addAll(other.clauses);
      }
    }
    return this;
  }

  /**
   * Requires bits 0x1 and 0x2, priority and weight, and every clause initialized; an empty clause
   * list passes.
   */
  public final boolean isInitialized() {
    if (!((bits & 0x00000001) == 0x00000001)) {
      return false;
    }
    if (!((bits & 0x00000002) == 0x00000002)) {
      return false;
    }
    for (int i = 0; i < clauses.size(); i++) {
      if (!clauses.get(i).isInitialized()) {
        return false;
      }
    }
    return true;
  }

  public RuleBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    Rule parsedMessage = null;
    try {
      parsedMessage = Rule.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      parsedMessage = (Rule) e.getUnfinishedMessage();
      throw e;
    } finally {
      // Runs even when parsing failed, so fields decoded before the error are kept while the
      // exception propagates.
      if (parsedMessage != null) {
        mergeRule(parsedMessage);
      }
    }
    return this;
  }

  public Rule getDefaultInstanceForType() {
    return Rule.getDefaultInstance();
  }

  public RuleBuilder mergeFrom(Rule other) {
    return mergeRule(other);
  }

  public Rule build() {
    Rule result = buildPartialRule();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Rule buildPartial() {
    return buildPartialRule();
  }

  public RuleBuilder clone() {
    return copyBuilder();
  }

  public RuleBuilder clear() {
    return clearFields();
  }

  static RuleBuilder create() {
    return new RuleBuilder();
  }
}
