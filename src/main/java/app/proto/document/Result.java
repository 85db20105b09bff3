/*
 * Immutable protobuf-lite message with three optional scalars: an enum kind (field 1) and the
 * int32 values index and level (fields 2 and 3). Bits 1, 2 and 4 of bits mark which are present;
 * absent ones read as Kind.VOID and 0. ResultParser runs the stream constructor, ResultBuilder
 * assigns the package-visible fields directly, and serialization writes only present fields and
 * caches the encoded size.
 */
package app.proto.document;

import app.envelope.MeasurementOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Result extends GeneratedMessageLite implements MeasurementOrBuilder {
   /**
    * Shared empty instance; ResultBuilder.mergeResult compares against it by identity.
    */
   private static final Result defaultInstance;
   private byte memoizedIsInitialized = -1;
   private int memoizedSize = -1;
   public static Parser parser = new ResultParser();
   int bits;
   Kind kind;
   int index;
   int level;

   static {
      defaultInstance = new Result();
      defaultInstance.initFields();
   }

   private Result(GeneratedMessageLite.Builder builder) {
      super(builder);
   }

   private Result() {
   }

   public static Result getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Tags are the field number shifted left three bits, plus the wire type: field 1 as a varint
    * (type 0) is 8, and 16 and 24 are fields 2 and 3. Reading stops at tag 0 or when
    * parseUnknownField refuses a tag.
    */
   private Result(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.initFields();
      boolean done = false;

      try {
         while (!done) {
            int tag = input.readTag();
            switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8: {
                  // A number that Kind.forNumber does not map gives null; the value is then
                  // dropped, bit 1 stays as it was, and kind keeps its earlier value, VOID if
                  // none.
                  Kind value = Kind.forNumber(input.readEnum());
                  if (value != null) {
                     this.bits |= 1;
                     this.kind = value;
                  }
                  break;
               }
               case 16:
                  // A scalar that repeats in the stream is overwritten, so the last occurrence
                  // wins, unlike Document's message fields, which merge.
                  this.bits |= 2;
                  this.index = input.readInt32();
                  break;
               case 24:
                  this.bits |= 4;
                  this.level = input.readInt32();
                  break;
               default:
                  if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partial Result travels with the exception so ResultBuilder.parseResultFrom can keep
         // the fields already read.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         this.makeExtensionsImmutable();
      }
   }

   public Parser getParserForType() {
      return parser;
   }

   public boolean hasKind() {
      return (this.bits & 1) == 1;
   }

   public Kind getKind() {
      return this.kind;
   }

   public boolean hasIndex() {
      return (this.bits & 2) == 2;
   }

   public int getIndex() {
      return this.index;
   }

   public boolean hasLevel() {
      return (this.bits & 4) == 4;
   }

   public int getLevel() {
      return this.level;
   }

   private void initFields() {
      this.kind = Kind.VOID;
      this.index = 0;
      this.level = 0;
   }

   /**
    * Result has no required fields or sub-messages, so the check always ends by caching 1.
    */
   public boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if ((this.bits & 1) == 1) {
         output.writeEnum(1, this.kind.getNumber());
      }

      if ((this.bits & 2) == 2) {
         output.writeInt32(2, this.index);
      }

      if ((this.bits & 4) == 4) {
         output.writeInt32(3, this.level);
      }

   }

   /**
    * Each present field costs one tag byte plus its varint. For example, index 5 adds 2 bytes,
    * while a negative index is sign-extended to a 10-byte varint, adding 11.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bits & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.kind.getNumber());
         }

         if ((this.bits & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.index);
         }

         if ((this.bits & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.level);
         }

         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Both this method and builderOf copy the prototype's present fields into a fresh builder.
    */
   public static ResultBuilder newBuilder(Result prototype) {
      return ResultBuilder.create().mergeResult(prototype);
   }

   public ResultBuilder builderOf() {
      return ResultBuilder.create().mergeResult(this);
   }

   public MessageLite.Builder toBuilder() {
      return this.builderOf();
   }

   public MessageLite.Builder newBuilderForType() {
      return ResultBuilder.create();
   }

   public MessageLite getDefaultInstanceForType() {
      return getDefaultInstance();
   }

   /**
    * Package-visible entry to the private stream constructor, used by ResultParser.
    */
   Result(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Package-visible entry to the private builder constructor, used by ResultBuilder.buildResult.
    */
   Result(GeneratedMessageLite.Builder builder, byte marker) {
      this(builder);
   }
}
