// Stand-in for the driving-detection SDK's merged Thrift builder of the person/install struct (kind = the struct it builds).
package unnamed;

public final class PersonInstallBuilder {
    public final int kind;
    public PersonRef person;
    public InstallRef install;

    public PersonInstallBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
