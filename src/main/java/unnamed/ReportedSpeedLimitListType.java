/*
 * Subclassing with a concrete type argument keeps ArrayList<ReportedSpeedLimit> visible at runtime
 * despite erasure.
 */
package unnamed;

import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit;

import java.util.ArrayList;

class ReportedSpeedLimitListType extends TypeToken2<ArrayList<ReportedSpeedLimit>> {
    public ReportedSpeedLimitListType() {
    }
}
