/*
 * Works in one of two modes. The int constructors set up a numeric id counter: generateNewId2
 * computes the next number and stores prefix plus number as a String in stringBuilder. The String
 * constructor instead collects text from idPrefix: [hotIndex, startIndex) marks a run of source
 * characters not yet copied. advance extends that run or copies one character, and buildString
 * returns either the bare run or the built text.
 */
package unnamed;

public final class IdGenerator {
    public final String idPrefix;
    public int currentIndex;
    public int startIndex;
    public int hotIndex;
    public Object stringBuilder;

    public IdGenerator(int scopeId, int startIndex, int hotIndex) {
        // Integer.MIN_VALUE means no scope and gives an empty prefix.
        this.idPrefix = scopeId != Integer.MIN_VALUE ? MiscUtils.concatIntAndString(scopeId, "/") : "";
        this.currentIndex = startIndex;
        this.hotIndex = hotIndex;
        // Integer.MIN_VALUE marks that no id exists yet; checkGenerated throws until
        // generateNewId2 runs.
        this.startIndex = Integer.MIN_VALUE;
        this.stringBuilder = "";
    }

    public IdGenerator(int startIndex, int hotIndex) {
        this(Integer.MIN_VALUE, startIndex, hotIndex);
    }

    public IdGenerator(String suffix) {
        this.currentIndex = 0;
        this.hotIndex = 0;
        this.startIndex = 0;
        this.idPrefix = suffix;
    }

    public void advance() {
        int i = this.startIndex;
        // An empty run restarts as the one character at currentIndex - 1.
        if (i == this.hotIndex) {
            int i2 = this.currentIndex;
            this.hotIndex = i2 - 1;
            this.startIndex = i2;
        } else if (i == this.currentIndex - 1) {
            this.startIndex = i + 1;
        } else {
            // The character is not contiguous with the run, so the run is flushed first and the
            // character appended alone.
            getStringBuilder().append(this.idPrefix.charAt(this.currentIndex - 1));
        }
    }

    public void generateNewId2() {
        int i = this.startIndex;
        int i2 = Integer.MIN_VALUE;
        if (i == Integer.MIN_VALUE) {
            i2 = this.currentIndex;
        } else {
            // The first id is currentIndex; after that hotIndex is the step. For example, start 10
            // and step 2 give 12.
            i2 = i + this.hotIndex;
        }
        this.startIndex = i2;
        this.stringBuilder = this.idPrefix + this.startIndex;
    }

    public StringBuilder getStringBuilder() {
        if (this.stringBuilder == null) {
            this.stringBuilder = new StringBuilder(this.idPrefix.length() + 128);
        }
        // Copies the pending run into the builder and then empties it at currentIndex.
        if (this.hotIndex < this.startIndex) {
            ((StringBuilder) this.stringBuilder).append(this.idPrefix, this.hotIndex, this.startIndex);
            this.startIndex = this.currentIndex;
            this.hotIndex = this.startIndex;
        }
        return (StringBuilder) this.stringBuilder;
    }

    public void checkGenerated() {
        if (this.startIndex == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }

    public String buildString() {
        Object obj = this.stringBuilder;
        // With nothing built yet, the pending run alone is the result.
        if (obj == null || ((StringBuilder) obj).length() == 0) {
            return this.idPrefix.substring(this.hotIndex, this.startIndex);
        }
        return getStringBuilder().toString();
    }
}
