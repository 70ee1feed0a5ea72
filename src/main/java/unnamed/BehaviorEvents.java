/*
 * Immutable value that holds eight optional event lists copied from a builder, with null-safe
 * equality, hashing and text form computed over every list. The constructor wraps each builder
 * list in a read-only view, and equals, hashCode and toString all walk the eight lists in one
 * fixed order. A list that is null in the builder stays null here rather than becoming empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BehaviorEvents implements ValueObject {
	public static final ProtoCodec DEFAULT_HASHER = new ProtoCodec(6);

	public final List acceleration;
	public final List anomalies;
	public final List boundaries;
	public final List turn;
	public final List crash;
	public final List idle;
	public final List traffic;
	public final List breakdown;

	public BehaviorEvents(SdkStructBuilder builder) {
		// Each builder list must really be an ArrayList, or the cast throws ClassCastException.
		// The read-only wrapper is a view, so later changes made through the builder's own list
		// still show here.
		this.acceleration = builder.acceleration == null ? null : Collections.unmodifiableList((ArrayList) builder.acceleration);
		this.anomalies = builder.anomalies == null ? null : Collections.unmodifiableList((ArrayList) builder.anomalies);
		this.boundaries = builder.boundaries == null ? null : Collections.unmodifiableList((ArrayList) builder.boundaries);
		this.turn = builder.turn == null ? null : Collections.unmodifiableList((ArrayList) builder.turn);
		this.crash = builder.crash == null ? null : Collections.unmodifiableList((ArrayList) builder.crash);
		this.idle = builder.idle == null ? null : Collections.unmodifiableList((ArrayList) builder.idle);
		this.traffic = builder.traffic == null ? null : Collections.unmodifiableList((ArrayList) builder.traffic);
		this.breakdown = builder.breakdown == null ? null : Collections.unmodifiableList((ArrayList) builder.breakdown);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (!(o instanceof BehaviorEvents)) {
			return false;
		}
		BehaviorEvents other = (BehaviorEvents) o;
		// Two null lists count as equal, but a null list never equals an empty one. Every pair of
		// lists must match element by element in order.
		return (acceleration == other.acceleration || (acceleration != null && acceleration.equals(other.acceleration)))
				&& (anomalies == other.anomalies || (anomalies != null && anomalies.equals(other.anomalies)))
				&& (boundaries == other.boundaries || (boundaries != null && boundaries.equals(other.boundaries)))
				&& (turn == other.turn || (turn != null && turn.equals(other.turn)))
				&& (crash == other.crash || (crash != null && crash.equals(other.crash)))
				&& (idle == other.idle || (idle != null && idle.equals(other.idle)))
				&& (traffic == other.traffic || (traffic != null && traffic.equals(other.traffic)))
				&& (breakdown == other.breakdown || (breakdown != null && breakdown.equals(other.breakdown)));
	}

	@Override
	public final int hashCode() {
		// Folds the hashes together one list at a time, with a null list adding 0. Each step XORs
		// in the next hash and multiplies, and int overflow simply wraps. Because of this,
		// swapping the contents of two lists normally changes the result.
		int hash = ((acceleration == null ? 0 : acceleration.hashCode()) ^ 0x1000193) * -2128831035;
		hash = (hash ^ (anomalies == null ? 0 : anomalies.hashCode())) * -2128831035;
		hash = (hash ^ (boundaries == null ? 0 : boundaries.hashCode())) * -2128831035;
		hash = (hash ^ (turn == null ? 0 : turn.hashCode())) * -2128831035;
		hash = (hash ^ (crash == null ? 0 : crash.hashCode())) * -2128831035;
		hash = (hash ^ (idle == null ? 0 : idle.hashCode())) * -2128831035;
		hash = (hash ^ (traffic == null ? 0 : traffic.hashCode())) * -2128831035;
		return ((breakdown == null ? 0 : breakdown.hashCode()) ^ hash) * -2128831035;
	}

	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder(200);
		builder.append("BehaviorEvents");
		// The closing field and brace are passed to MiscUtils rather than appended here, so the
		// output ends with the breakdown list and "}".
		return MiscUtils.appendListAndString(builder.append("{")
				.append("acceleration=").append(acceleration).append(", ")
				.append("anomalies=").append(anomalies).append(", ")
				.append("boundaries=").append(boundaries).append(", ")
				.append("turn=").append(turn).append(", ")
				.append("crash=").append(crash).append(", ")
				.append("idle=").append(idle).append(", ")
				.append("traffic=").append(traffic).append(", ")
				.append("breakdown="), breakdown, "}");
	}
}
