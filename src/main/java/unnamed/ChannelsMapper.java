/*
 * One Function that performs one of nine small extractions, chosen by the selector fixed at
 * construction: notification fields, Guava builder results, sensor-type conversions and map reads.
 * apply casts its argument to the type its selector expects, so a mismatched input throws
 * ClassCastException.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannelGroup;
import android.service.notification.StatusBarNotification;

import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.sdk.configuration.ConfigurationManager;
import com.dortelor.sdk.sensorstream.SensorType;

import java.util.Map;
import java.util.function.Function;

public final class ChannelsMapper implements Function {
    public final int selector;

    public ChannelsMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors outside 0 to 7, negatives included, fall through to the default, which reads
        // the "groupId" key from a Map.
        switch (this.selector) {
            case 0:
                return ((Notification) obj).getChannelId();
            case 1:
                return ((NotificationChannelGroup) obj).getChannels();
            case 2:
                return ((StatusBarNotification) obj).getNotification();
            case 3:
                return ((com.google.common.collect.ImmutableList.Builder) obj).build();
            case 4:
                return ((com.google.common.collect.ImmutableSet.Builder) obj).build();
            case 5:
                return SensorType.fromTimeSeriesType((TimeSeriesType) obj);
            case 6:
                int i = ConfigurationManager.J;
                // The entry key must be a Byte, or the cast throws ClassCastException.
                return SensorType.fromEvenTypeConstant((Byte) ((Map.Entry) obj).getKey());
            case 7:
                // The cast returns the entry's value unchanged, so a non-Short value throws
                // ClassCastException.
                return (Short) ((Map.Entry) obj).getValue();
            default:
                return (String) ((Map) obj).get("groupId");
        }
    }
}
