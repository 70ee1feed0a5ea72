/*
 * Serves two roles through one class: a view binding for the streak-trip row layout, and a
 * process-wide holder of RxJava schedulers. inflate builds a binding whose fields hold the row's
 * views. It fails with the missing view's resource name if any required child is absent.
 * getInstance lazily creates one shared object whose same fields instead hold schedulers backed by
 * new executors, and postToWorker submits runnables to one of them. Because the fields are typed
 * Object, the role an object plays depends on the constructor that made it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.bellezo.app.R;
import com.bellezo.app.helper.SemiCircleArcProgressBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StreakTripViewHolder implements ViewBinding {
    /**
     * Set once under the class lock by getInstance; volatile, so a thread reading it outside the
     * lock sees a fully constructed object.
     */
    public static volatile StreakTripViewHolder instance;
    /**
     * Object-typed, so it can hold a View on inflate bindings or a Scheduler on the shared
     * instance; the same holds for each field below.
     */
    public Object rootLayout;

    public Object driveScoreProgress;

    public Object fmDriver;

    public Object imgLockDriveScore;

    public Object cardLayout;

    public Object lnrSpeedingCountAndPhoneUsageCount;

    public Object txtEndDate;

    public Object txtEndLocation;

    public Object txtPhoneUsageCount;

    public Object txtRider;

    public Object txtSpeedingCount;

    public Object txtStartDate;

    public Object txtStartLocation;

    public Object txtTripScoreWeekPoint;

    /**
     * Assigned only by the no-arg constructor; inflate never sets it.
     */
    public Object scheduler;

    // The shared instance keeps a scheduler in every field: thirteen single-thread ones and a pool of five.
    public StreakTripViewHolder() {
        ExecutorService service = Executors.newSingleThreadExecutor();
        // Reuses the existing MAX_SPIN_CYCLES scheduler, the same one postToMainThread uses,
        // instead of creating an executor.
        this.scheduler = SemaphoreConstants.MAX_SPIN_CYCLES;
        this.rootLayout = io.reactivex.schedulers.Schedulers.from(service);
        this.driveScoreProgress = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.fmDriver = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.imgLockDriveScore = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.cardLayout = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.lnrSpeedingCountAndPhoneUsageCount = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.txtEndDate = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.txtEndLocation = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.txtPhoneUsageCount = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.txtRider = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.txtSpeedingCount = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.txtStartDate = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        this.txtStartLocation = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        // Core and maximum size are both 5, with zero keep-alive and an unbounded
        // LinkedBlockingQueue. At most five threads run, and extra tasks wait in the queue rather
        // than being rejected.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        this.txtTripScoreWeekPoint = io.reactivex.schedulers.Schedulers.from(executor);
    }

    /**
     * Leaves every field null so inflate can fill them with views. The int is ignored and only
     * separates this from the constructor that creates executors.
     */
    public StreakTripViewHolder(int i) {
    }

    @Override
    public View getRoot() {
        // Valid for bindings made by inflate, where rootLayout is the inflated LinearLayout root.
        return (LinearLayout) rootLayout;
    }

    /**
     * Inflates cell_streak_trip_data, then looks up each required child in a fixed order. id
     * always names the view being looked up, so a null lookup falls out of the nesting to the
     * error with that id.
     */
    public static StreakTripViewHolder inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root take layout parameters from parent
        // without being added to it.
        View root = inflater.inflate(R.layout.cell_streak_trip_data, parent, false);
        int id;
        {
            id = R.id.driveScoreProgress;
            SemiCircleArcProgressBar driveScoreProgress = (SemiCircleArcProgressBar) ViewLookup.findChildViewById(root, R.id.driveScoreProgress);
            if (driveScoreProgress != null) {
                id = R.id.fmDriver;
                FrameLayout fmDriver = (FrameLayout) ViewLookup.findChildViewById(root, R.id.fmDriver);
                if (fmDriver != null) {
                    id = R.id.imgLockDriveScore;
                    ImageView imgLockDriveScore = (ImageView) ViewLookup.findChildViewById(root, R.id.imgLockDriveScore);
                    if (imgLockDriveScore != null) {
                        // The root itself serves as cardLayout, so it needs no lookup or null
                        // check, and id is not updated for it.
                        LinearLayout cardLayout = (LinearLayout) root;
                        id = R.id.lnrSpeedingCountAndPhoneUsageCount;
                        LinearLayout lnrSpeedingCountAndPhoneUsageCount = (LinearLayout) ViewLookup.findChildViewById(root, R.id.lnrSpeedingCountAndPhoneUsageCount);
                        if (lnrSpeedingCountAndPhoneUsageCount != null) {
                            id = R.id.txtEndDate;
                            TextView txtEndDate = (TextView) ViewLookup.findChildViewById(root, R.id.txtEndDate);
                            if (txtEndDate != null) {
                                id = R.id.txtEndLocation;
                                TextView txtEndLocation = (TextView) ViewLookup.findChildViewById(root, R.id.txtEndLocation);
                                if (txtEndLocation != null) {
                                    id = R.id.txtPhoneUsageCount;
                                    TextView txtPhoneUsageCount = (TextView) ViewLookup.findChildViewById(root, R.id.txtPhoneUsageCount);
                                    if (txtPhoneUsageCount != null) {
                                        id = R.id.txtRider;
                                        TextView txtRider = (TextView) ViewLookup.findChildViewById(root, R.id.txtRider);
                                        if (txtRider != null) {
                                            id = R.id.txtSpeedingCount;
                                            TextView txtSpeedingCount = (TextView) ViewLookup.findChildViewById(root, R.id.txtSpeedingCount);
                                            if (txtSpeedingCount != null) {
                                                id = R.id.txtStartDate;
                                                TextView txtStartDate = (TextView) ViewLookup.findChildViewById(root, R.id.txtStartDate);
                                                if (txtStartDate != null) {
                                                    id = R.id.txtStartLocation;
                                                    TextView txtStartLocation = (TextView) ViewLookup.findChildViewById(root, R.id.txtStartLocation);
                                                    if (txtStartLocation != null) {
                                                        id = R.id.txtTripScoreWeekPoint;
                                                        TextView txtTripScoreWeekPoint = (TextView) ViewLookup.findChildViewById(root, R.id.txtTripScoreWeekPoint);
                                                        if (txtTripScoreWeekPoint != null) {

                                                            // Uses the int constructor, so no executors are
                                                            // created for a per-row binding.
                                                            StreakTripViewHolder binding = new StreakTripViewHolder(0);
                                                            binding.rootLayout = cardLayout;
                                                            binding.driveScoreProgress = driveScoreProgress;
                                                            binding.fmDriver = fmDriver;
                                                            binding.imgLockDriveScore = imgLockDriveScore;
                                                            binding.cardLayout = cardLayout;
                                                            binding.lnrSpeedingCountAndPhoneUsageCount = lnrSpeedingCountAndPhoneUsageCount;
                                                            binding.txtEndDate = txtEndDate;
                                                            binding.txtEndLocation = txtEndLocation;
                                                            binding.txtPhoneUsageCount = txtPhoneUsageCount;
                                                            binding.txtRider = txtRider;
                                                            binding.txtSpeedingCount = txtSpeedingCount;
                                                            binding.txtStartDate = txtStartDate;
                                                            binding.txtStartLocation = txtStartLocation;
                                                            binding.txtTripScoreWeekPoint = txtTripScoreWeekPoint;
                                                            return binding;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if txtRider is absent, id is still
        // R.id.txtRider and its resource name goes into the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    /**
     * Static, so it needs no instance: it wraps the runnable and subscribes it on the
     * MAX_SPIN_CYCLES scheduler without keeping the subscription.
     */
    public static void postToMainThread(Runnable runnable) {
        new CompletableFromTask(runnable, 1).subscribeOn(SemaphoreConstants.MAX_SPIN_CYCLES).subscribe();
    }

    /**
     * Double-checked locking. The first volatile read skips the lock once the object exists. The
     * second check inside the lock stops two threads that both saw null from each building an
     * instance and its fourteen executors.
     */
    public static StreakTripViewHolder getInstance() {
        StreakTripViewHolder instance = StreakTripViewHolder.instance;
        if (instance != null) {
            return instance;
        }
        synchronized (StreakTripViewHolder.class) {
            if (StreakTripViewHolder.instance == null) {
                StreakTripViewHolder.instance = new StreakTripViewHolder();
            }
            return StreakTripViewHolder.instance;
        }
    }

    /**
     * Call this on the getInstance object, whose txtRider holds a single-thread Scheduler;
     * runnables posted here then run one at a time, in submission order.
     */
    public void postToWorker(Runnable runnable) {
        new CompletableFromTask(runnable, 1).subscribeOn((io.reactivex.Scheduler) this.txtRider).subscribe();
    }
}
