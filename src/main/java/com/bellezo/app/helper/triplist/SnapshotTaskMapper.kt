/*
 * Takes the next usable map-snapshot job from one of two task queues and returns an Observable
 * that renders the trip's route bitmap, stores it on the trip and then, on the main thread, tells
 * the owning adapter to redraw that row. Both branches follow the same steps: drain the queue
 * under its lock, remove the trip id from one id set, and skip trips that already have a bitmap or
 * whose id is in a second set of running jobs. A trip that passes is added to that second set and
 * its pipeline is returned. Render errors end the stream empty.
 */
package com.bellezo.app.helper.triplist

import android.annotation.SuppressLint
import android.graphics.Bitmap

import io.reactivex.Single

import java.util.ArrayDeque

import unnamed.ActionCallable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableEmpty
import unnamed.FunctionCallbackListener
import io.reactivex.Observable
import unnamed.ImageLoadTask
import unnamed.LayoutBinding
import unnamed.MapFunction
import unnamed.MapRouteDrawer
import unnamed.MyTripSnapshotTask
import unnamed.SendTask

/**
 * kind 0 reads the MyTripSnapshotTask queue and its two id sets; any other value reads the
 * ImageLoadTask queue and a different pair of sets.
 */
class SnapshotTaskMapper(private val queueManager: LayoutBinding, private val kind: Int) :
    MapFunction {

    @SuppressLint("CheckResult")
    override fun apply(o: Any): Any {
        when(kind){
            0 ->{
                val myTripSnapshotTasks = queueManager.secondaryLayout as ArrayDeque<MyTripSnapshotTask>
                // Locking on the queue object keeps polling and the id-set checks atomic only
                // against other code that also synchronizes on this same queue.
                synchronized(myTripSnapshotTasks) {
                    while (!myTripSnapshotTasks.isEmpty()) {
                        // pollFirst yields null only when the queue is empty, and continue then
                        // goes back to the loop's isEmpty check.
                        val myTripSnapshotTask = myTripSnapshotTasks.pollFirst() ?: continue
                        (queueManager.leftImage as HashSet<*>).remove(myTripSnapshotTask.myTrip.uuId)
                        // Skip trips that already have a bitmap or are already being rendered
                        if (myTripSnapshotTask.myTrip.mapBitmap != null || (queueManager.editOrView as MutableSet<Any?>).contains(
                                myTripSnapshotTask.myTrip.uuId
                            )
                        ) continue
                        (queueManager.editOrView as MutableSet<Any?>).add(myTripSnapshotTask.myTrip.uuId)
                        // Returning here builds at most one render per apply call, and later tasks
                        // stay queued. Example: with queue [A already has a bitmap, B, C], A is
                        // dropped, B is rendered and C waits for the next call.
                        return Single.create<Bitmap>(ActionCallable(9, queueManager.root as MapRouteDrawer, myTripSnapshotTask.myTrip)).
                        map(FunctionCallbackListener({ myTripSnapshotTask.myTrip.mapBitmap = it as Bitmap }, 9))
                            .toObservable().observeOn(AndroidSchedulers.mainThread())
                            .map(FunctionCallbackListener({
                                // Runs on the main thread because of observeOn; the
                                // "Bitmap_Updated" payload lets the adapter do a partial rebind of
                                // that position.
                                myTripSnapshotTask.adapter?.notifyItemChanged(myTripSnapshotTask.position, "Bitmap_Updated")
                            }, 10)).doFinally(ActionCallable(10, queueManager, myTripSnapshotTask))
                            .onErrorResumeNext(io.reactivex.functions.Function { Observable.empty() })
                    }
                }
                // When every queued task was skipped or the queue was empty, downstream completes
                // without emitting anything.
                return ObservableEmpty.INSTANCE
            }
            else ->{
                val myTripSnapshotTasks = queueManager.pendingTasks as ArrayDeque<ImageLoadTask>
                synchronized(myTripSnapshotTasks) {
                    while (!myTripSnapshotTasks.isEmpty()) {
                        val pastTripTask = myTripSnapshotTasks.pollFirst() ?: continue
                        (queueManager.bitmapSourceImageIndex as HashSet<*>).remove(pastTripTask.pastTrip.UUID)
                        // Skip trips that already have a bitmap or are already being rendered
                        if (pastTripTask.pastTrip.mapBitmap != null || (queueManager.quinaryText as MutableSet<Any?>).contains(
                                pastTripTask.pastTrip.UUID
                            )
                        ) continue
                        (queueManager.quinaryText as MutableSet<Any?>).add(pastTripTask.pastTrip.UUID)
                        // Unlike the kind-0 branch, the renderer here also receives the task's
                        // buddy.
                        return Single.create<Bitmap>(SendTask(queueManager.root as MapRouteDrawer, pastTripTask.pastTrip,pastTripTask.buddy))
                            .map(FunctionCallbackListener({ pastTripTask.pastTrip.mapBitmap = it as Bitmap }, 11))
                            .toObservable().observeOn(AndroidSchedulers.mainThread())
                            .map(FunctionCallbackListener({
                                pastTripTask.adapter?.notifyItemChanged(pastTripTask.position, "Bitmap_Updated")
                            }, 12)).doFinally(ActionCallable(11, queueManager, pastTripTask))
                            .onErrorResumeNext(io.reactivex.functions.Function { Observable.empty() })
                    }
                }
                // Same empty result as the kind-0 branch once this queue has nothing left to
                // render.
                return ObservableEmpty.INSTANCE
            }
        }
    }
}
