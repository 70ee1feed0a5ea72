/*
 * Takes the next payload from payloadSource, checks its key against the transmittable types and
 * the validator, then serializes its entries in Thrift binary form. The bytes are compressed and
 * enqueued as an upload task with retries off. submit is the only caller of the other steps, and
 * send runs only after isSubmittable agrees.
 */
package unnamed;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.TransmittableDataType;
import com.dortelor.sdk.configuration.ConfigurationManager;
import com.dortelor.sdk.util.Optional;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Submits the payload built after an SDK reset. A failure to build or send it is only logged.
 */
@InjectUsing(componentName = "SDKResetPayloadSubmitter")
public class SdkResetPayloadSubmitter {

    private final TaggedFileLogger payloadStore;
    private final CompressionSettings payloadSerializer;
    private final ModeStore uploader;
    private final DataFilter dataFilter;
    private final ConfigurationManager configManager;
    private final PayloadSource payloadSource;
    private final Allowlist allowlist;
    private final com.dortelor.sdk.payload.submission.i validator;

    public SdkResetPayloadSubmitter(TaggedFileLogger payloadStore,
                                    CompressionSettings payloadSerializer, ModeStore uploadTask,
                                    DataFilter dataFilter, PayloadSource payloadSource,
                                    com.dortelor.sdk.payload.submission.i logAnalyzer,
                                    Allowlist dataTypeFilter,
                                    ConfigurationManager configurationManager) {
        this.payloadStore = payloadStore;
        this.payloadSerializer = payloadSerializer;
        this.uploader = uploadTask;
        this.dataFilter = dataFilter;
        this.configManager = configurationManager;
        this.payloadSource = payloadSource;
        this.allowlist = dataTypeFilter;
        this.validator = logAnalyzer;
    }

    /**
     * Static accessor giving code outside the class this submitter's logger.
     */
    public static TaggedFileLogger getPayloadStore(SdkResetPayloadSubmitter submitter) {
        return submitter.payloadStore;
    }

    /**
     * Determine if a payload may be submitted according to the SDK's config and based on the
     * key extracted from the payload.
     *
     * @param payload payload for which to determine if it can be submitted
     * @return true if the given payload may be submitted, false otherwise
     */
    private boolean isSubmittable(Payload payload) {
        // extractKey is static, so this call only forces a NullPointerException when dataFilter is
        // null.
        dataFilter.getClass();
        Optional key = DataFilter.extractKey(payload);
        if (!key.f()) {
            return false;
        }

        Set<TransmittableDataType> set = configManager.g();
        boolean isTransmittable = false;
        // ALL in the configured set admits any key without consulting the allowlist; either way
        // the validator must also accept the key.
        if (set.contains(TransmittableDataType.ALL)
                || allowlist.allowed(set).contains((String) key.d())) {
            isTransmittable = true;
        }
        if (isTransmittable && validator.c((String) key.d())) {
            return true;
        }

        return false;
    }

    private void send(Payload payload) throws IOException {
        uploader.getClass();

        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        ThriftProtocol protocol = new ThriftProtocol(new BinaryWriter(bytesOut));
        List<PedigreeData> entries = payload.entries;
        // Field 1 uses Thrift type 15 (list) with elements of type 12 (struct). A null entries
        // list skips the field, and only the closing 0 (stop) byte is written.
        if (entries != null) {
            protocol.writeFieldBegin(1, (byte) 15);
            protocol.writeListBegin((byte) 12, entries.size());
            for (PedigreeData pedigreeData : entries) {
                PedigreeData.SHARED_FACTORY.write(protocol, pedigreeData);
            }
        }
        protocol.writeByte((byte) 0);

        CompressedData compressed = payloadSerializer.compress(
                new ByteArrayInputStream(bytesOut.toByteArray()), false, true,
                "0.10.24", (byte) 24);
        SdkRequestOptions requestOptions = new SdkRequestOptions();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // All three timeouts come from TimeoutDefaults, and the request will not retry a failed
        // upload by itself.
        requestOptions.connectTimeout = TimeoutDefaults.get();
        requestOptions.readTimeout = TimeoutDefaults.get();
        requestOptions.writeTimeout = TimeoutDefaults.get();
        requestOptions.retryOnFailure = false;
        SdkRequest request = new SdkRequest(requestOptions);
        SdkUploadTask task = new SdkUploadTask(request, compressed);
        request.settings.getClass();
        task.type = AppUtilities.TYPE_FOUR;
        // The callback receives this submitter; completion is handled there rather than in send.
        task.enqueue(new ConfigCallbackHandler(this, 0));
    }

    /**
     * Handles one payload per call, and a payload that fails isSubmittable is dropped without any
     * log entry.
     */
    public final void submit() {
        try {
            Payload payload = payloadSource.next();
            if (isSubmittable(payload)) {
                send(payload);
            }
        } catch (IOException e) {
            payloadStore.error(false, e, "Failed to submit SDK reset payload.", new Object[0]);
        }
    }
}
