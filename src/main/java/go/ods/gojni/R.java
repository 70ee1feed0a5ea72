package go.ods.gojni;

public final class R {
    private R() {
    }
}
