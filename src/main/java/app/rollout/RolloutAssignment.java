/*
 * Immutable value for one rollout assignment: rollout id, variant id, parameter key and value, and
 * template version. Equality, hashing and the text form all use those five fields. It extends
 * RolloutEncoderConfig, so the JSON encoder registered there applies to it.
 */
package app.rollout;

import textutil.AnalyticsUtils;

public final class RolloutAssignment extends RolloutEncoderConfig {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    /**
     * Values are stored as given. equals and hashCode call methods on the four strings, so those
     * must be non-null.
     */
    public RolloutAssignment
    (String rolloutId, String variantId,
            String parameterKey, String parameterValue,
            long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Otherwise all four strings must be equal and
        // the versions equal by ==.
        if (o == this) {
            return true;
        } else if (!(o instanceof RolloutEncoderConfig)) {
            return false;
        } else {
            RolloutEncoderConfig other = (RolloutEncoderConfig) o;
            return this.rolloutId.equals
                    (((RolloutAssignment)other).rolloutId) &&
                    this.variantId.equals(((RolloutAssignment)other).variantId) &&
                    this.parameterKey.equals(((RolloutAssignment)other).parameterKey) &&
                    this.parameterValue.equals(((RolloutAssignment)other).parameterValue) &&
                    this.templateVersion == ((RolloutAssignment)other).templateVersion;
        }
    }

    @Override
    public int hashCode() {
        // Starts from 1000003, then for each string XORs in its hash and multiplies by 1000003,
        // with int overflow wrapping.
        int h = 1000003;
        h ^= this.rolloutId.hashCode();
        h *= (int) 1000003L;
        h ^= this.variantId.hashCode();
        // Compound assignment narrows the long product back to int, just like the explicit casts
        // on the other steps.
        h *= 1000003L;
        h ^= this.parameterKey.hashCode();
        h *= (int) 1000003L;
        h ^= this.parameterValue.hashCode();
        h *= (int) 1000003L;
        long v = this.templateVersion;
        // Folds the long into an int by XORing its high and low halves. Version 1 gives 1, and
        // version 4294967296 (2^32) also gives 1.
        h ^= (int) (v >>> 32 ^ v);
        return h;
    }

    @Override
    public String toString() {
        String str = "RolloutAssignment{rolloutId=";
        String str2 = this.rolloutId;
        String variantId = this.variantId;
        String parameterKey = this.parameterKey;
        String parameterValue = this.parameterValue;
        long templateVersion = this.templateVersion;
        // The capacity is only a sizing hint; the builder grows for the separators and version.
        StringBuilder sb = new StringBuilder(str.length() +
                String.valueOf(str2).length() +
                String.valueOf(variantId).length() +
                String.valueOf(parameterKey).length() +
                String.valueOf(parameterValue).length());
        sb.append(str);
        sb.append(str2);
        sb.append(", variantId=");
        sb.append(variantId);
        sb.append(", parameterKey=");
        sb.append(parameterKey);
        sb.append(", parameterValue=");
        sb.append(parameterValue);
        sb.append(", templateVersion=");
        // Hands the builder, the version and the closing brace to AnalyticsUtils.format and
        // returns its result.
        return AnalyticsUtils.format(sb, templateVersion, "}");
    }
}
