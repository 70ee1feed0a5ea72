/*
 * Shows one row per family member, with two horizontal streak bars on either side of an avatar.
 * onBindViewHolder loads the name initial and picture, asks InsightAnalytics for the member's
 * risky, safe and longest streaks, collapses both bars to zero width, hides the side containers
 * and registers a StreakGlobalLayoutListener. Once the row is laid out, that listener measures the
 * free space and calls StreakViewHolder, which grows each bar through animateGrowth. isExpanded
 * and maxStreakValue are shared by all rows and read at layout time, so their values when a row is
 * laid out decide its bars. Items must be FamilyInsightDataModel objects.
 */
package com.bellezo.app.adapters

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.Adapter

import com.bellezo.app.R
import com.bellezo.app.customview.CircleImageView
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.helper.setSafeClickListener

import unnamed.AnimationEndListener
import unnamed.AnimatorUpdateHandler
import unnamed.DispatchHolder
import unnamed.ViewInflater
import unnamed.InsightAnalytics
import unnamed.ListItemBinding
import unnamed.PicassoHolder
import unnamed.StringHelper
import unnamed.ViewBindingUtils

class StreakAdapter(val listener: DispatchHolder) : Adapter<StreakViewHolder>() {
    /**
     * Typed as Any but cast to FamilyInsightDataModel on bind; changing it does not notify
     * RecyclerView by itself.
     */
    val items = ArrayList<Any>()
    /**
     * When true, each row draws only its longest streak; when false, it draws the safe and risky
     * streaks side by side.
     */
    var isExpanded: Boolean = false

    /**
     * Shared divisor for every bar: a bar's width is streakValue / maxStreakValue of the free
     * space, so 5 / 10 of 280 px gives 140 px. The default of 1 keeps the divisor nonzero until a
     * caller sets it.
     */
    var maxStreakValue = 1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: StreakViewHolder,
        position: Int) {
        val familyInsight = items[position] as FamilyInsightDataModel
        val binding = holder.binding
        binding.icon1.setSelected(false)
        binding.icon2.setSelected(true)
        // Blank title when the name yields no first character.
        val firstChar = StringHelper.firstChar(familyInsight.name)
        binding.title.setText(firstChar?.toString() ?: "")

        // Load profile image
        val url =
            (if (familyInsight.profilePic.isEmpty()) null else familyInsight.profilePic)
        val pb = PicassoHolder.get().load(url)
        pb.resize(500, 500)
        pb.centerCrop()
        pb.into(binding.avatar, null)

        // pickStreaks takes a GetBuddyData, so one is built here with only userId and isPaidUser
        // filled in.
        val data = GetBuddyData()
        data.userId = familyInsight.userId
        data.isPaidUser = familyInsight.isUserPaid

        // Select streaks for each member
        InsightAnalytics.Companion.getInstance()
        val streaks = InsightAnalytics.getInstance().pickStreaks(familyInsight.streakData, data, true)
        // The triple holds risky, safe and longest streaks in that order; the first two are read
        // null-safely below.
        val riskyStreak = streaks.first
        val safeStreak = streaks.second
        val longestStreak = streaks.third

        // Track the actual streak value for width calculation
        val negativeStreakValue = riskyStreak?.streakValue ?: 0
        val positiveStreakValue = safeStreak?.streakValue ?: 0

        // Initialize dividers
        val divider1 = binding.divider1
        val divider2 = binding.divider2
        // Bars are reset to zero width on every bind, so a width left in the layout params by an
        // earlier bind is not carried over.
        divider1.layoutParams.width = 0
        divider2.layoutParams.width = 0
        divider1.requestLayout()
        divider2.requestLayout()
        // Keep container2 and container3 hidden until the bars are laid out
        binding.container2.visibility = View.INVISIBLE
        binding.container3.visibility = View.INVISIBLE
        // Bar widths depend on the measured sizes of the row and its containers, which exist only
        // after layout, so the work is deferred to a listener that removes itself on its first
        // call.
        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(
            StreakGlobalLayoutListener(
                holder,
                binding,
                holder.adapter,
                longestStreak,
                positiveStreakValue,
                negativeStreakValue,
                riskyStreak,
                safeStreak)
        )

        // Click handlers for the streak icons
        binding.icon2.setSafeClickListener(
            SafeStreakClick(binding, holder.adapter, familyInsight, position))
        binding.icon1.setSafeClickListener(
            RiskyStreakClick(binding, holder.adapter, familyInsight, position))
    }

    /**
     * Pops a view in: it becomes visible at zero scale and alpha, then grows to full size over 400
     * ms with an overshoot that briefly passes full scale.
     */
    fun animateIn(view: View) {
        view.visibility = View.VISIBLE
        view.scaleX = 0f
        view.scaleY = 0f
        view.alpha = 0f

        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(400)
            .setInterpolator(OvershootInterpolator())
            .start()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StreakViewHolder {
        // Each required child is looked up in turn, and missingId is moved to the next id before
        // each lookup, so the first null leaves it naming the absent view. imgProfileDummy is
        // checked for presence only and is not put in the binding.
        val view = ViewInflater.inflate(parent, R.layout.cell_streak_family_insights, parent, false)
        // ID reported when a required child view is missing
        var missingId = R.id.frameProfile
        val frameProfile = ViewBindingUtils.findChildViewById(view, R.id.frameProfile) as FrameLayout?
        if (frameProfile != null) {
            missingId = R.id.frameRiskiestStreak
            val frameRiskiestStreak = ViewBindingUtils.findChildViewById(view, R.id.frameRiskiestStreak) as FrameLayout?
            if (frameRiskiestStreak != null) {
                missingId = R.id.frameSafeLongestStreak
                val frameSafeLongestStreak = ViewBindingUtils.findChildViewById(view, R.id.frameSafeLongestStreak) as FrameLayout?
                if (frameSafeLongestStreak != null) {
                    missingId = R.id.imgBuddyProfile
                    val imgBuddyProfile = ViewBindingUtils.findChildViewById(view, R.id.imgBuddyProfile) as CircleImageView?
                    if (imgBuddyProfile != null) {
                        missingId = R.id.imgProfileDummy
                        if ((ViewBindingUtils.findChildViewById(view, R.id.imgProfileDummy) as CircleImageView?) != null) {
                            missingId = R.id.imgRiskyLongestStreak
                            val imgRiskyLongestStreak = ViewBindingUtils.findChildViewById(view, R.id.imgRiskyLongestStreak) as ImageView?
                            if (imgRiskyLongestStreak != null) {
                                missingId = R.id.imgSafeLongestStreak
                                val imgSafeLongestStreak = ViewBindingUtils.findChildViewById(view, R.id.imgSafeLongestStreak) as ImageView?
                                if (imgSafeLongestStreak != null) {
                                    missingId = R.id.txtFirstLatter
                                    val txtFirstLatter = ViewBindingUtils.findChildViewById(view, R.id.txtFirstLatter) as TextView?
                                    if (txtFirstLatter != null) {
                                        missingId = R.id.txtRiskyLongestStreak
                                        val txtRiskyLongestStreak = ViewBindingUtils.findChildViewById(view, R.id.txtRiskyLongestStreak) as TextView?
                                        if (txtRiskyLongestStreak != null) {
                                            missingId = R.id.txtSafeLongestStreak
                                            val txtSafeLongestStreak = ViewBindingUtils.findChildViewById(view, R.id.txtSafeLongestStreak) as TextView?
                                            if (txtSafeLongestStreak != null) {
                                                missingId = R.id.viewNegativeStreak
                                                val viewNegativeStreak: View? = ViewBindingUtils.findChildViewById(view, R.id.viewNegativeStreak)
                                                if (viewNegativeStreak != null) {
                                                    missingId = R.id.viewPositiveStreak
                                                    val viewPositiveStreak: View? = ViewBindingUtils.findChildViewById(view, R.id.viewPositiveStreak)
                                                    if (viewPositiveStreak != null) {
                                                        val binding = ListItemBinding(
                                                            view as LinearLayout,
                                                            frameProfile,
                                                            frameRiskiestStreak,
                                                            frameSafeLongestStreak,
                                                            imgBuddyProfile,
                                                            imgRiskyLongestStreak,
                                                            imgSafeLongestStreak,
                                                            txtFirstLatter,
                                                            txtRiskyLongestStreak,
                                                            txtSafeLongestStreak,
                                                            viewNegativeStreak,
                                                            viewPositiveStreak
                                                        )
                                                        return StreakViewHolder(this, binding)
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
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        /**
         * Makes target visible and runs an int animation from 0 to end over 800 ms, easing in and
         * out. Each frame's value goes to AnimatorUpdateHandler for target, and function runs
         * through AnimationEndListener. With end 0 the animation still runs for its full duration
         * before function is called.
         */
        fun animateGrowth(
            adapter: StreakAdapter,
            target: View,
            end: Int,
            function: () -> Unit
        ) {
            target.visibility = View.VISIBLE
            val animator = ValueAnimator.ofInt(0, end)
            animator.duration = 800
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener(AnimatorUpdateHandler(target,0))
            animator.addListener(AnimationEndListener(function))
            animator.start()
        }

    }
}
