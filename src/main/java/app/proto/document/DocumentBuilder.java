/*
 * Mutable builder for Document, keeping its own four sub-message references and a bits int with
 * the same layout as Document. mergeDocument and stream parsing fill it, merging into any
 * sub-message that is already set. buildDocument copies the references and bits into a new
 * Document, and build additionally rejects a result whose present sub-messages are not
 * initialized. clone takes a snapshot through buildDocument, so the copy shares the same immutable
 * sub-message instances.
 */
package app.proto.document;

import app.envelope.MeasurementOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class DocumentBuilder extends GeneratedMessageLite.Builder implements MeasurementOrBuilder {
   private int bits;
   private Meta meta;
   private Span header;
   private Span body;
   private Span footer;

   /**
    * Starts from default instances with bits 0, matching an empty Document.
    */
   DocumentBuilder() {
      this.meta = Meta.getDefaultInstance();
      this.header = Span.getDefaultInstance();
      this.body = Span.getDefaultInstance();
      this.footer = Span.getDefaultInstance();
   }

   public GeneratedMessageLite getDefaultInstanceForType() {
      return Document.getDefaultInstance();
   }

   /**
    * The cast throws ClassCastException if given anything other than a Document.
    */
   public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
      return this.mergeDocument((Document)other);
   }

   /**
    * Resets each field and clears its bit with a complement mask: -2 is ~1, -3 is ~2, -5 is ~4 and
    * -9 is ~8. For example, bits 13 (meta, body, footer) & -2 gives 12.
    */
   private DocumentBuilder clearFields() {
      super.clear();
      this.meta = Meta.getDefaultInstance();
      this.bits &= -2;
      this.header = Span.getDefaultInstance();
      this.bits &= -3;
      this.body = Span.getDefaultInstance();
      this.bits &= -5;
      this.footer = Span.getDefaultInstance();
      this.bits &= -9;
      return this;
   }

   @Override
   public final GeneratedMessageLite.Builder clone() {
      return this.copyBuilder();
   }

   @Override
   public final GeneratedMessageLite.Builder clear() {
      return this.clearFields();
   }

   /**
    * Copies by building a Document from this builder and merging it into a new builder.
    */
   private DocumentBuilder copyBuilder() {
      return new DocumentBuilder().mergeDocument(this.buildDocument());
   }

   /**
    * Only the four known bits are carried over, one at a time. Field references are copied whether
    * or not their bit is set, so absent fields carry whatever the builder holds, normally a
    * default instance.
    */
   private Document buildDocument() {
      Document result = new Document(this, (byte)0);
      int fromBits = this.bits;
      int toBits = 0;
      if ((fromBits & 1) == 1) {
         toBits |= 1;
      }

      result.meta = this.meta;
      if ((fromBits & 2) == 2) {
         toBits |= 2;
      }

      result.header = this.header;
      if ((fromBits & 4) == 4) {
         toBits |= 4;
      }

      result.body = this.body;
      if ((fromBits & 8) == 8) {
         toBits |= 8;
      }

      result.footer = this.footer;
      result.bits = toBits;
      return result;
   }

   public DocumentBuilder mergeDocument(Document other) {
      // Identity check: merging the shared empty Document adds nothing.
      if (other == Document.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasMeta()) {
            Meta value = other.getMeta();
            // Merges field by field only when this builder already holds a present, non-default
            // meta; otherwise the incoming instance is taken as is. For example, an empty builder
            // merging a Document with meta simply takes that Meta reference.
            if ((this.bits & 1) == 1 && this.meta != Meta.getDefaultInstance()) {
               this.meta = Meta.newBuilderFrom(this.meta).mergeFromMessage(value).buildInternal();
            } else {
               this.meta = value;
            }

            this.bits |= 1;
         }

         if (other.hasHeader()) {
            Span value = other.getHeader();
            if ((this.bits & 2) == 2 && this.header != Span.getDefaultInstance()) {
               this.header = Span.newBuilderFrom(this.header).mergeFromMessage(value).buildInternal();
            } else {
               this.header = value;
            }

            this.bits |= 2;
         }

         if (other.hasBody()) {
            Span value = other.getBody();
            if ((this.bits & 4) == 4 && this.body != Span.getDefaultInstance()) {
               this.body = Span.newBuilderFrom(this.body).mergeFromMessage(value).buildInternal();
            } else {
               this.body = value;
            }

            this.bits |= 4;
         }

         if (other.hasFooter()) {
            Span value = other.getFooter();
            if ((this.bits & 8) == 8 && this.footer != Span.getDefaultInstance()) {
               this.footer = Span.newBuilderFrom(this.footer).mergeFromMessage(value).buildInternal();
            } else {
               this.footer = value;
            }

            this.bits |= 8;
         }

         return this;
      }
   }

   /**
    * Same rule as Document.isInitialized, checking only present sub-messages, but uncached because
    * the builder can still change.
    */
   public boolean isInitialized() {
      if ((this.bits & 1) == 1 && !this.meta.isInitialized()) {
         return false;
      } else {
         if ((this.bits & 2) == 2 && !this.header.isInitialized()) {
            return false;
         } else {
            if ((this.bits & 4) == 4 && !this.body.isInitialized()) {
               return false;
            } else {
               return (this.bits & 8) != 8 || this.footer.isInitialized();
            }
         }
      }
   }

   private DocumentBuilder parseDocumentFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      Document parsedMessage = null;

      try {
         // parsePartialFrom skips the initialization check; build applies it later.
         parsedMessage = (Document)Document.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // Recovers the partly read Document from the exception so the finally block merges it
         // before the rethrow, leaving the builder with every field read before the failure.
         parsedMessage = (Document)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeDocument(parsedMessage);
         }

      }

      return this;
   }

   public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return this.parseDocumentFrom(input, extensionRegistry);
   }

   public final MessageLite buildPartial() {
      return this.buildDocument();
   }

   /**
    * Unlike buildPartial, throws the superclass's uninitialized-message exception when a present
    * sub-message is incomplete.
    */
   public final MessageLite build() {
      Document result = this.buildDocument();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   static DocumentBuilder create() {
      return new DocumentBuilder();
   }
}
