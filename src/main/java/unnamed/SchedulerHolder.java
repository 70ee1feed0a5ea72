/*
 * Holds one shared RxJava IO scheduler, created when the class loads.
 */
package unnamed;

public abstract class SchedulerHolder {
   public static final io.reactivex.internal.schedulers.IoScheduler scheduler = new io.reactivex.internal.schedulers.IoScheduler();
}
