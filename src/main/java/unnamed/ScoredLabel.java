/*
 * An immutable value pairing a nullable Double score with a nullable String label, both cast from
 * a PersonPropertyBuilder. Equality and hashing use both fields, so two instances with equal
 * fields behave as one key in hash collections.
 */
package unnamed;

public final class ScoredLabel implements ValueObject {
   public final Double score;
   public final String label;

   public ScoredLabel(PersonPropertyBuilder builder) {
      this.score = (Double)builder.score;
      this.label = (String)builder.label;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof ScoredLabel)) {
         return false;
      } else {
         ScoredLabel that = (ScoredLabel)other;
         Double score = this.score;
         Double otherScore = that.score;
         // The reference check lets two nulls or the same instance pass. Otherwise a null on this
         // side, or unequal values, makes the objects unequal.
         if (score != otherScore) {
            if (score == null || !score.equals(otherScore)) {
               return false;
            }
         }

         String label = this.label;
         String otherLabel = that.label;
         // The label follows the same rule as the score: equal references or equal strings keep
         // result true, and anything else sets it false.
         if (label != otherLabel) {
            if (label != null && label.equals(otherLabel)) {
               return result;
            }

            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      Double score = this.score;
      int hash;
      if (score == null) {
         hash = 0;
      } else {
         hash = score.hashCode();
      }

      // The score hash is xored and multiplied with fixed constants, and the label hash is mixed
      // in the same way. Equal fields therefore always give equal hashes, and the int overflow is
      // harmless.
      hash = (hash ^ 16777619) * -2128831035;
      String label = this.label;
      int labelHash;
      if (label == null) {
         labelHash = 0;
      } else {
         labelHash = label.hashCode();
      }

      // The trailing xor with 0 leaves the value unchanged.
      return (labelHash ^ hash) * -2128831035 ^ 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FinalResult{score=");
      builder.append(this.score);
      builder.append(", label=");
      return StringUtils2.appendAndBuild(builder, this.label, "}");
   }
}
