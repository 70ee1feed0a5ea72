/*
 * Lookup tables that map enum ordinals to small case numbers, for switch statements over
 * CtExternalTriggerSource and SetupWizardType. Each table is sized to its enum's run-time constant
 * count, and ordinals not listed stay 0. Every entry is set in its own try block, so a constant
 * missing at run time (NoSuchFieldError) only leaves its slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

import com.bellezo.app.helper.Constant;

import velretor.com.blellibrary.clever.CleverTapConstant;

/** Ordinal switch tables for enum switches. */
public abstract class EnumSwitchMaps {
  /**
   * Case numbers start at 1, so a 0 slot marks a constant with no case.
   */
  public static final int[] $SwitchMap$velretor$com$blellibrary$clever$CleverTapConstant$CtExternalTriggerSource =
      new int[CleverTapConstant.CtExternalTriggerSource.values().length];
  public static final int[] $SwitchMap$com$bellezo$app$helper$Constant$SetupWizardType;

  static {
    try {
      $SwitchMap$velretor$com$blellibrary$clever$CleverTapConstant$CtExternalTriggerSource[
          CleverTapConstant.CtExternalTriggerSource.CUSTOM_TRIAL_END_NORMAL_USER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$velretor$com$blellibrary$clever$CleverTapConstant$CtExternalTriggerSource[
          CleverTapConstant.CtExternalTriggerSource.CUSTOM_TRIAL_END_ACEABLE_USER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$bellezo$app$helper$Constant$SetupWizardType =
        new int[Constant.SetupWizardType.values().length];
    try {
      $SwitchMap$com$bellezo$app$helper$Constant$SetupWizardType[
          Constant.SetupWizardType.START_SETUP_WIZARD.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$bellezo$app$helper$Constant$SetupWizardType[
          Constant.SetupWizardType.ADD_BUDDY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$bellezo$app$helper$Constant$SetupWizardType[
          Constant.SetupWizardType.PERMISSION_TRIP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$bellezo$app$helper$Constant$SetupWizardType[
          Constant.SetupWizardType.FAVORITE_PLACE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
