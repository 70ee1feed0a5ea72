package unnamed;

import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit;

import java.util.ArrayList;

/**
 * List type of the road property ids that ReportedIssueSyncer reads from a reported issue's JSON.
 */
public final class PropertyIdListType extends TypeToken2<ArrayList<ReportedSpeedLimit>> {
    public PropertyIdListType() {
    }
}
