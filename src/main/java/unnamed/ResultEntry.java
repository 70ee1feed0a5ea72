package unnamed;

public final class ResultEntry {

    public int code;
    public String label;

    public ResultEntry(int i, String str) {
        this.code = i;
        this.label = str;
    }

    /**
     * Copies code and label into a new BillingResult; this entry is not kept or changed.
     */
    public BillingResult toResultMessage() {
        BillingResult resultMessage = new BillingResult();
        resultMessage.responseCode = this.code;
        resultMessage.debugMessage = this.label;
        return resultMessage;
    }

    public ResultEntry() {}
}
