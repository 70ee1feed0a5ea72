/*
 * Encodes one architecture build-id mapping by writing its arch, libraryName and buildId fields
 * under three named descriptors through the encoder context, using one shared stateless INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BuildIdMappingEncoder implements ObjectEncoder {
    public static final BuildIdMappingEncoder INSTANCE = new BuildIdMappingEncoder();
    public static final FieldDescriptor archKey = FieldDescriptor.of("arch");
    public static final FieldDescriptor libraryNameKey = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor buildIdKey = FieldDescriptor.of("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CrashReport crashReport = (CrashReport) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        ArchBuildIdMapping archBuildIdMapping = (ArchBuildIdMapping) crashReport;
        objectEncoderContext.add(archKey, archBuildIdMapping.arch);
        objectEncoderContext.add(libraryNameKey, archBuildIdMapping.libraryName);
        objectEncoderContext.add(buildIdKey, archBuildIdMapping.buildId);
    }
}
