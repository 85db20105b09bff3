/*
 * Immutable protobuf-lite message holding up to four optional sub-messages: one Meta and three
 * Span values called header, body and footer. The int bits records which of them are present: 1
 * for meta, 2 for header, 4 for body and 8 for footer. Instances come either from DocumentParser,
 * which runs the stream constructor, or from DocumentBuilder, which assigns the package-visible
 * fields and bits directly. writeTo and getSerializedSize emit only present fields, in field order
 * 1 to 4. Size and initialization results are cached on first use, so fields are only set before
 * an instance is handed out.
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

public final class Document extends GeneratedMessageLite implements MeasurementOrBuilder {
   /**
    * Shared empty instance; DocumentBuilder.mergeDocument compares against it by identity to skip
    * merging.
    */
   private static final Document defaultInstance;
   /**
    * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; once set it is returned without recomputing.
    */
   private int memoizedSize = -1;
   public static Parser parser = new DocumentParser();
   int bits;
   /**
    * Package-visible, like the other fields below, so DocumentBuilder.buildDocument can assign
    * them directly.
    */
   Meta meta;
   Span header;
   Span body;
   Span footer;

   static {
      defaultInstance = new Document();
      // Fills the fields with sub-message default instances while bits stays 0, so every
      // has-method returns false and no getter returns null.
      defaultInstance.initFields();
   }

   private Document(GeneratedMessageLite.Builder builder) {
      super(builder);
   }

   private Document() {
   }

   public static Document getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Reads tags until readTag returns 0 at end of input, or until parseUnknownField refuses a tag.
    * A tag is field number shifted left three bits, plus the wire type; field 1 with wire type 2
    * (length-delimited) gives 8 + 2 = 10, and 18, 26 and 34 are fields 2 to 4.
    */
   private Document(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Runs first so fields absent from the stream read as default instances rather than null.
      this.initFields();
      boolean done = false;

      try {
         while (!done) {
            int tag = input.readTag();
            switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10: {
                  OptionsBuilder subBuilder = null;
                  // If meta was already read, the new occurrence is merged into it rather than
                  // replacing it, following protobuf's rule for a singular message field that
                  // appears more than once.
                  if ((this.bits & 1) == 1) {
                     subBuilder = this.meta.createBuilder();
                  }

                  this.meta = (Meta)input.readMessage(Meta.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFromMessage(this.meta);
                     this.meta = subBuilder.buildInternal();
                  }

                  this.bits |= 1;
                  break;
               }
               case 18: {
                  ListingBuilder subBuilder = null;
                  // Same merge-on-repeat rule as meta, here and for body and footer.
                  if ((this.bits & 2) == 2) {
                     subBuilder = this.header.createBuilder();
                  }

                  this.header = (Span)input.readMessage(Span.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFromMessage(this.header);
                     this.header = subBuilder.buildInternal();
                  }

                  this.bits |= 2;
                  break;
               }
               case 26: {
                  ListingBuilder subBuilder = null;
                  if ((this.bits & 4) == 4) {
                     subBuilder = this.body.createBuilder();
                  }

                  this.body = (Span)input.readMessage(Span.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFromMessage(this.body);
                     this.body = subBuilder.buildInternal();
                  }

                  this.bits |= 4;
                  break;
               }
               case 34: {
                  ListingBuilder subBuilder = null;
                  if ((this.bits & 8) == 8) {
                     subBuilder = this.footer.createBuilder();
                  }

                  this.footer = (Span)input.readMessage(Span.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFromMessage(this.footer);
                     this.footer = subBuilder.buildInternal();
                  }

                  this.bits |= 8;
                  break;
               }
               default:
                  // A false return ends the loop without reading further tags.
                  if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches this partly filled message so a caller can keep the fields read before the
         // error; DocumentBuilder.parseDocumentFrom relies on this.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are rethrown as the protobuf exception type, again with the partial
         // message attached.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // In finally so it runs whether parsing succeeds or fails.
         this.makeExtensionsImmutable();
      }
   }

   public Parser getParserForType() {
      return parser;
   }

   public boolean hasMeta() {
      return (this.bits & 1) == 1;
   }

   /**
    * Returns the Meta default instance when absent, so only hasMeta tells absence from an empty
    * meta; the Span getters behave the same way.
    */
   public Meta getMeta() {
      return this.meta;
   }

   public boolean hasHeader() {
      return (this.bits & 2) == 2;
   }

   public Span getHeader() {
      return this.header;
   }

   public boolean hasBody() {
      return (this.bits & 4) == 4;
   }

   public Span getBody() {
      return this.body;
   }

   public boolean hasFooter() {
      return (this.bits & 8) == 8;
   }

   public Span getFooter() {
      return this.footer;
   }

   private void initFields() {
      this.meta = Meta.getDefaultInstance();
      this.header = Span.getDefaultInstance();
      this.body = Span.getDefaultInstance();
      this.footer = Span.getDefaultInstance();
   }

   /**
    * The message has no required fields of its own; only present sub-messages are checked, and the
    * first failure is cached as 0.
    */
   public boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         if (this.hasMeta()) {
            if (!this.meta.isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         if (this.hasHeader()) {
            if (!this.header.isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         if (this.hasBody()) {
            if (!this.body.isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         if (this.hasFooter()) {
            if (!this.footer.isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches this message's size and the sizes of its nested messages before
      // writing, since writeMessage prefixes each nested message with its length.
      this.getSerializedSize();
      if ((this.bits & 1) == 1) {
         output.writeMessage(1, this.meta);
      }

      if ((this.bits & 2) == 2) {
         output.writeMessage(2, this.header);
      }

      if ((this.bits & 4) == 4) {
         output.writeMessage(3, this.body);
      }

      if ((this.bits & 8) == 8) {
         output.writeMessage(4, this.footer);
      }

   }

   /**
    * Each present field costs its tag, a length varint and the nested bytes; for example, a
    * present but empty header adds one tag byte plus one length byte for zero, so 2.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bits & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.meta);
         }

         if ((this.bits & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.header);
         }

         if ((this.bits & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.body);
         }

         if ((this.bits & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.footer);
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
    * Copies the present fields into a fresh builder; for the default instance the builder stays
    * empty because mergeDocument returns early.
    */
   public MessageLite.Builder toBuilder() {
      return DocumentBuilder.create().mergeDocument(this);
   }

   public MessageLite.Builder newBuilderForType() {
      return DocumentBuilder.create();
   }

   public MessageLite getDefaultInstanceForType() {
      return getDefaultInstance();
   }

   /**
    * Package-visible entry to the private stream constructor, used by DocumentParser.
    */
   Document(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Package-visible entry to the private builder constructor, used by
    * DocumentBuilder.buildDocument.
    */
   Document(GeneratedMessageLite.Builder builder, byte marker) {
      this(builder);
   }
}
