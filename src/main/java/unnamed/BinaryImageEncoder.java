/*
 * Writes a BinaryImage into a Firebase ObjectEncoderContext as four named fields. The base address
 * and size are written as longs, the name is passed as it is, and the uuid string is turned into
 * bytes.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BinaryImageEncoder implements ObjectEncoder {
	public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();
	public static final FieldDescriptor baseAddressField = FieldDescriptor.of("baseAddress");
	public static final FieldDescriptor sizeField = FieldDescriptor.of("size");
	public static final FieldDescriptor nameField = FieldDescriptor.of("name");
	public static final FieldDescriptor uuidField = FieldDescriptor.of("uuid");

	@Override
	public final void encode(Object value, Object output) throws IOException {
		BinaryImage image = (BinaryImage) value;
		ObjectEncoderContext context = (ObjectEncoderContext) output;
		// The value is cast again to BinaryImageData to read its fields, so any other BinaryImage
		// implementation fails here with ClassCastException.
		BinaryImageData data = (BinaryImageData) image;
		long number = data.baseAddress;
		context.addLong(baseAddressField, number);
		number = data.size;
		context.addLong(sizeField, number);
		context.add(nameField, data.name);
		String uuid = data.uuid;
		byte[] uuidBytes;
		// A null uuid is still written, as a null byte array, rather than being skipped. A
		// non-null uuid is encoded with Encodings.CHARSET.
		if (uuid != null) {
			uuidBytes = uuid.getBytes(Encodings.CHARSET);
		} else {
			uuidBytes = null;
		}

		context.add(uuidField, uuidBytes);
	}
}
