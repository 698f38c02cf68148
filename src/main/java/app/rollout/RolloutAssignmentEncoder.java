/*
 * Serializes a RolloutAssignment through the Firebase encoders API, adding each field as a named
 * entry on the given context in a fixed order; an IOException from the context goes to the caller.
 */
package app.rollout;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Writes a RolloutAssignment's five fields under their own names. */
public final class RolloutAssignmentEncoder implements ObjectEncoder<RolloutAssignment> {
    /**
     * The encoder keeps no state, so this one instance can be shared.
     */
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    @Override
    public void encode(RolloutAssignment value, ObjectEncoderContext context) throws IOException {
        context.add("rolloutId", value.rolloutId);
        context.add("variantId", value.variantId);
        context.add("parameterKey", value.parameterKey);
        context.add("parameterValue", value.parameterValue);
        context.add("templateVersion", value.templateVersion);
    }
}
