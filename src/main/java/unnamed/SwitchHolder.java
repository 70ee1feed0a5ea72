package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.customview.CircleImageView;
import com.bellezo.app.eventbus.messages.UpdateBuddyProfilePic;
import com.bellezo.app.framework.AnimationMarkerClass;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.helper.Constant.CalendarMacrosEnum;
import com.bellezo.app.helper.Constant.SpotLightTypes;
import com.bellezo.app.helper.OtoZenMarker.ScreenEnum;
import com.bellezo.app.helper.OtoZenMarker.TRANSITION;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import kotlin.Triple;

// CLASS FOR HOLDING DATA ABOUT THE BUDDY
// AND ATTACH TO SINGLE MAP MARKER
public final class SwitchHolder implements Cloneable {
	// CURRENT USER ID
	public final String currentUserId = App.getUserId();

	// OBJECT FOR SYNCHRONIZED EACH BLOCK
	public final Object lock = new Object();
	// OBJECT FOR SYNCHRONIZED ANIMATION
	public final Object animLock = new Object();

	// GROUP LEADER
	public SwitchHolder groupLeader;

	// CAR GROUP LEADER
	public SwitchHolder carGroupLeader;

	// ANIMATION QUEUE
	public final ArrayList<AnimationMarkerClass> animationQueue = new ArrayList<>();

	// GROUP MEMBERS
	public final CopyOnWriteArrayList<SwitchHolder> groupMembers = new CopyOnWriteArrayList<>();

	// CAR GROUP MEMBERS
	public final CopyOnWriteArrayList<SwitchHolder> carGroupMembers = new CopyOnWriteArrayList<>();

	// BASE SIZE OF MARKER
	public final float markerBaseSize =
			App.instance.getResources().getDimension(R.dimen.zoom_pin_basic_size);

	// PIN OFFSET
	public final float pinOffset = AppUtils.dpToPx(30.0f, App.instance);

	/**
	 * Set through setBuddy; most view-building and mode logic reads it, and resolveTransition
	 * returns NOTHING while it is null.
	 */
	public GetBuddyData buddyData;

	/**
	 * Numeric form of buddyData.userBuddyId, -1 until setBuddy parses one; it is the identity used
	 * by equals and hashCode and the tag put on each view addToContainer creates.
	 */
	public int buddyId = -1;

	// MAP USED FOR CAMERA & PROJECTION
	public GoogleMap mapBuilder;

	// MARKER FRAME LAYOUT OF MAP
	public FrameLayout markerContainer;

	// GROUP VIEW
	public View groupView;

	// CAR GROUP VIEW
	public View carGroupView;

	// MARKER VIEW
	public View pinView;

	// INFO VIEW
	public View infoWindowView;

	// GO INVISIBLE VIEW
	public View goInvisibleView;

	// SHADOW TYPE BG IMAGE
	public ImageView groupShadow, pinIcon, goInvisibleIcon, firstBuddyCar,
			secondBuddyCar, thirdBuddyCar, fourthBuddyCar;


	// PROFILE IMAGE
	public ImageView profileImage;

	// FIRST LETTER OF BUDDY NAME
	public TextView initialLetter;

	// TEXTS FOR INFO WINDOW
	public TextView timeText, infoTitle, detailTitle;

	// FRAME LAYOUT FOR LIVE LOCATION (PULSE)
	public FrameLayout liveLocationFrame;

	// FRAMES FOR BUDDIES IN GROUP VIEW
	public FrameLayout firstBuddyFrame, secondBuddyFrame, thirdBuddyFrame,
			fourthBuddyFrame;

	public ImageView firstCarProfile;
	public ImageView secondCarProfile;
	public ImageView thirdCarProfile;
	public TextView firstBuddyInitial;
	public TextView secondBuddyInitial;
	public TextView thirdBuddyInitial;
	public TextView fourthBuddyInitial;
	public TextView firstCarInitial;
	public TextView secondCarInitial;
	public TextView thirdCarInitial;
	public FrameLayout firstCarBuddyFrame;
	public FrameLayout secondCarBuddyFrame;
	public FrameLayout thirdCarBuddyFrame;
	/**
	 * Screen anchor that updatePositions prefers over every other position, with (0,0) counting as
	 * unset; updatePosition sets it to the new point when the mode changes to TRIP or CAR_GROUPING
	 * and to (0,0) for other modes.
	 */
	public LatLng anchorPosition;
	public ImageView carPinIcon;
	public ImageView carGroupPinIcon;
	public FrameLayout extraCountFrame;
	public TextView extraCountText;
	public FrameLayout extraCarCountFrame;
	public TextView extraCarCountText;
	/**
	 * Animator for the segment being played; each startMoveAnimation call replaces it and a mode
	 * change cancels it.
	 */
	public ValueAnimator moveAnimator;
	public TextView inTripText;
	/**
	 * Average position of the cluster members, set only in cluster mode and cleared to null in the
	 * single-pin modes.
	 */
	public LatLng groupCenter;
	public CircleImageView firstBuddyImage;
	public CircleImageView secondBuddyImage;
	public CircleImageView thirdBuddyImage;
	public CircleImageView fourthBuddyImage;
	/**
	 * Last accepted location: set on a mode change, or when a move of more than 3 metres is
	 * queued, so smaller moves are measured from this point.
	 */
	public LatLng currentPosition;
	public View stationaryView;
	public View walkingCycleView;
	public ImageView stationaryBg;
	public ImageView shadowStationary;
	public LottieAnimationView walkingAnimationView;
	/**
	 * Mode applied by the last completed updatePosition; when resolveTransition gives a different
	 * one, updatePosition takes its mode-change path.
	 */
	public TRANSITION transition;
	/**
	 * Built on demand by startPulse and dropped by stopPulse, both under animLock.
	 */
	public AnimatorSet pulseAnimator;
	/**
	 * True while a chain of queued segments is being played; cleared when startMoveAnimation finds
	 * the queue empty, on a mode change and on reset.
	 */
	public boolean animating;
	public ArrayList items;

	/**
	 * URL last handed to Picasso for the pin photo; updateProfileImage skips a reload when the new
	 * URL matches it ignoring case.
	 */
	public String lastProfileUrl;

	/**
	 * Only LIVE_SCREEN makes addToContainer build the go-invisible view.
	 */
	public ScreenEnum screen;

	/**
	 * When set, it is refreshed on a mode change, when a move arrives during an animation, and
	 * when the queue drains.
	 */
	public BuddyDetailFragment detailFragment;

	/**
	 * Starting in NOTHING means the first updatePosition with a real mode takes the mode-change
	 * path and so sets currentPosition before any distance check reads it.
	 */
	public SwitchHolder() {
		animating = false;
		transition = TRANSITION.NOTHING;
		lastProfileUrl = "";
		screen = ScreenEnum.FAMILY_MAP;
	}

	// PARSE DATE TEXT IN LOCAL ZONE, CURRENT DATE ON FAILURE
	public static Date parseDate(String value, String pattern) {
		// The pattern decides the result type: with time fields the text becomes a LocalDateTime,
		// without them a LocalDate at midnight, both read in the device zone; pattern yyyy-MM-dd
		// therefore gives local midnight of that day.
		try {
			TemporalAccessor parsed = DateTimeFormatter.ofPattern(pattern, Locale.US).parse(value);
			if (parsed.query(TemporalQueries.localTime()) != null) {
				return Date.from(LocalDateTime.from(parsed).atZone(ZoneId.systemDefault()).toInstant());
			}
			return Date.from(LocalDate.from(parsed).atStartOfDay(ZoneId.systemDefault()).toInstant());
		} catch (Exception ex) {
			ex.printStackTrace();
			return new Date();
		}
	}

	// CONVERT UTC DATE TEXT TO LOCAL DATE TEXT
	public static String utcToLocal(String value) {
		// Input and output share one pattern, so only the clock moves: with the device zone two
		// hours ahead of UTC, a 10:00:00 value comes back as 12:00:00, rolling into the next day
		// when needed.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
		try {
			TemporalAccessor parsed = formatter.parse(value);
			// Text without time fields is read as midnight UTC before shifting.
			ZonedDateTime utc = parsed.query(TemporalQueries.localTime()) != null
					? LocalDateTime.from(parsed).atZone(ZoneId.of("UTC"))
					: LocalDate.from(parsed).atStartOfDay(ZoneId.of("UTC"));
			return formatter.format(utc.withZoneSameInstant(ZoneId.systemDefault()));
		} catch (Exception ex) {
			// On failure, including null input, the current local time is returned in the same
			// pattern, so callers see bad input as now.
			ex.printStackTrace();
			return formatter.format(ZonedDateTime.now(ZoneId.systemDefault()));
		}
	}

	/**
	 * Finds the first holder whose buddyData.userBuddyId equals the given id and moves it to the
	 * end, keeping the order of the rest; an id that is not found leaves the list unchanged. Every
	 * holder must already carry buddyData. updatePosition passes the current user's id so that
	 * user fills the last slots of a group bubble.
	 */
	public static void moveBuddyToEnd(String buddyId, CopyOnWriteArrayList<SwitchHolder> list) {
		int index = -1;
		for (int i = 0; i < list.size(); i++) {
			SwitchHolder sw = list.get(i);
			if (buddyId.equals(sw.buddyData.userBuddyId)) {
				index = i;
				break;
			}
		}
		if (index == -1) return;

		// The CopyOnWriteArrayList copies its array on the remove and again on the add.
		SwitchHolder moved = list.remove(index);
		list.add(moved);
	}

	// BIND BUDDY INITIAL & PHOTO INTO A CAR GROUP SLOT
	public static void bindBuddy(GetBuddyData data, TextView letter, FrameLayout frame, ImageView image) {
		// A null buddy hides the slot with GONE so empty slots take no space; an empty name leaves
		// whatever letter the slot already showed.
		if (data != null) {
			frame.setVisibility(View.VISIBLE);
			if (!data.name.isEmpty()) {
				letter.setText(String.valueOf(data.name.charAt(0)));
			}
			// A missing or empty photo URL clears the image with resource 0 so the slot does not
			// keep an earlier photo; otherwise Picasso loads it resized to 500x500 and
			// center-cropped.
			String url = AppUtils.getBuddyPicUri(data);
			if (url != null && !url.isEmpty()) {
				com.squareup.picasso.RequestCreator request = PicassoHolder.getInstance().load(url);
				request.resize(500, 500);
				request.centerCrop();
				request.into(image, null);
			} else {
				image.setImageResource(0);
			}
		} else {
			frame.setVisibility(View.GONE);
		}
	}

	// BIND BUDDY INITIAL, TRIP STATUS & PHOTO INTO A GROUP SLOT
	public static void bindBuddyWithStatus(GetBuddyData data, TextView letter, FrameLayout frame, ImageView imgLiveLocation, ImageView image) {
		// Same slot binding as bindBuddy plus the status icon, which is VISIBLE when
		// AppUtils.isLocationSharable accepts the buddy and INVISIBLE otherwise so the slot layout
		// does not shift.
		if (data != null) {
			frame.setVisibility(View.VISIBLE);
			if (AppUtils.isLocationSharable(data)) {
				imgLiveLocation.setVisibility(View.VISIBLE);
			} else {
				imgLiveLocation.setVisibility(View.INVISIBLE);
			}
			if (!data.name.isEmpty()) {
				letter.setText(String.valueOf(data.name.charAt(0)));
			}
			String url = AppUtils.getBuddyPicUri(data);
			if (url != null && !url.isEmpty()) {
				com.squareup.picasso.RequestCreator request = PicassoHolder.getInstance().load(url);
				request.resize(500, 500);
				request.centerCrop();
				request.into(image, null);
			} else {
				image.setImageResource(0);
			}
		} else {
			frame.setVisibility(View.GONE);
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the view laid out, so its width and height stay available
	 * to updatePositions.
	 */
	public static void hide(View v) {
		v.setVisibility(View.INVISIBLE);
	}

	// TRUE IF THE GIVEN UTC TIME IS NOT OLDER THAN THE MACRO'S TIME OUT
	public static boolean isWithinWindow(String time, CalendarMacrosEnum macro) {
		// Null or empty time is never within the window.
		if (time != null && !time.isEmpty()) {
			// The UTC text is shifted to local time and parsed; text that fails to parse falls
			// back to now in both helpers and so counts as within the window.
			Date date = parseDate(utcToLocal(time), "yyyy-MM-dd HH:mm:ss");
			Calendar timeCalendar = Calendar.getInstance();
			timeCalendar.setTime(date);
			Calendar limit = Calendar.getInstance();
			// The limit is now minus calendarValue units of the Calendar field calendarParam; for
			// MINUTE and 5, a time 3 minutes old passes, one 6 minutes old fails, and times in the
			// future pass.
			limit.add(macro.calendarParam, -macro.calendarValue);
			if (limit.getTimeInMillis() <= timeCalendar.getTimeInMillis()) {
				return true;
			}
		}
		return false;
	}

	// TEXT LIKE "TIME", "TIME, YESTERDAY", "TIME, WEEKDAY" OR "TIME, DATE"
	public static String formatLastSeen(String time) {
		String clock;
		// The all-zero timestamp is handled like missing text and gives an empty clock part.
		if (time != null && !time.isEmpty() && !time.equalsIgnoreCase("0000-00-00 00:00:00")) {
			// The clock part goes from UTC text to local text, to a Date, to millis, back to text,
			// and finally to h:mm a or H:mm by the device's 12/24-hour setting.
			clock = reformatDate(formatMillis(parseDate(utcToLocal(time), "yyyy-MM-dd HH:mm:ss").getTime(), "yyyy-MM-dd HH:mm:ss"),
					"yyyy-MM-dd HH:mm:ss", AppUtils.is12HourFormat() ? "h:mm a" : "H:mm");
		} else {
			clock = "";
		}
		// The day part runs even for null time; utcToLocal then falls back to now, the day equals
		// today, and the method returns just the empty clock.
		String day = reformatDate(utcToLocal(time), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
		long dayMillis = parseDate(day, "yyyy-MM-dd").getTime();
		Calendar dayCalendar = Calendar.getInstance();
		dayCalendar.setTimeInMillis(dayMillis);
		long dayYear = dayCalendar.get(Calendar.YEAR);
		Calendar now = Calendar.getInstance();
		long today = parseDate(formatMillis(now.getTimeInMillis(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
		// Calendar is lenient by default, so a day of 0 or less rolls back into the previous
		// month. Each date is round-tripped through yyyy-MM-dd text so today, yesterday and
		// weekAgo are local midnights comparable with dayMillis.
		now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) - 1);
		long yesterday = parseDate(formatMillis(now.getTimeInMillis(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
		// This subtracts 6 from the date already moved to yesterday, so weekAgo is local midnight
		// seven days before today.
		now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) - 6);
		long weekAgo = parseDate(formatMillis(now.getTimeInMillis(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
		now.set(Calendar.YEAR, now.get(Calendar.YEAR));
		long nowYear = Calendar.getInstance().get(Calendar.YEAR);
		// The checks run in order: today gives the clock alone, yesterday adds the localized
		// yesterday text, an earlier calendar year adds the full date with year even if only days
		// ago, seven or more days adds weekday, day and month, and anything else adds the full
		// weekday name. For example, a 24-hour device seeing 9:15 two days ago, on a Monday, shows
		// 9:15, Monday.
		if (dayMillis == today) {
			return clock;
		}
		if (dayMillis == yesterday) {
			return new StringBuilder(clock).append(", ").append(App.instance.getString(R.string.yesterday_trip)).toString();
		}
		if (dayYear < nowYear) {
			return new StringBuilder(clock).append(", ").append(reformatDate(day, "yyyy-MM-dd", "EEE d MMM yyyy")).toString();
		}
		if (dayMillis <= weekAgo) {
			return new StringBuilder(clock).append(", ").append(reformatDate(day, "yyyy-MM-dd", "EEE d MMM")).toString();
		}
		return new StringBuilder(clock).append(", ").append(reformatDate(day, "yyyy-MM-dd", "EEEE")).toString();
	}

	/**
	 * Renders epoch milliseconds in the device zone; Locale.US keeps digits and names in English
	 * whatever the device locale.
	 */
	public static String formatMillis(long millis, String pattern) {
		return DateTimeFormatter.ofPattern(pattern, Locale.US).withZone(ZoneId.systemDefault())
				.format(Instant.ofEpochMilli(millis));
	}

	// FORMAT DATE TEXT FROM ONE PATTERN TO ANOTHER, EMPTY ON FAILURE
	public static String reformatDate(String value, String fromPattern, String toPattern) {
		// Parses with one pattern and prints with another, using LocalDateTime when the source had
		// time fields and LocalDate otherwise; asking for time fields in the output from date-only
		// input fails inside the try and yields an empty string.
		try {
			Locale locale = Locale.US;
			DateTimeFormatter from = DateTimeFormatter.ofPattern(fromPattern, locale);
			DateTimeFormatter to = DateTimeFormatter.ofPattern(toPattern, locale);
			TemporalAccessor parsed = from.parse(value);
			if (parsed.query(TemporalQueries.localTime()) != null) {
				return to.format(LocalDateTime.from(parsed));
			}
			return to.format(LocalDate.from(parsed));
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * Object.clone makes a shallow copy: the clone shares the member lists, views, animators and
	 * buddyData, while scalar fields such as buddyId are copied.
	 */
	@Override
	public final SwitchHolder clone() {
		try {
			return (SwitchHolder) super.clone();
		} catch (CloneNotSupportedException ex) {
			ex.printStackTrace();
			return new SwitchHolder();
		}
	}

	/**
	 * Two holders are equal when their buddyId matches, whatever their views or data; two holders
	 * that never got an id both hold -1 and compare equal.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == null) return false;
		if (!(obj instanceof SwitchHolder)) return false;
		SwitchHolder sw = (SwitchHolder) obj;
		return sw.buddyId == this.buddyId;
	}

	/**
	 * Consistent with equals: the hash is the buddyId itself.
	 */
	@Override
	public final int hashCode() {
		return buddyId;
	}

	// SET BUDDY DATA
	public final void setBuddy(GetBuddyData buddy) {
		// A null or empty userBuddyId keeps the previous buddyId while still replacing buddyData;
		// non-numeric text makes Integer.parseInt throw NumberFormatException.
		String userBuddyId = buddy.userBuddyId;
		if (userBuddyId != null && !userBuddyId.isEmpty()) {
			this.buddyId = Integer.parseInt(buddy.userBuddyId);
		}
		this.buddyData = buddy;
	}

	// GET BUDDY DATA
	public final GetBuddyData getBuddyData() {
		return buddyData;
	}

	/**
	 * Synchronized on the holder itself, not on lock. The list is replaced wholesale and sorted
	 * with LocationSortComparator; the leader is stored as a clone, so its buddyId is a snapshot
	 * that updatePosition compares with this holder's id. A null leader keeps resolveTransition
	 * out of cluster mode unless the car group matches.
	 */
	public final synchronized void setGroupMembers(SwitchHolder leader, ArrayList<SwitchHolder> holders) {
		groupMembers.clear();
		groupMembers.addAll(holders);
		groupMembers.sort(new LocationSortComparator(29));
		if (leader != null) {
			this.groupLeader = leader.clone();
		} else {
			this.groupLeader = null;
		}
	}

	/**
	 * Same replacement as setGroupMembers but without sorting, so car slots keep the caller's
	 * order apart from the current user, whom updatePosition moves last.
	 */
	public final synchronized void setCarGroupMembers(SwitchHolder leader, ArrayList<SwitchHolder> holders) {
		carGroupMembers.clear();
		carGroupMembers.addAll(holders);
		if (leader != null) {
			carGroupLeader = leader.clone();
		} else {
			carGroupLeader = null;
		}
	}

	/**
	 * Returns null before addToContainer has built the views; otherwise the bubble for the two
	 * group modes and the pin for every other mode, NOTHING included.
	 */
	public final View getActiveView() {
		if (pinView != null) {
			TRANSITION transition = resolveTransition();
			if (transition == TRANSITION.CLUSTER_GROUPING) {
				return groupView;
			} else if (transition == TRANSITION.CAR_GROUPING) {
				return carGroupView;
			} else {
				return pinView;
			}
		}
		return null;
	}

	/**
	 * Runs the whole per-location update under lock; when the views are not attached or
	 * resolveTransition gives NOTHING it returns at once, leaving the stored transition and the
	 * views as they were.
	 */
	public final void updatePosition(LatLng newPosition) {
		synchronized (lock) {
			if (pinView == null) return;
			if (!isAddedToContainer()) return;

			TRANSITION newTransition = resolveTransition();
			if (newTransition == TRANSITION.NOTHING) return;

			// A fresh copy is built each call so moveBuddyToEnd can reorder it without touching
			// groupMembers or carGroupMembers.
			CopyOnWriteArrayList<SwitchHolder> buddies = new CopyOnWriteArrayList<>();

			shiftMarkers();

			if (newTransition == TRANSITION.CLUSTER_GROUPING) {
				// Only the leader draws the cluster bubble: every other member hides all its
				// views, drops its queue and returns with transition NOTHING, so its next call as
				// a leader or single pin takes the mode-change path.
				if (groupLeader != null) {
					if (groupLeader.buddyId != buddyId) {
						carGroupView.setVisibility(View.INVISIBLE);
						groupView.setVisibility(View.INVISIBLE);
						pinView.setVisibility(View.INVISIBLE);
						infoWindowView.setVisibility(View.INVISIBLE);
						stationaryView.setVisibility(View.INVISIBLE);
						walkingCycleView.setVisibility(View.INVISIBLE);
						setInfoVisible(false);

						transition = TRANSITION.NOTHING;
						currentPosition = newPosition;
						anchorPosition = new LatLng(0.0, 0.0);
						groupCenter = new LatLng(0.0, 0.0);
						animating = false;
						animationQueue.clear();
						return;
					}
				}

				pinView.setVisibility(View.INVISIBLE);
				carGroupView.setVisibility(View.INVISIBLE);
				stationaryView.setVisibility(View.INVISIBLE);
				walkingCycleView.setVisibility(View.INVISIBLE);
				setInfoVisible(false);
				stopPulse();
				// Paused and cleared only when running, so an idle Lottie view is left alone.
				if (walkingAnimationView.isAnimating()) {
					walkingAnimationView.pauseAnimation();
					walkingAnimationView.clearAnimation();
				}
				carPinIcon.setVisibility(View.GONE);
				// Cluster mode is reported only when groupMembers is non-empty, so buddies.get(0)
				// below has an element.
				buddies.addAll(groupMembers);
				moveBuddyToEnd(currentUserId, buddies);

				double lat = 0, lng = 0;
				int positioned = 0;
				for (SwitchHolder holder : buddies) {
					LatLng position = holder.currentPosition;
					if (position != null) {
						lat += position.latitude;
						lng += position.longitude;
						positioned++;
					}
				}
				// THE CENTER IS THE PLAIN AVERAGE OF MEMBER POSITIONS. MEMBERS WITHOUT A POSITION
				// ARE LEFT OUT OF BOTH THE SUM AND THE DIVISOR.
				int divisor = Math.max(positioned, 1);
				LatLng cLatLng = new LatLng(lat / divisor, lng / divisor);
				// A center with latitude 0.0 is treated as unset and the previous groupCenter is
				// kept. For members at (10, 20) and (12, 22) plus one without a position, the
				// center is (11, 21).
				if (cLatLng.latitude != 0.0) groupCenter = cLatLng;

				// Get Buddy Data...
				GetBuddyData buddyOne = buddies.get(0).buddyData;
				// The first four members fill the four slots; missing ones are null and
				// bindBuddyWithStatus hides their slots.
				GetBuddyData buddyTwo = buddies.size() > 1 ? buddies.get(1).buddyData : null;
				GetBuddyData buddyThree = buddies.size() > 2 ? buddies.get(2).buddyData : null;
				GetBuddyData buddyFour = buddies.size() > 3 ? buddies.get(3).buddyData : null;

				// Members past the fourth are shown as a count: six members give +2.
				if (buddies.size() > 4) {
					extraCountText.setText("+" + (buddies.size() - 4));
					extraCountFrame.setVisibility(View.VISIBLE);
					extraCountFrame.post(new SwitchHolderPositionRunnable(this, 0));
				} else {
					extraCountText.setText("");
					extraCountFrame.setVisibility(View.INVISIBLE);
				}

				bindBuddyWithStatus(buddyOne, firstBuddyInitial, firstBuddyFrame, firstBuddyCar, firstBuddyImage);
				bindBuddyWithStatus(buddyTwo, secondBuddyInitial, secondBuddyFrame, secondBuddyCar, secondBuddyImage);
				bindBuddyWithStatus(buddyThree, thirdBuddyInitial, thirdBuddyFrame, thirdBuddyCar, thirdBuddyImage);
				bindBuddyWithStatus(buddyFour, fourthBuddyInitial, fourthBuddyFrame, fourthBuddyCar, fourthBuddyImage);

				// The shadow image follows the member count: four or more, three, or one to two.
				if (buddies.size() > 3) {
					groupShadow.setImageResource(R.drawable.ic_group_shadow_bg_4_user);
				} else if (buddies.size() > 2) {
					groupShadow.setImageResource(R.drawable.ic_group_shadow_bg_3_user);
				} else {
					groupShadow.setImageResource(R.drawable.ic_group_shadow_bg);
				}

				groupView.setVisibility(View.VISIBLE);
				updatePositions();
			} else if (newTransition == TRANSITION.CAR_GROUPING) {

				// As in cluster mode, only the car-group leader draws the bubble; the other
				// members hide everything and reset.
				if (carGroupLeader != null) {
					if (carGroupLeader.buddyId != buddyId) {
						carGroupView.setVisibility(View.INVISIBLE);
						groupView.setVisibility(View.INVISIBLE);
						pinView.setVisibility(View.INVISIBLE);
						infoWindowView.setVisibility(View.INVISIBLE);
						stationaryView.setVisibility(View.INVISIBLE);
						walkingCycleView.setVisibility(View.INVISIBLE);
						setInfoVisible(false);

						transition = TRANSITION.NOTHING;
						currentPosition = newPosition;
						anchorPosition = new LatLng(0.0, 0.0);
						groupCenter = new LatLng(0.0, 0.0);
						animating = false;
						animationQueue.clear();
						return;
					}
				}

				groupView.setVisibility(View.INVISIBLE);
				pinView.setVisibility(View.INVISIBLE);

				stationaryView.setVisibility(View.INVISIBLE);
				walkingCycleView.setVisibility(View.INVISIBLE);
				setInfoVisible(false);
				stopPulse();
				if (walkingAnimationView.isAnimating()) {
					walkingAnimationView.pauseAnimation();
					walkingAnimationView.clearAnimation();
				}
				carPinIcon.setVisibility(View.GONE);
				// Car mode is reported only when carGroupMembers is non-empty, so the first slot
				// below has a buddy.
				buddies.addAll(carGroupMembers);
				moveBuddyToEnd(currentUserId, buddies);

				carGroupPinIcon.setVisibility(View.VISIBLE);
				// Get Buddy Data...
				GetBuddyData buddyOne = buddies.get(0).getBuddyData();
				GetBuddyData buddyTwo = buddies.size() > 1 ? buddies.get(1).getBuddyData() : null;
				GetBuddyData buddyThree = buddies.size() > 2 ? buddies.get(2).getBuddyData() : null;

				// The car bubble has three slots, so five members show +2.
				if (buddies.size() > 3) {
					extraCarCountText.setText("+" + (buddies.size() - 3));
					extraCarCountFrame.setVisibility(View.VISIBLE);
					extraCarCountFrame.post(new SwitchHolderPositionRunnable(this, 2));
				} else {
					extraCarCountText.setText("");
					extraCarCountFrame.setVisibility(View.INVISIBLE);
				}

				bindBuddy(buddyOne, firstCarInitial, firstCarBuddyFrame, firstCarProfile);
				bindBuddy(buddyTwo, secondCarInitial, secondCarBuddyFrame, secondCarProfile);

				bindBuddy(buddyThree, thirdCarInitial, thirdCarBuddyFrame, thirdCarProfile);

				carGroupView.setVisibility(View.VISIBLE);
				updatePositions();
			} else {
				// In the single-pin modes the group center no longer applies and both bubbles are
				// hidden.
				groupCenter = null;
				groupView.setVisibility(View.INVISIBLE);
				carGroupView.setVisibility(View.INVISIBLE);
				updateProfileImage();

				boolean shouldUpdateInfo;
				synchronized (this) { // PREVENT RACE CONDITION
					shouldUpdateInfo = (infoWindowView != null && infoWindowView.getVisibility() == View.VISIBLE);
				}
				if (shouldUpdateInfo) updateInfoWindow();

				// The go-invisible icon and badge show only on the current user's own holder and
				// only while App.isGoInvisible is on; with an empty currentUserId they stay
				// hidden.
				if (!currentUserId.isEmpty() && buddyId == Integer.parseInt(currentUserId)) {
					if (App.isGoInvisible()) {
						goInvisibleIcon.setVisibility(View.VISIBLE);
						if (goInvisibleView != null) {
							goInvisibleView.setVisibility(View.VISIBLE);
						}
					} else {
						goInvisibleIcon.setVisibility(View.GONE);
						if (goInvisibleView != null) {
							goInvisibleView.setVisibility(View.GONE);
						}
					}
				} else {
					goInvisibleIcon.setVisibility(View.GONE);
					if (goInvisibleView != null) {
						goInvisibleView.setVisibility(View.GONE);
					}
				}

				TRANSITION walkingCycle = TRANSITION.NOTHING;
				// In STATIONARY, a recent live update with currentState 1 picks WALKING and 2
				// picks CYCLE; any other state, an old update or no update keeps the plain
				// stationary marker.
				if (newTransition == TRANSITION.STATIONARY) {
					if (!buddyData.liveLocationUpdateTime.isEmpty()) {
						if (isWithinWindow(buddyData.liveLocationUpdateTime, CalendarMacrosEnum.LIVE_LOCATION_CYCLE_WALKING_TIME_OUT)) {
							if (buddyData.currentState.equals("1")) {
								walkingCycle = TRANSITION.WALKING;
							} else if (buddyData.currentState.equals("2")) {
								walkingCycle = TRANSITION.CYCLE;
							}
						}
					}
					carPinIcon.setVisibility(View.GONE);
					pinIcon.setImageResource(R.drawable.ic_map_pin);
					// Without any live update time the marker is gray with a shadow and no pulse;
					// otherwise the pulse and the background each follow their own time-out macro.
					if (buddyData.liveLocationUpdateTime.isEmpty()) {
						stopPulse();
						stationaryBg.setImageResource(R.drawable.ic_map_pin_stationary_gray);
						shadowStationary.setVisibility(View.VISIBLE); // SHOW SHADOW
					} else {
						if (isWithinWindow(buddyData.liveLocationUpdateTime, CalendarMacrosEnum.LIVE_LOCATION_ANIMATION_TIME_OUT)) {
							startPulse();
						} else {
							stopPulse();
						}
						if (isWithinWindow(buddyData.liveLocationUpdateTime, CalendarMacrosEnum.LIVE_LOCATION_GRAY_TIME_OUT)) {
							stationaryBg.setImageResource(R.drawable.ic_map_pin_stationary);
							shadowStationary.setVisibility(View.INVISIBLE);
						} else {
							stationaryBg.setImageResource(R.drawable.ic_map_pin_stationary_gray);
							shadowStationary.setVisibility(View.VISIBLE);
						}
					}
					if (walkingCycle == TRANSITION.NOTHING) {
						walkingCycleView.setVisibility(View.INVISIBLE);
						if (walkingAnimationView.isAnimating()) {
							walkingAnimationView.pauseAnimation();
							walkingAnimationView.clearAnimation();
						}
						// The stationary view is not made visible here; while it is not yet
						// visible, a SwitchHolderPositionRunnable with code 3 is queued on its
						// message queue.
						if (stationaryView.getVisibility() != View.VISIBLE)
							stationaryView.post(new SwitchHolderPositionRunnable(this, 3));
					} else {
						walkingCycleView.setVisibility(View.VISIBLE);
						stationaryView.setVisibility(View.INVISIBLE);
						if (!walkingAnimationView.isAnimating()) {
							walkingAnimationView.playAnimation();
						}
					}
				} else if (newTransition == TRANSITION.TRIP_END) {
					carPinIcon.setVisibility(View.GONE);
					pinIcon.setImageResource(R.drawable.ic_buddy_trip_end);
					stationaryView.setVisibility(View.INVISIBLE);
					stationaryBg.setImageResource(R.drawable.ic_map_pin_stationary);
					shadowStationary.setVisibility(View.INVISIBLE);
					walkingCycleView.setVisibility(View.INVISIBLE);
					if (walkingAnimationView.isAnimating()) {
						walkingAnimationView.pauseAnimation();
						walkingAnimationView.clearAnimation();
					}
					stopPulse();
				} else if (newTransition == TRANSITION.TRIP) {
					pinIcon.setImageResource(R.drawable.ic_map_pin);
					stationaryView.setVisibility(View.INVISIBLE);
					stationaryBg.setImageResource(R.drawable.ic_map_pin_stationary);
					shadowStationary.setVisibility(View.INVISIBLE);
					walkingCycleView.setVisibility(View.INVISIBLE);
					if (walkingAnimationView.isAnimating()) {
						walkingAnimationView.pauseAnimation();
						walkingAnimationView.clearAnimation();
					}
					carPinIcon.setVisibility(View.VISIBLE);
					updateRotationAndSize();
					if (isWithinWindow(buddyData.locationUpdateTime, CalendarMacrosEnum.LIVE_LOCATION_ANIMATION_TIME_OUT)) {
						startPulse();
					} else {
						stopPulse();
					}
				} else {
					// Any other mode leaves the pin invisible but still laid out.
					hide(pinView);
				}
			}

			// Placement runs for every mode, so in the group modes updatePositions is called twice
			// per update.
			updatePositions();

			// A mode change discards queued movement and jumps straight to the new point instead
			// of animating into it.
			boolean transitionChanged = transition != newTransition;
			if (transitionChanged) {
				transition = newTransition;
				if (moveAnimator != null) moveAnimator.cancel();
				animationQueue.clear();
				animating = false;
				currentPosition = newPosition;
				if (newTransition == TRANSITION.TRIP || newTransition == TRANSITION.CAR_GROUPING)
					anchorPosition = newPosition;
				else
					anchorPosition = new LatLng(0.0, 0.0);

				if (detailFragment != null) {
					detailFragment.refresh(); // UPDATE FRAGMENT
				}

				// DispatchRunnable3 with code 21 and the new mode is queued on the pin view.
				pinView.post(new DispatchRunnable3(21, SwitchHolder.this, transition));

			} else {
				// SKIP TINY MOVEMENTS (<3m)
				Location loc = new Location("point A");
				loc.setLatitude(currentPosition.latitude);
				loc.setLongitude(currentPosition.longitude);
				Location loc2 = new Location("point B");
				loc2.setLatitude(newPosition.latitude);
				loc2.setLongitude(newPosition.longitude);
				// Because currentPosition moves only when a segment is queued, small steps add up:
				// of two 2 m steps in a straight line, the first is skipped and the second is
				// queued as one segment of about 4 m.
				if (loc.distanceTo(loc2) > 3.0f) {
					// ADD TO ANIMATION QUEUE
					AnimationMarkerClass amc = new AnimationMarkerClass();
					amc.previousPosition = currentPosition;
					amc.currentPosition = newPosition;
					animationQueue.add(amc);
					currentPosition = newPosition;
				}
				// START ANIMATION IF NOT ALREADY RUNNING
				if (!animating) {
					animating = true;
					// startMoveAnimation is synchronized on this holder and is called here while
					// lock is held, so this path takes lock first and the holder's monitor second.
					startMoveAnimation();
				} else if (detailFragment != null) {
					detailFragment.refresh(); // UPDATE FRAGMENT
				}
			}
		}
	}

	// UPDATE INFO WINDOW DATA
	public final void updateInfoWindow() {
		// Does nothing before the info window exists and hides it in the group modes; the other
		// modes need buddyData set.
		if (infoWindowView == null) return;
		TRANSITION transition = resolveTransition();
		if (transition == TRANSITION.CLUSTER_GROUPING || transition == TRANSITION.CAR_GROUPING) {
			setInfoVisible(false);
			return;
		}
		timeText.setText("");
		timeText.setVisibility(View.GONE);

		infoTitle.setVisibility(View.VISIBLE);
		String message = "On a Trip";
		// An empty currentUserId falls to the own-user branch below, so every holder then shows My
		// Details.
		if (!currentUserId.isEmpty() && buddyId != Integer.parseInt(currentUserId)) {
			if (transition == TRANSITION.STATIONARY) {
				// SHOW LAST UPDATE TIME WHEN OLDER THAN AN HOUR
				Pair timePair = AppUtils.getTimeAgoText(buddyData.liveLocationUpdateTime);
				String timeAgo = (String) timePair.first;
				long diff = (Long) timePair.second;
				if (diff >= 60 * 60 && !timeAgo.isEmpty()) {
					timeText.setVisibility(View.VISIBLE);
					timeText.setText(timeAgo);
				}
				inTripText.setVisibility(View.GONE);
				detailTitle.setText(AppUtils.getFirstWord(buddyData.name) + "'s Details");
				Location source = new Location("start");
				// liveLatitude and liveLongitude must be numeric text; Double.parseDouble throws
				// on anything else, empty strings included.
				source.setLatitude(Double.parseDouble(buddyData.liveLatitude));
				source.setLongitude(Double.parseDouble(buddyData.liveLongitude));
				Triple locationNameAddressPair = AppUtils.getLocationLabel(new LatLng(source.getLatitude(), source.getLongitude()));
				// A label from AppUtils.getLocationLabel wins: it is prefixed with Near, then
				// trimmed and cut to IntentExtras.infoTitleLength with an ellipsis.
				if (locationNameAddressPair.getFirst() != null && !((String) locationNameAddressPair.getFirst()).isEmpty()) {
					TextViewUtil.appendAndSet(new StringBuilder("Near "), (String) locationNameAddressPair.getFirst(), infoTitle);
					message = infoTitle.getText().toString().trim();
					infoTitle.setText(AppUtils.truncateWithEllipsis(IntentExtras.infoTitleLength, message));
				} else {
					boolean distanceGreaterThanThreshold = true;
					// The Location held in the title's tag is compared with the live point; within
					// 20 metres the current title text is reused and no lookup runs.
					if (infoTitle.getTag() != null) {
						Location destination = (Location) infoTitle.getTag();
						float distance = source.distanceTo(destination);
						if (distance < 20) {
							distanceGreaterThanThreshold = false;
						}
					}
					String[] locationName = {"Unknown"};
					// Otherwise a placeholder is shown only when the title is empty, and
					// LocationAddressTask with first argument 0 is started on
					// SemaphoreConstants.TAKEN_SCHEDULER, receiving this holder, the point and a
					// one-element array seeded with Unknown.
					if (distanceGreaterThanThreshold) {
						if (infoTitle.getText().toString().isEmpty()) {
							message = "Getting address...";
							infoTitle.setText(message);
						}
						new CompletableFromTask(
								new LocationAddressTask(0, this, source, locationName),
								0
						).executeOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
					} else {
						message = infoTitle.getText().toString().trim();
						infoTitle.setText(AppUtils.truncateWithEllipsis(IntentExtras.infoTitleLength, message));
					}
				}
			} else if (transition == TRANSITION.TRIP_END) {
				detailTitle.setText(AppUtils.getFirstWord(buddyData.name) + "'s Details");
				inTripText.setVisibility(View.GONE);
				Location source = new Location("end");
				source.setLatitude(Double.parseDouble(buddyData.tripEndLatitude));
				source.setLongitude(Double.parseDouble(buddyData.tripEndLongitude));
				// A typed trip-end location fills the @locationName placeholder of the localized
				// template; otherwise the label lookup is preferred, then the stored address, then
				// the Last Trip text.
				if (!buddyData.tripEndLocationType.isEmpty()) {
					message = App.instance.getResources().getString(R.string.end_trip_with_location_message).replace("@locationName", buddyData.tripEndLocationName);
				} else {
					String fallback = buddyData.tripEndAddress != null && !buddyData.tripEndAddress.isEmpty()
							? "Reached " + buddyData.tripEndAddress : "Last Trip";
					Triple locationNameAddressPair = AppUtils.getLocationLabel(new LatLng(source.getLatitude(), source.getLongitude()));
					message = !((String) locationNameAddressPair.getFirst()).isEmpty()
							? "Reached " + (String) locationNameAddressPair.getFirst() : fallback;
				}
				timeText.setVisibility(View.VISIBLE);
				// The time line always shows in this mode, formatted from lastTripEndTime by
				// formatLastSeen.
				timeText.setText(formatLastSeen(buddyData.lastTripEndTime));
				infoTitle.setText(message);
				message = infoTitle.getText().toString().trim();
				infoTitle.setText(AppUtils.truncateWithEllipsis(IntentExtras.tripEndTitleLength, message));
				// A SwitchHolderPositionRunnable with code 1 is queued after the text change, as
				// setInfoVisible also does.
				infoWindowView.post(new SwitchHolderPositionRunnable(this, 1));
			} else {
				detailTitle.setText("Speeds, ETA & Audio Msg");
				// A road label is used only when nearbyInfo is present and not the dash
				// placeholder, and then the in-trip line is shown too; otherwise the title stays
				// On a Trip.
				if (buddyData.nearbyInfo != null && !buddyData.nearbyInfo.isEmpty() && !buddyData.nearbyInfo.equalsIgnoreCase("-")) {
					message = "Near " + RoadSpeedHelper.formatRoadLabel(buddyData.nearbyInfo).trim();
					inTripText.setVisibility(View.VISIBLE);
				} else {
					inTripText.setVisibility(View.GONE);
				}
				infoTitle.setText(message);
				message = infoTitle.getText().toString().trim();
				infoTitle.setText(AppUtils.truncateWithEllipsis(IntentExtras.infoTitleLength, message));
			}
		} else {
			// For the current user the time and in-trip lines stay hidden, and any mode other than
			// STATIONARY, TRIP_END included, shows On a Trip.
			inTripText.setVisibility(View.GONE);
			detailTitle.setText("My Details");
			if (transition == TRANSITION.STATIONARY) {
				Location source = new Location("start");
				source.setLatitude(Double.parseDouble(buddyData.liveLatitude));
				source.setLongitude(Double.parseDouble(buddyData.liveLongitude));
				Triple locationNameAddressPair = AppUtils.getLocationLabel(new LatLng(source.getLatitude(), source.getLongitude()));
				if (locationNameAddressPair.getFirst() != null && !((String) locationNameAddressPair.getFirst()).isEmpty()) {
					TextViewUtil.appendAndSet(new StringBuilder("Near "), (String) locationNameAddressPair.getFirst(), infoTitle);
					message = infoTitle.getText().toString().trim();
					infoTitle.setText(AppUtils.truncateWithEllipsis(IntentExtras.infoTitleLength, message));
				} else {
					boolean distanceGreaterThanThreshold = true;
					if (infoTitle.getTag() != null) {
						Location destination = (Location) infoTitle.getTag();
						float distance = source.distanceTo(destination);
						if (distance < 20) {
							distanceGreaterThanThreshold = false;
						}
					}
					String[] locationName = {"Unknown"};
					if (distanceGreaterThanThreshold) {
						if (infoTitle.getText().toString().isEmpty()) {
							message = "Getting address...";
							infoTitle.setText(message);
						}
						// Same lookup as for other buddies, with first argument 1 to
						// LocationAddressTask.
						new CompletableFromTask(
								new LocationAddressTask(1, this, source, locationName),
								0
						).executeOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
					} else {
						message = infoTitle.getText().toString().trim();
						infoTitle.setText(AppUtils.truncateWithEllipsis(IntentExtras.infoTitleLength, message));
					}
				}
			} else {
				infoTitle.setText("On a Trip");
			}
		}
	}

	// START MARKER MOVE ANIMATION FROM QUEUE
	public final synchronized void startMoveAnimation() {
		// An empty queue ends the chain: animating goes false, so the next queued move in
		// updatePosition starts a new chain.
		if (animationQueue.isEmpty()) {
			animating = false;
			// REFRESH DETAIL FRAGMENT BOTTOM SHEET IF OPEN
			if (detailFragment != null) {
				detailFragment.refresh();
			}
			return;
		}

		// The head segment is read but not removed here; AnimationUpdateListener receives it
		// together with the start latitude and longitude and each animated fraction from 0 to 1.
		AnimationMarkerClass current = animationQueue.get(0);
		LatLng begin = current.previousPosition;
		double beginLat = begin.latitude;
		double beginLng = begin.longitude;

		moveAnimator = new ValueAnimator();
		moveAnimator.addUpdateListener(new AnimationUpdateListener(SwitchHolder.this, current, beginLat, beginLng));
		moveAnimator.setInterpolator(new LinearInterpolator());
		moveAnimator.setFloatValues(0.0f, 1.0f);
		int duration;
		TRANSITION transition = resolveTransition();
		// TRIP segments use IntentExtras.TRIP_MOVE_DURATION, cut to a fixed 500 ms once three or
		// more segments are waiting; every other mode uses IntentExtras.MOVE_DURATION.
		if (transition == TRANSITION.TRIP) {
			duration = IntentExtras.TRIP_MOVE_DURATION;
			if (animationQueue.size() >= 3) {
				duration = 500;
			}
		} else {
			duration = IntentExtras.MOVE_DURATION;
		}
		moveAnimator.setDuration(duration);
		moveAnimator.start();
	}


	// CHECK IF MARKER IS ATTACHED
	public final boolean isAddedToContainer() {
		// Needs markerContainer set, and every tagged child must carry an Integer tag since the
		// cast throws for any other type; a tag equal to buddyId means this holder's views are
		// already attached.
		int count = markerContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = markerContainer.getChildAt(i);
			if (v.getTag() != null && ((Integer) v.getTag()) == buddyId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only TRIP and CAR_GROUPING change anything; other modes, or a missing pin or map, leave the
	 * icons untouched.
	 */
	public final void updateRotationAndSize() {
		TRANSITION transition = resolveTransition();
		if (pinView == null) return;
		if (mapBuilder == null) return;
		if (transition == TRANSITION.TRIP || transition == TRANSITION.CAR_GROUPING) {
			float cameraZoomFactor = mapBuilder.getCameraPosition().zoom;
			// Zoom is clamped to 14..17, so the size markerBaseSize*21/zoom runs from 1.5 times
			// the base at zoom 14 down to about 1.24 times at 17, shrinking as the camera zooms
			// in.
			if (cameraZoomFactor <= 14.0f) {
				cameraZoomFactor = 14.0f;
			} else if (cameraZoomFactor >= 17.0f) {
				cameraZoomFactor = 17.0f;
			}
			float sizeOfMarker = (markerBaseSize * 21.0f) / cameraZoomFactor;
			if (buddyData.course != null && !buddyData.course.isEmpty()) {
				float angle = mapBuilder.getCameraPosition().bearing;
				// Rotation is camera bearing minus course; a positive result becomes 360 minus it
				// and the absolute value is applied, so bearing 0 with course 90 gives 90 and
				// bearing 30 with course 10 gives 340.
				float rotation = angle - Float.parseFloat(buddyData.course);
				if (rotation > 0) rotation = 360.0f - rotation;
				carGroupPinIcon.setRotation(Math.abs(rotation));
				carPinIcon.setRotation(Math.abs(rotation));
			}
			int markerSize = (int) sizeOfMarker;
			LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) carPinIcon.getLayoutParams();
			params2.width = markerSize;
			// Height keeps a fixed width-to-height ratio of 0.566, so a 60 px width gives 106 px;
			// the params objects are changed in place, so the new size shows at the next layout
			// pass.
			params2.height = (int) (markerSize / 0.566f);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) carGroupPinIcon.getLayoutParams();
			params.width = markerSize;
			params.height = (int) (markerSize / 0.566f);
		}
	}

	/**
	 * Refreshes the car icon's size and rotation first, then moves every overlay view to the
	 * projected point; nothing moves without a pin, a current position, a map or a projected
	 * point.
	 */
	public final void updatePositions() {
		updateRotationAndSize();

		if (pinView == null) return;
		if (currentPosition == null) return;
		TRANSITION transition = resolveTransition();

		// Use anchorPosition if available, then group center, fallback to currentPosition
		Point markerPoint = null;
		// A coordinate of exactly 0.0 in either component marks anchorPosition or groupCenter as
		// unset.
		if (anchorPosition != null && anchorPosition.latitude != 0.0 && anchorPosition.longitude != 0.0) {
			markerPoint = mapBuilder != null ? mapBuilder.getProjection().toScreenLocation(anchorPosition) : null;
		} else if (transition == TRANSITION.CLUSTER_GROUPING && groupCenter != null && groupCenter.latitude != 0.0 && groupCenter.longitude != 0.0) {
			markerPoint = mapBuilder != null ? mapBuilder.getProjection().toScreenLocation(groupCenter) : null;
		} else {
			if (mapBuilder != null && currentPosition != null)
				markerPoint = mapBuilder.getProjection().toScreenLocation(currentPosition);
		}

		if (markerPoint != null) {
			if (pinView != null) {
				// The pin and car bubble are centered horizontally with their bottom pinOffset
				// below the point: a 100x150 pin at point (500, 800) with a 90 px offset lands at
				// (450, 740).
				int posX = (markerPoint.x) - ((pinView.getWidth()) / 2);
				int posY = (int) (markerPoint.y - pinView.getHeight() + pinOffset);
				pinView.setX(posX);
				pinView.setY(posY);
				// Setting the same params again makes the view request a new layout.
				pinView.setLayoutParams(pinView.getLayoutParams());
			}

			int carPosX = (markerPoint.x) - ((carGroupView.getWidth()) / 2);
			int carPosY = (int) (markerPoint.y - carGroupView.getHeight() + pinOffset);
			carGroupView.setX(carPosX);
			carGroupView.setY(carPosY);
			carGroupView.setLayoutParams(carGroupView.getLayoutParams());

			// The cluster bubble is centered on the point both ways.
			int groupPosX = (markerPoint.x) - ((groupView.getWidth()) / 2);
			int groupPosY = (markerPoint.y) - ((groupView.getHeight()) / 2);
			groupView.setX(groupPosX);
			groupView.setY(groupPosY);
			groupView.setLayoutParams(groupView.getLayoutParams());

			// The info window sits above the pin, lifted by the pin's height, so it depends on the
			// pin having been laid out; the go-invisible badge below follows the same rule.
			int x = (markerPoint.x) - ((infoWindowView.getWidth()) / 2);
			int y = (int) (markerPoint.y - infoWindowView.getHeight() - pinView.getHeight() + pinOffset);
			infoWindowView.setX(x);
			infoWindowView.setY(y);
			infoWindowView.setLayoutParams(infoWindowView.getLayoutParams());

			if (goInvisibleView != null) {
				int goInvisibleViewX = (markerPoint.x) - ((goInvisibleView.getWidth()) / 2);
				int goInvisibleViewY = (int) (markerPoint.y - goInvisibleView.getHeight() - pinView.getHeight() + pinOffset);
				goInvisibleView.setX(goInvisibleViewX);
				goInvisibleView.setY(goInvisibleViewY);
				goInvisibleView.setLayoutParams(goInvisibleView.getLayoutParams());
			}

			// The stationary and walking markers are centered on the point like the cluster
			// bubble.
			int stationaryViewPosX = (markerPoint.x) - ((stationaryView.getWidth()) / 2);
			int stationaryViewPosY = (int) (markerPoint.y - (stationaryView.getHeight()) / 2.0f);
			stationaryView.setX(stationaryViewPosX);
			stationaryView.setY(stationaryViewPosY);
			stationaryView.setLayoutParams(stationaryView.getLayoutParams());

			int walkingViewPosX = (markerPoint.x) - ((walkingCycleView.getWidth()) / 2);
			int walkingViewPosY = (int) (markerPoint.y - (walkingCycleView.getHeight()) / 2.0f);
			walkingCycleView.setX(walkingViewPosX);
			walkingCycleView.setY(walkingViewPosY);
			walkingCycleView.setLayoutParams(walkingCycleView.getLayoutParams());
		}

	}

	/**
	 * Picks the mode in priority order: a matching car group beats a cluster, groups beat every
	 * single-pin mode, then come the current user in trip mode, a shareable location, an active
	 * live location and a trip-end location. Car grouping is returned whenever isCarGroupMatch
	 * holds, even without a leader, while cluster needs a non-empty member list and a leader.
	 */
	public final TRANSITION resolveTransition() {
		if (buddyData == null) return TRANSITION.NOTHING;
		if (!groupMembers.isEmpty() && groupLeader != null || isCarGroupMatch()) {
			if (isCarGroupMatch()) {
				return TRANSITION.CAR_GROUPING;
			} else {
				return TRANSITION.CLUSTER_GROUPING;
			}
		} else if (!currentUserId.isEmpty() && buddyId == Integer.parseInt(currentUserId) && TripController.isTripMode()) {
			return TRANSITION.TRIP;
		} else if (AppUtils.isLocationSharable(buddyData)) {
			return TRANSITION.TRIP;
		} else if (AppUtils.isLiveLocationActive(buddyData)) {
			return TRANSITION.STATIONARY;
		} else if (AppUtils.hasTripEndLocation(buddyData)) {
			return TRANSITION.TRIP_END;
		} else {
			return TRANSITION.NOTHING;
		}
	}

	// RESET MARKER DATA
	public final synchronized void reset() {
		// Acts only when some view is visible or a group mode applies; otherwise nothing is
		// cleared. Grouping, anchor, queue and mode are cleared and all views hidden and raised to
		// translation Z 200, while buddyData, currentPosition and the move animator are kept.
		if (isVisibleOnMap()) {
			pinView.setVisibility(View.INVISIBLE);
			groupView.setVisibility(View.INVISIBLE);
			carGroupView.setVisibility(View.INVISIBLE);
			infoWindowView.setVisibility(View.INVISIBLE);
			stationaryView.setVisibility(View.INVISIBLE);
			walkingCycleView.setVisibility(View.INVISIBLE);
			groupMembers.clear();
			groupLeader = null;
			carGroupMembers.clear();
			carGroupLeader = null;
			groupCenter = null;
			anchorPosition = new LatLng(0.0, 0.0);
			animating = false;
			animationQueue.clear();
			transition = TRANSITION.NOTHING;
			if (carPinIcon.getVisibility() != View.GONE) carPinIcon.setVisibility(View.GONE);

			pinView.setTranslationZ(200f);
			groupView.setTranslationZ(200f);
			carGroupView.setTranslationZ(200f);
			infoWindowView.setTranslationZ(200f);
			stationaryView.setTranslationZ(200f);
			walkingCycleView.setTranslationZ(200f);
			if (goInvisibleView != null) {
				goInvisibleView.setVisibility(View.INVISIBLE);
				goInvisibleView.setTranslationZ(200f);
			}

			stopPulse();
		}
	}

	// INITIALIZE & ATTACH MARKER VIEWS TO CONTAINER
	public final boolean addToContainer(FrameLayout frameLayout) {
		// Always stores the container, then builds views only when none tagged with this buddyId
		// is attached; a repeat call just refreshes the pin photo and returns false. setBuddy must
		// run first, since the views read buddyData and are tagged with buddyId.
		synchronized (lock) {
			markerContainer = frameLayout;
			// ONLY ATTACH IF NOT ALREADY ADDED
			if (!isAddedToContainer()) {
				moveAnimator = new ValueAnimator();

				pinView = createMarkerView();
				pinView.setVisibility(View.INVISIBLE);
				pinView.setTag(buddyId);

				groupView = createGroupView();
				groupView.setVisibility(View.INVISIBLE);
				groupView.setTag(buddyId);

				carGroupView = createCarGroupView();
				carGroupView.setVisibility(View.INVISIBLE);
				carGroupView.setTag(buddyId);

				infoWindowView = createInfoWindowView();
				infoWindowView.setVisibility(View.INVISIBLE);
				infoWindowView.setTag(buddyId);

				LayoutInflater inflater = LayoutInflater.from(App.instance);
				// Inflated with a null parent, so the root's own layout params are dropped and the
				// WRAP_CONTENT params below apply when it is added.
				View markerStationary = inflater.inflate(R.layout.custom_otozen_map_marker_stationary, null);
				stationaryBg = markerStationary.findViewById(R.id.imgStationaryBG);
				shadowStationary = markerStationary.findViewById(R.id.imgShadowStationary);
				stationaryView = markerStationary;
				stationaryView.setVisibility(View.INVISIBLE);
				stationaryView.setTag(buddyId);

				LayoutInflater inflater1 = LayoutInflater.from(App.instance);
				View markerWalkingCycle = inflater1.inflate(R.layout.custom_otozen_map_marker_walking_cycle_animation, null);
				walkingAnimationView = markerWalkingCycle.findViewById(R.id.lottieWalkingCycleAnimationView);
				walkingCycleView = markerWalkingCycle;
				walkingCycleView.setVisibility(View.INVISIBLE);
				walkingCycleView.setTag(buddyId);

				if (screen == ScreenEnum.LIVE_SCREEN) {
					LayoutInflater inflater2 = LayoutInflater.from(App.instance);
					View goInvisible = inflater2.inflate(R.layout.custom_otozen_map_marker_info_window_go_invisible, null);
					TextView txtInvisible = goInvisible.findViewById(R.id.txtInvisible);
					txtInvisible.setTypeface(FontLoader.load(R.font.manrope_semibold, App.instance));
					goInvisibleView = goInvisible;
					goInvisibleView.setVisibility(View.INVISIBLE);
					goInvisibleView.setTag(buddyId);
				}

				// All views start at translation Z 0; shiftMarkers and reset raise them later.
				pinView.setTranslationZ(0f);
				groupView.setTranslationZ(0f);
				carGroupView.setTranslationZ(0f);
				infoWindowView.setTranslationZ(0f);
				stationaryView.setTranslationZ(0f);
				walkingCycleView.setTranslationZ(0f);
				if (goInvisibleView != null) {
					goInvisibleView.setTranslationZ(0f);
				}
				// At equal Z, later children draw on top, so the pin is added last and the
				// go-invisible badge first.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				if (goInvisibleView != null) {
					markerContainer.addView(goInvisibleView, params);
				}
				markerContainer.addView(walkingCycleView, params);
				markerContainer.addView(stationaryView, params);
				markerContainer.addView(infoWindowView, params);
				markerContainer.addView(groupView, params);
				markerContainer.addView(carGroupView, params);
				markerContainer.addView(pinView, params);
				// Registering once lets onEvent receive profile-picture updates; removeViews
				// unregisters.
				if (!EventBusHelper.isRegistered(this)) {
					EventBusHelper.register(this);
				}
				updateRotationAndSize();
				return true;
			} else {
				updateProfileImage();
			}
		}
		return false;
	}

	// TRUE IF EVERY GROUP MEMBER IS ALSO IN THE CAR GROUP
	public final boolean isCarGroupMatch() {
		// Compares ids as strings. An empty carGroupMembers never matches, but an empty
		// groupMembers with any car members does, since allMatch over no elements is true: car
		// members {3} with no cluster members give true.
		if (!carGroupMembers.isEmpty()) {
			CopyOnWriteArrayList<SwitchHolder> mainList = groupMembers;
			CopyOnWriteArrayList<SwitchHolder> carGroupList = carGroupMembers;
			Set<String> carIds = carGroupList.stream().map(sw -> "" + sw.buddyId).collect(Collectors.toSet());
			return mainList.stream().allMatch(sw -> carIds.contains("" + sw.buddyId));
		}
		return false;
	}

	// REMOVE MARKER
	public final void removeViews() {
		synchronized (lock) {
			// Matching children are collected first and removed afterwards, since removing inside
			// the index loop would shift the remaining children.
			int count = markerContainer.getChildCount();
			ArrayList<View> toRemove = new ArrayList<>();
			for (int i = 0; i < count; i++) {
				View v = markerContainer.getChildAt(i);
				if (v != null && v.getTag() != null && ((Integer) v.getTag()) == buddyId)
					toRemove.add(v);
			}
			if (!toRemove.isEmpty()) {
				// reset runs before removal, while the views are still attached.
				reset();
				for (int i = 0; i < toRemove.size(); i++) {
					markerContainer.removeView(toRemove.get(i));
				}
				if (EventBusHelper.isRegistered(this)) {
					EventBusHelper.unregister(this);
				}
			}
		}
	}

	@org.greenrobot.eventbus.Subscribe
	public void onEvent(UpdateBuddyProfilePic event) {
		// The event is forwarded to the main looper as DispatchRunnable3 code 22, so it runs on
		// the main thread whatever thread EventBus delivered on.
		new Handler(Looper.getMainLooper()).post(new DispatchRunnable3(22, this, event));
	}

	// UPDATE INITIAL & PROFILE PHOTO OF PIN
	public final void updateProfileImage() {
		// Needs the pin views and buddyData; an empty name leaves the current letter.
		if (pinView == null) return;
		if (buddyData == null) return;
		if (!buddyData.name.isEmpty()) {
			initialLetter.setText(String.valueOf(buddyData.name.charAt(0)));
		}
		String url = AppUtils.getBuddyPicUri(buddyData);
		if (url != null && !url.isEmpty()) {
			// Only a URL differing from lastProfileUrl, ignoring case, starts a new Picasso load,
			// so repeated updates do not reload the photo; an empty URL clears the image but keeps
			// lastProfileUrl.
			if (!lastProfileUrl.equalsIgnoreCase(url)) {
				lastProfileUrl = url;
				com.squareup.picasso.RequestCreator request = PicassoHolder.getInstance().load(url);
				request.resize(500, 500);
				request.centerCrop();
				request.into(profileImage, null);
			}
		} else {
			profileImage.setImageResource(0);
		}
	}

	// CAR GROUP VIEW FOR MARKER
	public final View createCarGroupView() {
		// Inflates the car-group bubble and keeps references to its three slots, extra-count badge
		// and car icon, all hidden until updatePosition fills them; the click area gets
		// MarkerTouchListener code 3.
		LayoutInflater inflater = LayoutInflater.from(App.instance);
		View carGroupView = inflater.inflate(R.layout.custom_otozen_map_marker_car_group, null);

		LinearLayout lnrCarGroupClick = carGroupView.findViewById(R.id.lnrCarGroupClick);
		lnrCarGroupClick.setOnTouchListener(new MarkerTouchListener(this, 3));

		carGroupPinIcon = carGroupView.findViewById(R.id.imgCarGroupPinIcon);
		carGroupPinIcon.setVisibility(View.GONE);

		firstCarBuddyFrame = carGroupView.findViewById(R.id.frmFirstBuddyCarGroup);
		firstCarBuddyFrame.setVisibility(View.GONE);
		firstCarInitial = carGroupView.findViewById(R.id.txtFirstLatterFirstBuddyCarGroup);
		firstCarProfile = carGroupView.findViewById(R.id.imgBuddyProfileFirstBuddyCarGroup);

		secondCarBuddyFrame = carGroupView.findViewById(R.id.frmSecondBuddyCarGroup);
		secondCarBuddyFrame.setVisibility(View.GONE);
		secondCarInitial = carGroupView.findViewById(R.id.txtFirstLatterSecondBuddyCarGroup);
		secondCarProfile = carGroupView.findViewById(R.id.imgBuddyProfileSecondBuddyCarGroup);

		thirdCarBuddyFrame = carGroupView.findViewById(R.id.frmThirdBuddyCarGroup);
		thirdCarBuddyFrame.setVisibility(View.GONE);
		thirdCarInitial = carGroupView.findViewById(R.id.txtFirstLatterThirdBuddyCarGroup);
		thirdCarProfile = carGroupView.findViewById(R.id.imgBuddyProfileThirdBuddyCarGroup);

		extraCarCountText = carGroupView.findViewById(R.id.txtExtraUserCountCarGroup);
		extraCarCountFrame = carGroupView.findViewById(R.id.frmExtraUserCountCarGroup);
		extraCarCountFrame.setVisibility(View.GONE);

		return carGroupView;
	}

	// GROUP VIEW FOR MARKER
	public final View createGroupView() {
		// Inflates the cluster bubble with four slots, each a frame, letter, photo and status
		// icon; the slots and the extra badge start GONE and the click area gets
		// MarkerTouchListener code 4.
		LayoutInflater inflater = LayoutInflater.from(App.instance);
		View groupView = inflater.inflate(R.layout.custom_otozen_map_marker_group, null);

		LinearLayout lnrGroupClick = groupView.findViewById(R.id.lnrGroupClick);
		lnrGroupClick.setOnTouchListener(new MarkerTouchListener(this, 4));

		firstBuddyFrame = groupView.findViewById(R.id.frmFirstBuddy);
		firstBuddyFrame.setVisibility(View.GONE);
		firstBuddyInitial = groupView.findViewById(R.id.txtFirstLatterFirstBuddy);
		firstBuddyImage = groupView.findViewById(R.id.imgBuddyProfileFirstBuddy);
		firstBuddyCar = groupView.findViewById(R.id.imgFirstBuddyCar);

		secondBuddyFrame = groupView.findViewById(R.id.frmSecondBuddy);
		secondBuddyFrame.setVisibility(View.GONE);
		secondBuddyInitial = groupView.findViewById(R.id.txtFirstLatterSecondBuddy);
		secondBuddyImage = groupView.findViewById(R.id.imgBuddyProfileSecondBuddy);
		secondBuddyCar = groupView.findViewById(R.id.imgSecondBuddyCar);

		thirdBuddyFrame = groupView.findViewById(R.id.frmThirdBuddy);
		thirdBuddyFrame.setVisibility(View.GONE);
		thirdBuddyInitial = groupView.findViewById(R.id.txtFirstLatterThirdBuddy);
		thirdBuddyImage = groupView.findViewById(R.id.imgBuddyProfileThirdBuddy);
		thirdBuddyCar = groupView.findViewById(R.id.imgThirdBuddyCar);

		fourthBuddyFrame = groupView.findViewById(R.id.frmFourthBuddy);
		fourthBuddyFrame.setVisibility(View.GONE);
		fourthBuddyInitial = groupView.findViewById(R.id.txtFirstLatterFourthBuddy);
		fourthBuddyImage = groupView.findViewById(R.id.imgBuddyProfileFourthBuddy);
		fourthBuddyCar = groupView.findViewById(R.id.imgFourthBuddyCar);

		groupShadow = groupView.findViewById(R.id.imgGroupShadow);

		extraCountText = groupView.findViewById(R.id.txtExtraUserCount);
		extraCountFrame = groupView.findViewById(R.id.frmExtraUserCount);
		extraCountFrame.setVisibility(View.GONE);
		return groupView;
	}

	// PIN VIEW FOR MARKER
	public final View createMarkerView() {
		// Builds the single pin; the car icon gets MarkerTouchListener code 0 and the photo frame
		// code 1.
		LayoutInflater inflater = LayoutInflater.from(App.instance);
		View marker = inflater.inflate(R.layout.custom_otozen_map_marker, null);

		liveLocationFrame = marker.findViewById(R.id.frmLiveLocation);

		carPinIcon = marker.findViewById(R.id.imgCarPinIcon);
		carPinIcon.setOnTouchListener(new MarkerTouchListener(this, 0));

		FrameLayout linParentUserPhoto = marker.findViewById(R.id.frmProfilePhoto);
		linParentUserPhoto.setOnTouchListener(new MarkerTouchListener(this, 1));

		// A busyMode other than 0 hides the car icon; otherwise a non-empty course turns it with
		// the same bearing rule as updateRotationAndSize, which needs mapBuilder set here.
		if (buddyData != null) {
			if (!buddyData.busyMode.equals("0")) {
				carPinIcon.setVisibility(View.GONE);
			} else if (buddyData != null) {
				if (buddyData.course != null && !buddyData.course.isEmpty()) {
					float angle = mapBuilder.getCameraPosition().bearing;
					float rotation = angle - Float.parseFloat(buddyData.course);
					if (rotation > 0) rotation = 360.0f - rotation;
					carPinIcon.setRotation(Math.abs(rotation));
				}
			}
		}

		pinIcon = marker.findViewById(R.id.imgPinIcon);
		goInvisibleIcon = marker.findViewById(R.id.imgGoInvisible);
		// Other buddies get the regular pin; the current user, or every holder when currentUserId
		// is empty, gets the blue pin and the go-invisible icon state.
		if (!currentUserId.isEmpty() && buddyId != Integer.parseInt(currentUserId)) {
			pinIcon.setImageResource(R.drawable.ic_map_pin);
		} else {
			pinIcon.setImageResource(R.drawable.ic_map_pin_blue);
			if (App.isGoInvisible()) {
				goInvisibleIcon.setVisibility(View.VISIBLE);
			} else {
				goInvisibleIcon.setVisibility(View.GONE);
			}
		}

		initialLetter = marker.findViewById(R.id.txtFirstLatter);
		// buddyData must be set here, as its name is read whether or not the check above ran.
		if (!buddyData.name.isEmpty()) {
			initialLetter.setText(String.valueOf(buddyData.name.charAt(0)));
		}

		profileImage = marker.findViewById(R.id.imgBuddyProfile);
		// The photo is cleared first so a missing URL leaves it empty.
		profileImage.setImageResource(0);

		String url = AppUtils.getBuddyPicUri(buddyData);

		// PROFILE PHOTO
		if (url != null && !url.isEmpty()) {
			// lastProfileUrl is recorded so updateProfileImage does not load the same photo again.
			lastProfileUrl = url;
			com.squareup.picasso.RequestCreator request = PicassoHolder.getInstance().load(url);
			request.resize(500, 500);
			request.centerCrop();
			request.into(profileImage, null);
		}
		return marker;
	}

	// INFO-WINDOW FOR MARKER
	public final View createInfoWindowView() {
		// Inflates the info window, applies the semibold font to its four texts and keeps their
		// references; the inner layout starts INVISIBLE and gets MarkerTouchListener code 2.
		LayoutInflater inflater = LayoutInflater.from(App.instance);
		View infoWindow = inflater.inflate(R.layout.custom_otozen_map_marker_info_window, null);

		timeText = infoWindow.findViewById(R.id.txtInfoTime);
		inTripText = infoWindow.findViewById(R.id.txtInTripTextForBuddy);
		infoTitle = infoWindow.findViewById(R.id.txtInfoTitle);

		detailTitle = infoWindow.findViewById(R.id.txtInfoDetail);
		detailTitle.setText("Details");

		Typeface typefaceSemibold = FontLoader.load(R.font.manrope_semibold, App.instance);

		infoTitle.setTypeface(typefaceSemibold);
		timeText.setTypeface(typefaceSemibold);
		inTripText.setTypeface(typefaceSemibold);
		detailTitle.setTypeface(typefaceSemibold);

		LinearLayout lnrInfo = infoWindow.findViewById(R.id.lnrInfoWindow);
		lnrInfo.setVisibility(View.INVISIBLE);
		lnrInfo.setOnTouchListener(new MarkerTouchListener(this, 2));
		return infoWindow;
	}

	// START PULSE ANIMATION OF LIVE LOCATION FRAME
	public final void startPulse() {
		// Builds the pulse once under animLock: the live-location frame scales 1 to 1.06 to 1
		// across and 1 to 1.03 to 1 down over 1200 ms, repeating forever in reverse. Calling again
		// while it runs does nothing.
		synchronized (animLock) {
			if (pulseAnimator == null) {
				pulseAnimator = new AnimatorSet();

				// smooth horizontal pulse
				ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(liveLocationFrame, "scaleX", 1f, 1.06f, 1f);
				scaleXUp.setDuration(1200);
				scaleXUp.setRepeatCount(ValueAnimator.INFINITE);
				scaleXUp.setRepeatMode(ValueAnimator.REVERSE);

				// very slight vertical pulse
				ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(liveLocationFrame, "scaleY", 1f, 1.03f, 1f);
				scaleYUp.setDuration(1200);
				scaleYUp.setRepeatCount(ValueAnimator.INFINITE);
				scaleYUp.setRepeatMode(ValueAnimator.REVERSE);

				pulseAnimator.playTogether(scaleXUp, scaleYUp);
			}

			if (pulseAnimator != null && !pulseAnimator.isStarted()) {
				pulseAnimator.start();
			}
		}
	}

	// STOP PULSE ANIMATION OF LIVE LOCATION FRAME
	public final void stopPulse() {
		// Cancels a started pulse and drops it, so the next startPulse builds a new set; a set
		// that was built but never started is kept.
		synchronized (animLock) {
			if (pulseAnimator != null && pulseAnimator.isStarted()) {
				pulseAnimator.cancel();
				pulseAnimator = null;
			}
		}
	}


	/**
	 * Does nothing until both the window and the pin exist. When showing, the text is refreshed
	 * before the window becomes visible; then a SwitchHolderPositionRunnable with code 1 is queued
	 * and the Z order is recomputed for the new visibility.
	 */
	public final void setInfoVisible(boolean b) {
		if (infoWindowView != null && pinView != null) {
			if (b) updateInfoWindow();
			infoWindowView.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
			infoWindowView.post(new SwitchHolderPositionRunnable(this, 1));
			shiftMarkers();
		}
	}

	/**
	 * True when the pin or either bubble is visible, or whenever a group mode applies even with
	 * all views hidden; reset uses this to decide whether to clear.
	 */
	public final boolean isVisibleOnMap() {
		TRANSITION transition = resolveTransition();
		return ((pinView != null && (pinView.getVisibility() == View.VISIBLE || groupView.getVisibility() == View.VISIBLE || carGroupView.getVisibility() == View.VISIBLE)) || transition == TRANSITION.CLUSTER_GROUPING || transition == TRANSITION.CAR_GROUPING);
	}

	// RAISE MARKER VIEWS ABOVE OTHERS WHEN INFO WINDOW OR SPOTLIGHT IS SHOWN
	public final void shiftMarkers() {
		// Needs the views built by addToContainer. Z levels are 200 for all views while the info
		// window is visible, 300 for the current user's views while the family spotlight is
		// SHOWING, and 100 otherwise.
		boolean visible;
		synchronized (this) {
			visible = infoWindowView != null && infoWindowView.getVisibility() == View.VISIBLE;
		}
		if (visible) {
			pinView.setTranslationZ(200f);
			carGroupView.setTranslationZ(200f);
			groupView.setTranslationZ(200f);
			infoWindowView.setTranslationZ(200f);
			stationaryView.setTranslationZ(200f);
			walkingCycleView.setTranslationZ(200f);
			if (goInvisibleView != null) {
				goInvisibleView.setTranslationZ(200f);
			}
		} else {
			if (App.getSpotLightType("IS_SHOWN_FAMILY_SPOTLIGHT") == SpotLightTypes.SHOWING) {
				StringBuilder formattedUserId = new StringBuilder();
				// The id goes through StringUtils2.formatId with empty extra arguments and is
				// compared with currentUserId ignoring case.
				String resultId = StringUtils2.formatId(String.valueOf(buddyId), "", formattedUserId.toString());
				if (currentUserId.equalsIgnoreCase(resultId)) {
					pinView.setTranslationZ(300f);
					groupView.setTranslationZ(300f);
					carGroupView.setTranslationZ(300f);
					infoWindowView.setTranslationZ(300f);
					stationaryView.setTranslationZ(300f);
					walkingCycleView.setTranslationZ(300f);
					if (goInvisibleView != null) {
						goInvisibleView.setTranslationZ(300f);
					}
					return;
				}

			}
			pinView.setTranslationZ(100f);
			groupView.setTranslationZ(100f);
			carGroupView.setTranslationZ(100f);
			infoWindowView.setTranslationZ(100f);
			stationaryView.setTranslationZ(100f);
			walkingCycleView.setTranslationZ(100f);
			if (goInvisibleView != null) {
				goInvisibleView.setTranslationZ(100f);
			}
		}
	}

}
