package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ObjectEncoder {

    public static final AssignmentsEncoder ENCODER = new AssignmentsEncoder();
    public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");

    @Override
    public final void encode(Object object, Object data) throws IOException {
        // Both arguments are cast unchecked; other types throw ClassCastException.
        AssignmentsSnapshot snapshot = (AssignmentsSnapshot) object;
        ObjectEncoderContext context = (ObjectEncoderContext) data;

        // Get the assignments list from the snapshot
        List assignmentsList = ((AssignmentsData) snapshot).assignments;

        // Add the list to the context with the field descriptor for "assignments"
        context.add(ASSIGNMENTS_KEY, assignmentsList);
    }
}
