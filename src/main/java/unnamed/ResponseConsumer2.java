/*
 * Consumer that casts each value to BillingResult and forwards it to the listener's
 * onConsumeResponse, together with the requestId of the RequestData captured at construction.
 */
package unnamed;

import java.util.function.Consumer;

public final class ResponseConsumer2 implements Consumer {
    public final ResponseConsumer listener;
    public final RequestData request;

    public ResponseConsumer2(RequestData request, ResponseConsumer listener) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void accept(Object t) {
        BillingResult result = (BillingResult) t;
        this.listener.onConsumeResponse(result, this.request.requestId);
    }
}
