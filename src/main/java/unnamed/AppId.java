/*
 * Wraps one app id string, taken from a builder, as an immutable value whose equality, hash and
 * text form depend only on that string.
 */
package unnamed;

public final class AppId implements ValueObject {

   public static final MessageAdapter pool;
   public final String appId;

   static {
      pool = new MessageAdapter(4);
   }

   public AppId(StringUnionBuilder builder) {
      this.appId = (String) builder.appId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof AppId)) {
         return false;
      } else {
         AppId that = (AppId) other;
         String appId = this.appId;
         String otherAppId = that.appId;
         // Two null ids count as equal through the reference check; a null id here never equals a
         // non-null one, because the instanceof test then fails.
         boolean same;
         if (appId == otherAppId) {
            same = true;
         } else {
            same = false;
         }

         if (!same) {
            same = appId instanceof String && appId.equals(otherAppId);
            if (!same) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      String appId = this.appId;
      int hash;
      // A null id hashes as 0 before mixing, which keeps hashing consistent with equals treating
      // two nulls as equal.
      if (appId == null) {
         hash = 0;
      } else {
         hash = appId.hashCode();
      }

      // FNV-1 32-bit prime and offset basis
      return (hash ^ 16777619) * -2128831035;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AppID{app_id=");
      builder.append(this.appId);
      builder.append("}");
      return builder.toString();
   }
}
