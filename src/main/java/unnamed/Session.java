/*
 * Immutable value object for a session: identifiers, a start time and optional end time, a crash
 * flag, app, user, OS and device details, an event list and a generator type. equals and hashCode
 * use the same twelve fields, so two sessions with equal contents behave as the same key in
 * hash-based collections, and toBuilder copies every field into a SessionBuilder.
 */
package unnamed;

import java.util.List;

public final class Session extends AbstractSession
{
    public final String generator;
    public final String identifier;
    public final String appQualitySessionId;
    public final long startedAt;
    /**
     * Boxed so it can be null; equals and hashCode treat null as an ordinary value.
     */
    public final Long endedAt;
    public final boolean crashed;
    public final AppInfo app;
    public final UserIdentity user;
    public final OperatingSystemInfo os;
    public final Device device;
    public final List events;
    public final int generatorType;

    /**
     * No argument is checked: generator, identifier and app must be non-null because equals and
     * hashCode dereference them, while the other object fields may be null.
     */
    public Session(String generator, String identifier, String appQualitySessionId, long startedAt, Long endedAt,
            boolean crashed, AppInfo app, UserIdentity user, OperatingSystemInfo os, Device device, List events,
            int generatorType)
    {
        this.generator = generator;
        this.identifier = identifier;
        this.appQualitySessionId = appQualitySessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }

    public final SessionBuilder toBuilder()
    {
        SessionBuilder builder = new SessionBuilder();
        // Fields are assigned by reference, so the builder shares the same events list and nested
        // objects with this session.
        builder.generator = generator;
        builder.identifier = identifier;
        builder.appQualitySessionId = appQualitySessionId;
        builder.startedAt = startedAt;
        builder.endedAt = endedAt;
        builder.crashed = crashed;
        builder.app = app;
        builder.user = user;
        builder.os = os;
        builder.device = device;
        builder.events = events;
        builder.generatorType = generatorType;
        builder.setFlags = 7;
        return builder;
    }

    @Override
    public final boolean equals(Object o)
    {
        // Nullable fields are null-checked before comparison; generator, identifier and app use
        // equals directly and primitives use ==.
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof AbstractSession))
        {
            return false;
        }
        Session other = (Session) o;
        return generator.equals(other.generator)
                && identifier.equals(other.identifier)
                && (appQualitySessionId == null ? other.appQualitySessionId == null : appQualitySessionId.equals(other.appQualitySessionId))
                && startedAt == other.startedAt
                && (endedAt == null ? other.endedAt == null : endedAt.equals(other.endedAt))
                && crashed == other.crashed
                && app.equals(other.app)
                && (user == null ? other.user == null : user.equals(other.user))
                && (os == null ? other.os == null : os.equals(other.os))
                && (device == null ? other.device == null : device.equals(other.device))
                && (events == null ? other.events == null : events.equals(other.events))
                && generatorType == other.generatorType;
    }

    @Override
    public final int hashCode()
    {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in one field, in the same order as equals; int
        // overflow just wraps. The long startedAt is folded by XORing its high and low halves,
        // e.g. 4294967301 (2^32 + 5) gives 5 ^ 1 = 4. Booleans use 1231 and 1237 like
        // Boolean.hashCode, and null fields add 0.
        h *= 1000003;
        h ^= generator.hashCode();
        h *= 1000003;
        h ^= identifier.hashCode();
        h *= 1000003;
        h ^= appQualitySessionId == null ? 0 : appQualitySessionId.hashCode();
        h *= 1000003;
        h ^= (int) (startedAt ^ startedAt >>> 32);
        h *= 1000003;
        h ^= endedAt == null ? 0 : endedAt.hashCode();
        h *= 1000003;
        h ^= crashed ? 1231 : 1237;
        h *= 1000003;
        h ^= app.hashCode();
        h *= 1000003;
        h ^= user == null ? 0 : user.hashCode();
        h *= 1000003;
        h ^= os == null ? 0 : os.hashCode();
        h *= 1000003;
        h ^= device == null ? 0 : device.hashCode();
        h *= 1000003;
        h ^= events == null ? 0 : events.hashCode();
        h *= 1000003;
        h ^= generatorType;
        return h;
    }

    @Override
    public final String toString()
    {
        // Fields are printed in declaration order; null fields print as null.
        StringBuilder builder = new StringBuilder("Session{generator=").append(generator).append(", identifier=")
                .append(identifier).append(", appQualitySessionId=").append(appQualitySessionId)
                .append(", startedAt=").append(startedAt).append(", endedAt=").append(endedAt)
                .append(", crashed=").append(crashed).append(", app=").append(app).append(", user=").append(user)
                .append(", os=").append(os).append(", device=").append(device).append(", events=").append(events)
                .append(", generatorType=");
        return StringBuilderUtil.appendIntAndSuffix(generatorType, "}", builder);
    }
}
