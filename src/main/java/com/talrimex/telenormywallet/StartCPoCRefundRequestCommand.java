/*
 * Immutable RefundCommand that holds a command id, an optional original transaction id, transfer
 * details, an optional card authorization, optional merchant data and an optional merchant
 * transaction id. Instances come from the nested Builder, whose build step requires command and
 * transferDetails to be set; equals and hashCode use those two without null checks. Equality
 * compares all six properties by value, accepts any RefundCommand and reads it through its
 * getters.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StartCPoCRefundRequestCommand extends RefundCommand {

   public final UuidHolder command;

   @Nullable public final CmnId originalTransactionId;

   public final TransferDetails transferDetails;

   @Nullable public final CardAuthorization bankCardAuthorization;

   @Nullable public final MerchantData merchantIds;

   @Nullable public final String merchantTransactionId;

   public StartCPoCRefundRequestCommand(UuidHolder command, @Nullable CmnId originalTransactionId, TransferDetails transferDetails, @Nullable CardAuthorization bankCardAuthorization, @Nullable MerchantData merchantIds, @Nullable String merchantTransactionId) {
      this.command = command;
      this.originalTransactionId = originalTransactionId;
      this.transferDetails = transferDetails;
      this.bankCardAuthorization = bankCardAuthorization;
      this.merchantIds = merchantIds;
      this.merchantTransactionId = merchantTransactionId;
   }

   @Override
   @Nullable
   public CardAuthorization getBankCardAuthorization() {
      return this.bankCardAuthorization;
   }

   @Override
   @NonNull
   public UuidHolder getCommand() {
      return this.command;
   }

   @Override
   @Nullable
   public MerchantData getMerchantIds() {
      return this.merchantIds;
   }

   @Override
   @Nullable
   public String getMerchantTransactionId() {
      return this.merchantTransactionId;
   }

   @Override
   @Nullable
   public CmnId getOriginalTransactionId() {
      return this.originalTransactionId;
   }

   @Override
   @NonNull
   public TransferDetails getTransferDetails() {
      return this.transferDetails;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof RefundCommand) {
         RefundCommand that = (RefundCommand)o;
         if (this.command.equals(that.getCommand())) {
            // Breaking out of label64 or label57 reaches a return false, so a mismatch in any of
            // the first four properties ends the comparison; the last two properties return false
            // directly.
            label64: {
               // Nullable properties match when both sides are null or when this side's equals
               // accepts the other; e.g. null against a set id is a mismatch.
               if (this.originalTransactionId == null) {
                  if (that.getOriginalTransactionId() != null) {
                     break label64;
                  }
               } else if (!this.originalTransactionId.equals(that.getOriginalTransactionId())) {
                  break label64;
               }

               if (this.transferDetails.equals(that.getTransferDetails())) {
                  label57: {
                     if (this.bankCardAuthorization == null) {
                        if (that.getBankCardAuthorization() != null) {
                           break label57;
                        }
                     } else if (!this.bankCardAuthorization.equals(that.getBankCardAuthorization())) {
                        break label57;
                     }

                     if (this.merchantIds == null) {
                        if (that.getMerchantIds() != null) {
                           return false;
                        }
                     } else if (!this.merchantIds.equals(that.getMerchantIds())) {
                        return false;
                     }

                     if (this.merchantTransactionId == null) {
                        if (that.getMerchantTransactionId() != null) {
                           return false;
                        }
                     } else if (!this.merchantTransactionId.equals(that.getMerchantTransactionId())) {
                        return false;
                     }

                     return true;
                  }
               }

               return false;
            }

            return false;
         } else {
            return false;
         }
      } else {
         // Also reached for null, since instanceof is false for null.
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Mixes in order: the command hash, xor 1000003, multiply by 1000003, then for each later
      // property xor its hash (0 when null) and multiply again, skipping the multiply after the
      // last. E.g. a command hash of 0 gives 0 ^ 1000003 = 1000003, and 1000003 * 1000003 wraps in
      // int arithmetic to -721379959 before originalTransactionId is folded in.
      int h$ = this.command.hashCode();
      h$ ^= 1000003;
      h$ *= 1000003;
      h$ ^= this.originalTransactionId == null ? 0 : this.originalTransactionId.hashCode();
      h$ *= 1000003;
      h$ ^= this.transferDetails.hashCode();
      h$ *= 1000003;
      h$ ^= this.bankCardAuthorization == null ? 0 : this.bankCardAuthorization.hashCode();
      h$ *= 1000003;
      h$ ^= this.merchantIds == null ? 0 : this.merchantIds.hashCode();
      h$ *= 1000003;
      h$ ^= this.merchantTransactionId == null ? 0 : this.merchantTransactionId.hashCode();
      return h$;
   }

   @Override
   public String toString() {
      // Two labels differ from the field names: originalTransactionCmnId and
      // bankCardAuthorizationData.
      return "StartCPoCRefundRequestCommand{command=" + this.command + ", originalTransactionCmnId=" + this.originalTransactionId + ", transferDetails=" + this.transferDetails + ", bankCardAuthorizationData=" + this.bankCardAuthorization + ", merchantIds=" + this.merchantIds + ", merchantTransactionId=" + this.merchantTransactionId + "}";
   }

   /**
    * Mutable builder; every setter returns the base RefundCommand.Builder type, so chained calls
    * see only the base API.
    */
   public static final class Builder extends RefundCommand.Builder {
      public UuidHolder command;
      public CmnId originalTransactionId;
      public TransferDetails transferDetails;
      public CardAuthorization bankCardAuthorization;
      public MerchantData merchantIds;
      public String merchantTransactionId;

      /**
       * Nullable setters store the value as given, null included, and a later call overwrites an
       * earlier one.
       */
      @Override
      public RefundCommand.Builder setOriginalTransactionId(@Nullable CmnId originalTransactionId) {
         this.originalTransactionId = originalTransactionId;
         return this;
      }

      @Override
      public RefundCommand.Builder setTransferDetails(TransferDetails transferDetails) {
         // Required properties fail fast here with NullPointerException, while nullable ones
         // accept null.
         if (transferDetails == null) {
            throw new NullPointerException("Null transferDetails");
         } else {
            this.transferDetails = transferDetails;
            return this;
         }
      }

      @Override
      public RefundCommand.Builder setBankCardAuthorization(@Nullable CardAuthorization bankCardAuthorization) {
         this.bankCardAuthorization = bankCardAuthorization;
         return this;
      }

      @Override
      public RefundCommand.Builder setCommand(UuidHolder command) {
         if (command == null) {
            throw new NullPointerException("Null command");
         } else {
            this.command = command;
            return this;
         }
      }

      @Override
      public RefundCommand.Builder setMerchantIds(@Nullable MerchantData merchantIds) {
         this.merchantIds = merchantIds;
         return this;
      }

      @Override
      public RefundCommand.Builder setMerchantTransactionId(@Nullable String merchantTransactionId) {
         this.merchantTransactionId = merchantTransactionId;
         return this;
      }

      @Override
      public RefundCommand build() {
         // Collects every missing required name before failing: with neither set, the message is
         // "Missing required properties: command transferDetails"; with only command missing, it
         // ends in " command".
         String missing = "";
         if (this.command == null) {
            missing = missing + " command";
         }

         if (this.transferDetails == null) {
            missing = missing + " transferDetails";
         }

         if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
         } else {
            // Optional properties that were never set are passed as null.
            return new StartCPoCRefundRequestCommand(this.command, this.originalTransactionId, this.transferDetails, this.bankCardAuthorization, this.merchantIds, this.merchantTransactionId);
         }
      }
   }
}
