/*
 * Encodes a rollout assignment through Firebase's encoder context as four named fields: the
 * rollout variant, parameter key and parameter value as objects, and the template version as a
 * long.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    /**
     * These descriptor names are the keys written to the output, so they must match what the
     * reader expects.
     */
    public static final FieldDescriptor rolloutVariantKey = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor parameterKeyDescriptor = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor parameterValueDescriptor = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor templateVersionDescriptor = FieldDescriptor.of("templateVersion");

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The value must be an AssignmentData; any other RolloutAssignment implementation throws
        // ClassCastException here, before any field is written.
        AssignmentData assignmentData = (AssignmentData) rolloutAssignment;
        RolloutId rolloutId = assignmentData.rolloutVariant;
        objectEncoderContext.addObject(rolloutVariantKey, rolloutId);
        String str = assignmentData.parameterKey;
        objectEncoderContext.addObject(parameterKeyDescriptor, str);
        objectEncoderContext.addObject(parameterValueDescriptor, assignmentData.parameterValue);
        objectEncoderContext.addLong(templateVersionDescriptor, assignmentData.templateVersion);
    }
}
