// Stand-in for the driving-detection SDK's Thrift struct of an OS and the time it held from (true_as_of_secs, os), built by DeleteAccountBinding.build().
package unnamed;

import com.dortelor.core.model.thrift.OS;

public final class OsSnapshot {
    public final Integer trueAsOfSecs;
    public final OS os;

    public OsSnapshot(DeleteAccountBinding builder) {
        this.trueAsOfSecs = (Integer) builder.first;
        this.os = (OS) builder.third;
    }
}
