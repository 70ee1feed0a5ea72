package unnamed;

public final class ResultEntry {

    public int code;
    public String label;

    public ResultEntry(int i, String str) {
        this.code = i;
        this.label = str;
    }

    /**
     * Copies code and label into a new ResultMessage; this entry is not kept or changed.
     */
    public ResultMessage toResultMessage() {
        ResultMessage resultMessage = new ResultMessage();
        resultMessage.code = this.code;
        resultMessage.label = this.label;
        return resultMessage;
    }

    public ResultEntry() {}
}
