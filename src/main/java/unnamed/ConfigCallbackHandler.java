/*
 * Routes callbacks from several interfaces to one owner object, using the int kind given at
 * construction to pick the owner's role in the HTTP callbacks. For onFailure and onResponse, kind
 * 0 treats the owner as an SdkResetPayloadSubmitter and only logs how the reset submission went;
 * any other kind treats it as a LogUploadRequest and reports a signed URL or an exception through
 * onResult. The linking callbacks cast the owner to ConfigUpdateLinker, and the config, storage,
 * provider, clock and retry methods cast it to ServiceContainer. Calling a method whose cast does
 * not match the owner throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

final class ConfigCallbackHandler implements SdkUploadCallback, LinkingCallback, RetryClock, DependencyProvider {
    /**
     * Typed as Object and cast separately in each method, so whoever builds this handler must pair
     * the owner's type with the callbacks that will reach it.
     */
    final Object owner;
    /**
     * Read only by onFailure and onResponse: 0 selects the reset-payload branch, and every other
     * value selects the log-upload branch.
     */
    public final int kind;

    public ConfigCallbackHandler(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public void onLinkingSucceeded(LinkResult result) {
        ConfigUpdateLinker.getLogger((ConfigUpdateLinker) owner).info("Linking successful after config update.");
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        int i = this.kind;
        Object owner = this.owner;
        switch (i) {
            case 0:
                // The network failure is passed to the payload store as an error; nothing is
                // retried here.
                SdkResetPayloadSubmitter.getPayloadStore((SdkResetPayloadSubmitter) owner).error(false, e, "Failed to submit reset payload.");
                return;
            default:
                ((LogUploadRequest)owner).onResult(null, e);
                return;
        }
    }

    @Override
    public ConfigStore getConfig() {
        return ServiceContainer.getConfigStore((ServiceContainer) owner);
    }

    @Override
    public StorageService getStorage() {
        return ServiceContainer.getStorageService((ServiceContainer) owner);
    }

    @Override
    public void onLinkingFailed(int i, String string) {
        ConfigUpdateLinker.getLogger((ConfigUpdateLinker) this.owner).info("Linking failed after config update");
    }

    @Override
    public void onResponse(okhttp3.Response response) {
        try {
            UploadUrlParser parser;
            switch (this.kind) {
                case 0:
                    // The body is closed before the header check, so the response is released
                    // whether or not the submission counts as accepted.
                    okhttp3.ResponseBody resetBody = response.body();
                    if (resetBody != null) {
                        resetBody.close();
                    }
                    // A reset submission counts as accepted only if the call succeeded and the
                    // response names the "_rs" header; otherwise only a warning is logged.
                    if (!response.isSuccessful() || !response.headers().names().contains("_rs")) {
                        SdkResetPayloadSubmitter.getPayloadStore((SdkResetPayloadSubmitter) this.owner).warn("Failed to submit reset payload. Response: %s", response.toString());
                        break;
                    }
                    break;
                default:
                    boolean successful = response.isSuccessful();
                    LogUploadRequest request = (LogUploadRequest) this.owner;
                    if (successful) {
                        okhttp3.ResponseBody body = null;
                        try {
                            parser = new UploadUrlParser();
                            body = response.body();
                            if (body != null) {
                                // The whole body is read as a string and parsed, and the parsed
                                // URL goes to onResult with a null error; a parse exception skips
                                // this call and reaches the catch below instead.
                                parser.parse(body.string());
                                request.onResult(parser.getUrl(), null);
                            } else {
                                // A missing body is turned into the same exception path as a parse
                                // failure, so the request always hears back with an error.
                                throw new Exception("Failed to retrieve signed log upload url");
                            }
                        } catch (Exception e) {
                            request.onResult(null, e);
                        } finally {
                            // Runs after the body string has been read or the parse has failed, so
                            // the body is closed in every outcome of this branch.
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                    else {
                        okhttp3.ResponseBody errorBody = response.body();
                        if (errorBody != null) {
                            errorBody.close();
                        }
                        // A non-2xx response is reported with a fixed message; the error body is
                        // closed unread.
                        request.onResult(null, new Exception("Failed to retrieve signed log upload url"));
                    }
                    break;
            }
        }
        catch (Throwable th) {
            // Any Throwable, checked or not, is rethrown unchanged, even though onResponse
            // declares no exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public DataProvider getProvider() {
        return ServiceContainer.getDataProvider((ServiceContainer) this.owner);
    }

    @Override
    public long getTime() {
        // Only the clock's presence is checked through getClass; the returned time always comes
        // from System.currentTimeMillis.
        ServiceContainer.getClock((ServiceContainer) this.owner).getClass();
        return System.currentTimeMillis();
    }

    @Override
    public long getRetryDelay() {
        return ServiceContainer.getRetryPolicy((ServiceContainer) this.owner).getDelayMillis();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
