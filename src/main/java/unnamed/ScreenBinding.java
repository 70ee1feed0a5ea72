/*
 * Binds the views of one inflated layout to typed fields, so callers reach them without searching.
 * inflate builds the view tree and hands its root to bind. bind looks up each field's view once
 * and passes them all to the constructor in one fixed order. The getters at the end store nothing:
 * each call searches the tree again, so it sees the tree as it is at that moment rather than as it
 * was at bind time. Neither path checks for a missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.bellezo.app.R;
import com.bellezo.app.helper.SemiCircleArcProgressBar;
import com.bellezo.app.helper.chart.ReportChart;
import com.bellezo.app.helper.chart.WDSChart;

/**
 * getRoot is the one ViewBinding method overridden here. All fields are final, so a binding never
 * changes which view objects it holds after construction.
 */
public final class ScreenBinding implements ViewBinding {

  /**
   * This is the root of the tree. Every field's view was searched for beneath it, and the getters
   * still search beneath it.
   */
  @NonNull
  public final FrameLayout frameRoot;

  /**
   * cardOne through cardFive keep their numeric order in both the constructor and bind, and each
   * comes from the id with its own name.
   */
  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final MaterialCardView cardFour;

  @NonNull
  public final MaterialCardView cardFive;

  /**
   * progressMain, progressB and progressC are the three SemiCircleArcProgressBar fields; the plain
   * ProgressBar is held separately in progressBar.
   */
  @NonNull
  public final SemiCircleArcProgressBar progressMain;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameHeader;

  /**
   * Only the FragmentContainerView reference is held; this class places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentHost;

  @NonNull
  public final FrameLayout frameFooter;

  /**
   * imageOne through imageEight are eight ImageViews taken from the tree at bind time.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageEight;

  /**
   * layoutM through layoutZ are fourteen LinearLayouts. They sit between the images and scrollBody
   * in the argument order.
   */
  @NonNull
  public final LinearLayout layoutM;

  @NonNull
  public final LinearLayout layoutN;

  @NonNull
  public final LinearLayout layoutO;

  @NonNull
  public final LinearLayout layoutP;

  @NonNull
  public final LinearLayout layoutQ;

  @NonNull
  public final LinearLayout layoutR;

  @NonNull
  public final LinearLayout layoutS;

  @NonNull
  public final LinearLayout layoutT;

  @NonNull
  public final LinearLayout layoutU;

  @NonNull
  public final LinearLayout layoutV;

  @NonNull
  public final LinearLayout layoutW;

  @NonNull
  public final LinearLayout layoutX;

  @NonNull
  public final LinearLayout layoutY;

  @NonNull
  public final LinearLayout layoutZ;

  @NonNull
  public final NestedScrollView scrollBody;

  @NonNull
  public final SemiCircleArcProgressBar progressB;

  @NonNull
  public final SemiCircleArcProgressBar progressC;

  /**
   * This is Android's ProgressBar rather than the semicircle type used by the other three progress
   * fields.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The TextView fields run from textE0 to textZ0, then textA0 to textD0, then textE1 to textN1,
   * 36 in all. That is also their order in the constructor and in bind, so a new one must be
   * slotted at the same position in both.
   */
  @NonNull
  public final TextView textE0;

  @NonNull
  public final TextView textF0;

  @NonNull
  public final TextView textG0;

  @NonNull
  public final TextView textH0;

  @NonNull
  public final TextView textI0;

  @NonNull
  public final TextView textJ0;

  @NonNull
  public final TextView textK0;

  @NonNull
  public final TextView textL0;

  @NonNull
  public final TextView textM0;

  @NonNull
  public final TextView textN0;

  @NonNull
  public final TextView textO0;

  @NonNull
  public final TextView textP0;

  @NonNull
  public final TextView textQ0;

  @NonNull
  public final TextView textR0;

  @NonNull
  public final TextView textS0;

  @NonNull
  public final TextView textT0;

  @NonNull
  public final TextView textU0;

  @NonNull
  public final TextView textV0;

  @NonNull
  public final TextView textW0;

  @NonNull
  public final TextView textX0;

  @NonNull
  public final TextView textY0;

  @NonNull
  public final TextView textZ0;

  @NonNull
  public final TextView textA0;

  @NonNull
  public final TextView textB0;

  @NonNull
  public final TextView textC0;

  @NonNull
  public final TextView textD0;

  @NonNull
  public final TextView textE1;

  @NonNull
  public final TextView textF1;

  @NonNull
  public final TextView textG1;

  @NonNull
  public final TextView textH1;

  @NonNull
  public final TextView textI1;

  @NonNull
  public final TextView textJ1;

  @NonNull
  public final TextView textK1;

  @NonNull
  public final TextView textL1;

  @NonNull
  public final TextView textM1;

  @NonNull
  public final TextView textN1;

  /**
   * chart is the last constructor parameter and the last lookup in bind.
   */
  @NonNull
  public final WDSChart chart;

  /**
   * Each argument is stored unchanged in its same-named field, except rootView, which goes to
   * frameRoot. Many parameters share a type, so swapping two TextViews in a call still compiles
   * and silently binds the wrong views.
   */
  public ScreenBinding(
      @NonNull FrameLayout rootView, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView cardThree,
      @NonNull MaterialCardView cardFour, @NonNull MaterialCardView cardFive,
      @NonNull SemiCircleArcProgressBar progressMain, @NonNull FrameLayout frameContent,
      @NonNull FrameLayout frameHeader, @NonNull FragmentContainerView fragmentHost,
      @NonNull FrameLayout frameFooter, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull ImageView imageSix, @NonNull ImageView imageSeven, @NonNull ImageView imageEight,
      @NonNull LinearLayout layoutM, @NonNull LinearLayout layoutN, @NonNull LinearLayout layoutO,
      @NonNull LinearLayout layoutP, @NonNull LinearLayout layoutQ, @NonNull LinearLayout layoutR,
      @NonNull LinearLayout layoutS, @NonNull LinearLayout layoutT, @NonNull LinearLayout layoutU,
      @NonNull LinearLayout layoutV, @NonNull LinearLayout layoutW, @NonNull LinearLayout layoutX,
      @NonNull LinearLayout layoutY, @NonNull LinearLayout layoutZ,
      @NonNull NestedScrollView scrollBody, @NonNull SemiCircleArcProgressBar progressB,
      @NonNull SemiCircleArcProgressBar progressC, @NonNull ProgressBar progressBar,
      @NonNull TextView textE0, @NonNull TextView textF0, @NonNull TextView textG0,
      @NonNull TextView textH0, @NonNull TextView textI0, @NonNull TextView textJ0,
      @NonNull TextView textK0, @NonNull TextView textL0, @NonNull TextView textM0,
      @NonNull TextView textN0, @NonNull TextView textO0, @NonNull TextView textP0,
      @NonNull TextView textQ0, @NonNull TextView textR0, @NonNull TextView textS0,
      @NonNull TextView textT0, @NonNull TextView textU0, @NonNull TextView textV0,
      @NonNull TextView textW0, @NonNull TextView textX0, @NonNull TextView textY0,
      @NonNull TextView textZ0, @NonNull TextView textA0, @NonNull TextView textB0,
      @NonNull TextView textC0, @NonNull TextView textD0, @NonNull TextView textE1,
      @NonNull TextView textF1, @NonNull TextView textG1, @NonNull TextView textH1,
      @NonNull TextView textI1, @NonNull TextView textJ1, @NonNull TextView textK1,
      @NonNull TextView textL1, @NonNull TextView textM1, @NonNull TextView textN1,
      @NonNull WDSChart chart) {
    this.frameRoot = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.progressMain = progressMain;
    this.frameContent = frameContent;
    this.frameHeader = frameHeader;
    this.fragmentHost = fragmentHost;
    this.frameFooter = frameFooter;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.layoutM = layoutM;
    this.layoutN = layoutN;
    this.layoutO = layoutO;
    this.layoutP = layoutP;
    this.layoutQ = layoutQ;
    this.layoutR = layoutR;
    this.layoutS = layoutS;
    this.layoutT = layoutT;
    this.layoutU = layoutU;
    this.layoutV = layoutV;
    this.layoutW = layoutW;
    this.layoutX = layoutX;
    this.layoutY = layoutY;
    this.layoutZ = layoutZ;
    this.scrollBody = scrollBody;
    this.progressB = progressB;
    this.progressC = progressC;
    this.progressBar = progressBar;
    this.textE0 = textE0;
    this.textF0 = textF0;
    this.textG0 = textG0;
    this.textH0 = textH0;
    this.textI0 = textI0;
    this.textJ0 = textJ0;
    this.textK0 = textK0;
    this.textL0 = textL0;
    this.textM0 = textM0;
    this.textN0 = textN0;
    this.textO0 = textO0;
    this.textP0 = textP0;
    this.textQ0 = textQ0;
    this.textR0 = textR0;
    this.textS0 = textS0;
    this.textT0 = textT0;
    this.textU0 = textU0;
    this.textV0 = textV0;
    this.textW0 = textW0;
    this.textX0 = textX0;
    this.textY0 = textY0;
    this.textZ0 = textZ0;
    this.textA0 = textA0;
    this.textB0 = textB0;
    this.textC0 = textC0;
    this.textD0 = textD0;
    this.textE1 = textE1;
    this.textF1 = textF1;
    this.textG1 = textG1;
    this.textH1 = textH1;
    this.textI1 = textI1;
    this.textJ1 = textJ1;
    this.textK1 = textK1;
    this.textL1 = textL1;
    this.textM1 = textM1;
    this.textN1 = textN1;
    this.chart = chart;
  }

  /**
   * The layout is inflated with attachToParent false and the root is then added by hand, so the
   * returned binding is the same either way. parent may be null only when attachToParent is false;
   * otherwise parent.addView throws NullPointerException. Passing a parent without attaching still
   * lets the inflater use it to build the root's layout params.
   */
  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_insights_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is found under the root by the id named after its field.
   */
  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // The layout's top view must be a FrameLayout; any other root type throws ClassCastException
    // here, before any lookup runs.
    FrameLayout root = (FrameLayout) rootView;
    // findViewById is generic, so each result is cast to the parameter type at its position. An id
    // whose view has another type throws ClassCastException. An id absent from the tree yields
    // null, and that null is stored without a check: if the layout lacked the chart id, chart
    // would be null while bind still returns normally.
    return new ScreenBinding(root,
        root.findViewById(R.id.cardOne), root.findViewById(R.id.cardTwo),
        root.findViewById(R.id.cardThree), root.findViewById(R.id.cardFour),
        root.findViewById(R.id.cardFive), root.findViewById(R.id.progressMain),
        root.findViewById(R.id.frameContent), root.findViewById(R.id.frameHeader),
        root.findViewById(R.id.fragmentHost), root.findViewById(R.id.frameFooter),
        root.findViewById(R.id.imageOne), root.findViewById(R.id.imageTwo),
        root.findViewById(R.id.imageThree), root.findViewById(R.id.imageFour),
        root.findViewById(R.id.imageFive), root.findViewById(R.id.imageSix),
        root.findViewById(R.id.imageSeven), root.findViewById(R.id.imageEight),
        root.findViewById(R.id.layoutM), root.findViewById(R.id.layoutN),
        root.findViewById(R.id.layoutO), root.findViewById(R.id.layoutP),
        root.findViewById(R.id.layoutQ), root.findViewById(R.id.layoutR),
        root.findViewById(R.id.layoutS), root.findViewById(R.id.layoutT),
        root.findViewById(R.id.layoutU), root.findViewById(R.id.layoutV),
        root.findViewById(R.id.layoutW), root.findViewById(R.id.layoutX),
        root.findViewById(R.id.layoutY), root.findViewById(R.id.layoutZ),
        root.findViewById(R.id.scrollBody), root.findViewById(R.id.progressB),
        root.findViewById(R.id.progressC), root.findViewById(R.id.progressBar),
        root.findViewById(R.id.textE0), root.findViewById(R.id.textF0),
        root.findViewById(R.id.textG0), root.findViewById(R.id.textH0),
        root.findViewById(R.id.textI0), root.findViewById(R.id.textJ0),
        root.findViewById(R.id.textK0), root.findViewById(R.id.textL0),
        root.findViewById(R.id.textM0), root.findViewById(R.id.textN0),
        root.findViewById(R.id.textO0), root.findViewById(R.id.textP0),
        root.findViewById(R.id.textQ0), root.findViewById(R.id.textR0),
        root.findViewById(R.id.textS0), root.findViewById(R.id.textT0),
        root.findViewById(R.id.textU0), root.findViewById(R.id.textV0),
        root.findViewById(R.id.textW0), root.findViewById(R.id.textX0),
        root.findViewById(R.id.textY0), root.findViewById(R.id.textZ0),
        root.findViewById(R.id.textA0), root.findViewById(R.id.textB0),
        root.findViewById(R.id.textC0), root.findViewById(R.id.textD0),
        root.findViewById(R.id.textE1), root.findViewById(R.id.textF1),
        root.findViewById(R.id.textG1), root.findViewById(R.id.textH1),
        root.findViewById(R.id.textI1), root.findViewById(R.id.textJ1),
        root.findViewById(R.id.textK1), root.findViewById(R.id.textL1),
        root.findViewById(R.id.textM1), root.findViewById(R.id.textN1),
        root.findViewById(R.id.chart));
  }

  /**
   * This is the same object bind received, so for a binding made by inflate it is the newly
   * inflated view, whether attached or not.
   */
  @Override
  @NonNull
  public View getRoot() {
    return frameRoot;
  }

  // Views of the Insights "Me" page, looked up by id under the root when read.

  @NonNull
  public LinearLayout getLayoutReportResolution() {
    // Each getter searches the tree on every call; callers that need a view repeatedly can keep it
    // in a local. The cast comes from the declared return type, so a view of another type under
    // the id throws ClassCastException at the call, and a missing id returns null despite
    // @NonNull. None of these ids matches a field's id, so these views are reachable only through
    // these lookups.
    return frameRoot.findViewById(R.id.layoutReportResolution);
  }

  @NonNull
  public LinearLayout getLayoutResolution() {
    return frameRoot.findViewById(R.id.layoutResolution);
  }

  /**
   * The return type is plain View, so no cast can fail here; callers must cast the result
   * themselves before making type-specific calls.
   */
  @NonNull
  public View getUserTypeTag() {
    return frameRoot.findViewById(R.id.userTypeTag);
  }

  @NonNull
  public TextView getTxtReportMinutes() {
    return frameRoot.findViewById(R.id.txtReportMinutes);
  }

  @NonNull
  public TextView getTxtReportMiles() {
    return frameRoot.findViewById(R.id.txtReportMiles);
  }

  /**
   * The 7D, 1M, 3M and 1Y report texts are four separate lookups; nothing here groups them or
   * records which one is selected.
   */
  @NonNull
  public TextView getTxtReport7D() {
    return frameRoot.findViewById(R.id.txtReport7D);
  }

  @NonNull
  public TextView getTxtReport1M() {
    return frameRoot.findViewById(R.id.txtReport1M);
  }

  @NonNull
  public TextView getTxtReport3M() {
    return frameRoot.findViewById(R.id.txtReport3M);
  }

  @NonNull
  public TextView getTxtReport1Y() {
    return frameRoot.findViewById(R.id.txtReport1Y);
  }

  @NonNull
  public FrameLayout getFrameReportChart() {
    return frameRoot.findViewById(R.id.frameReportChart);
  }

  /**
   * The cast here is to ReportChart, which differs from the WDSChart type held in chart. A view of
   * another class under this id fails at the call.
   */
  @NonNull
  public ReportChart getReportLineChart() {
    return frameRoot.findViewById(R.id.reportLineChart);
  }

  /**
   * Like the report period texts, the four WDS period texts (1M, 3M, 6M, 1Y) are independent
   * lookups with no shared state.
   */
  @NonNull
  public TextView getTxtWDS1M() {
    return frameRoot.findViewById(R.id.txtWDS1M);
  }

  @NonNull
  public TextView getTxtWDS3M() {
    return frameRoot.findViewById(R.id.txtWDS3M);
  }

  @NonNull
  public TextView getTxtWDS6M() {
    return frameRoot.findViewById(R.id.txtWDS6M);
  }

  @NonNull
  public TextView getTxtWDS1Y() {
    return frameRoot.findViewById(R.id.txtWDS1Y);
  }

  @NonNull
  public TextView getTxtNightRequiredHours() {
    return frameRoot.findViewById(R.id.txtNightRequiredHours);
  }

  @NonNull
  public TextView getTxtNightHours() {
    return frameRoot.findViewById(R.id.txtNightHours);
  }

  /**
   * The return type is Android's ProgressBar, so any subclass under this id also passes the cast.
   */
  @NonNull
  public ProgressBar getProgressNight() {
    return frameRoot.findViewById(R.id.progressNight);
  }

  @NonNull
  public TextView getTxtTotalRequiredHours() {
    return frameRoot.findViewById(R.id.txtTotalRequiredHours);
  }

  @NonNull
  public TextView getTxtTotalHours() {
    return frameRoot.findViewById(R.id.txtTotalHours);
  }

  @NonNull
  public ProgressBar getProgressTotal() {
    return frameRoot.findViewById(R.id.progressTotal);
  }

  @NonNull
  public TextView getTvWeekTitle() {
    return frameRoot.findViewById(R.id.tvWeekTitle);
  }

  @NonNull
  public LinearLayout getLnrDriveScoreBrag() {
    return frameRoot.findViewById(R.id.lnrDriveScoreBrag);
  }

  /**
   * Unlike progressNight and progressTotal, this lookup requires the semicircle progress type.
   */
  @NonNull
  public SemiCircleArcProgressBar getProgressDriveScore() {
    return frameRoot.findViewById(R.id.progressDriveScore);
  }

  @NonNull
  public LinearLayout getLnrWeekDetails() {
    return frameRoot.findViewById(R.id.lnrWeekDetails);
  }

  @NonNull
  public LinearLayout getLnrNoData() {
    return frameRoot.findViewById(R.id.lnrNoData);
  }

  @NonNull
  public TextView getTvTotalSummary() {
    return frameRoot.findViewById(R.id.tvTotalSummary);
  }

  @NonNull
  public TextView getTvDriverSummary() {
    return frameRoot.findViewById(R.id.tvDriverSummary);
  }

  @NonNull
  public LinearLayout getLnrWeekData() {
    return frameRoot.findViewById(R.id.lnrWeekData);
  }

  /**
   * ivDriveScoreLock, ivSpeedingLock and ivPhoneUsageLock are three separate ImageView lookups;
   * nothing here ties a lock icon to its count text.
   */
  @NonNull
  public ImageView getIvDriveScoreLock() {
    return frameRoot.findViewById(R.id.ivDriveScoreLock);
  }

  @NonNull
  public TextView getTvDriveScore() {
    return frameRoot.findViewById(R.id.tvDriveScore);
  }

  @NonNull
  public TextView getTvDriveScoreLabel() {
    return frameRoot.findViewById(R.id.tvDriveScoreLabel);
  }

  @NonNull
  public TextView getTvSpeedingCount() {
    return frameRoot.findViewById(R.id.tvSpeedingCount);
  }

  @NonNull
  public ImageView getIvSpeedingLock() {
    return frameRoot.findViewById(R.id.ivSpeedingLock);
  }

  @NonNull
  public ImageView getIvPhoneUsageLock() {
    return frameRoot.findViewById(R.id.ivPhoneUsageLock);
  }

  @NonNull
  public TextView getTvPhoneUsageCount() {
    return frameRoot.findViewById(R.id.tvPhoneUsageCount);
  }

  @NonNull
  public TextView getTvSpeedUnit() {
    return frameRoot.findViewById(R.id.tvSpeedUnit);
  }

  @NonNull
  public TextView getTvTopSpeed() {
    return frameRoot.findViewById(R.id.tvTopSpeed);
  }

  @NonNull
  public LinearLayout getLnrWeekScore() {
    return frameRoot.findViewById(R.id.lnrWeekScore);
  }

  @NonNull
  public LinearLayout getLayoutShareImage() {
    return frameRoot.findViewById(R.id.layoutShareImage);
  }

  @NonNull
  public LinearLayout getLayoutShare() {
    return frameRoot.findViewById(R.id.layoutShare);
  }

  @NonNull
  public LinearLayout getLayoutMyReport() {
    return frameRoot.findViewById(R.id.layoutMyReport);
  }

  @NonNull
  public TextView getSelectedDriverText() {
    return frameRoot.findViewById(R.id.selectedDriverText);
  }

  @NonNull
  public TextView getTxtTotalDuration() {
    return frameRoot.findViewById(R.id.txtTotalDuration);
  }

  @NonNull
  public TextView getTxtTotalDistance() {
    return frameRoot.findViewById(R.id.txtTotalDistance);
  }

  /**
   * Like getUserTypeTag, this is typed as plain View, so it never fails the cast but exposes only
   * View methods.
   */
  @NonNull
  public View getRefreshButton() {
    return frameRoot.findViewById(R.id.refreshButton);
  }
}
