// Stand-in for a driving-detection SDK Thrift struct (read by ProtoAdapter's default kind through PointsOfInterestBuilder): one required list of points of interest.
package unnamed;

import java.util.List;

public final class PointsOfInterestMessage {
    public final List pointsOfInterest;

    public PointsOfInterestMessage(PointsOfInterestBuilder builder) {
        this.pointsOfInterest = (List) builder.target;
    }
}
