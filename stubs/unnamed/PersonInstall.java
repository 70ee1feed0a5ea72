// Stand-in for the driving-detection SDK's Thrift struct of a person (field 1) and an install (field 2), both required.
package unnamed;

public final class PersonInstall {
    public static final RecordFactory ADAPTER = new RecordFactory(16);

    public final PersonRef person;
    public final InstallRef install;

    public PersonInstall(PersonInstallBuilder builder) {
        this.person = builder.person;
        this.install = builder.install;
    }
}
