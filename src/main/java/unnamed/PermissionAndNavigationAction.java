/*
 * Runs follow-up steps after permission checks for five screens. The kind value chooses both the
 * behaviour and the type target is cast to: 0 ActAddFamilyConnections, 1 ActSetupWizardDetails, 2
 * ActShareBuddyFlow, 3 BuddiesResultOwner, and any other value PermissionSetupSheet. run checks
 * the permission group for its kind. When that group is granted, run calls
 * showContactsDialogOrNavigate. When it is not, kinds 0 and 3 fall back to openBuddySelection and
 * kinds 1 and 2 do nothing. Both methods branch on kind independently, so a new kind has to be
 * handled in all of them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellezo.app.activities.buddies.ActAddFamilyConnections;
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow;
import com.bellezo.app.activities.setting.ActAlertScreen;
import com.bellezo.app.activities.setupwizard.ActSetupWizardDetails;
import com.bellezo.app.helper.Constant;

import java.util.Objects;

public final class PermissionAndNavigationAction extends PermissionFlowHandler {
    public final int kind;
    public final Object target;

    public PermissionAndNavigationAction(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 checks contacts: granted opens the connection picker, refused opens manual entry.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        // For kinds other than 0 to 3, the sheet stays open only on Android 11 or
                        // later when foreground location is granted but background location is
                        // not. In that case its permission view is set up again; in every other
                        // case the sheet is dismissed. showContactsDialogOrNavigate repeats this
                        // same branch.
                        boolean isAndroid11 = AppUtils.isAndroid11OrAbove();
                        PermissionSetupSheet sheet = (PermissionSetupSheet) target;
                        if (isAndroid11) {
                            if (AppUtils.hasPermissions(Constant.PermissionEnum.LOCATION.permissionList)
                                    && !AppUtils.hasPermissions(Constant.PermissionEnum.LOCATION_BACKGROUND.permissionList)) {
                                UnionMessageBuilder binding = sheet.getBinding();
                                if (binding != null) {
                                    // A null binding leaves the sheet untouched and open.
                                    sheet.setupPermissionView(binding);
                                }
                            } else {
                                sheet.dismissSheet();
                            }
                        } else {
                            sheet.dismissSheet();
                        }
                    } else if (AppUtils.hasAllPermissions(Constant.PermissionEnum.CONTACTS.permissionList)) {
                        this.showContactsDialogOrNavigate();
                    } else {
                        this.openBuddySelection();
                    }
                } else if (AppUtils.hasAllPermissions(Constant.PermissionEnum.CONTACTS.permissionList)) {
                    this.showContactsDialogOrNavigate();
                }
            } else if (AppUtils.hasAllPermissions(Constant.PermissionEnum.CALENDAR.permissionList)) {
                this.showContactsDialogOrNavigate();
            }
        } else if (AppUtils.hasAllPermissions(Constant.PermissionEnum.CONTACTS.permissionList)) {
            this.showContactsDialogOrNavigate();
        } else {
            this.openBuddySelection();
        }

    }

    @Override
    public final void openBuddySelection() {
        // Kinds 1 and 2 have no fallback here; run never calls this method for them either.
        switch (this.kind) {
            case 1:
            case 2:
                break;
            case 3:
                // Both add-buddy paths store "2" under ADD_BUDDY_SELECTION before opening their
                // screen.
                PrefsHelper.saveString("ADD_BUDDY_SELECTION", "2");
                BuddiesResultOwner owner = (BuddiesResultOwner) this.target;
                Intent intent = new Intent(owner.getActivity(), ActAddFamilyConnections.class);
                // With a result callback present, the screen is launched through the owner's
                // launcher with returnResult set, so a result can come back; without one, it is a
                // plain start and no result is delivered.
                if (owner.resultCallback != null) {
                    intent.putExtra("returnResult", true);
                    owner.addBuddyLauncher.launch(intent);
                } else {
                    owner.startActivity(intent);
                }
                break;
            case 0:
                PrefsHelper.saveString("ADD_BUDDY_SELECTION", "2");
                ActAddFamilyConnections activity = (ActAddFamilyConnections) this.target;
                com.bellezo.app.databinding.ActAddFamilyConnectionsBinding binding = activity.getBinding();
                TextView hintText;
                // When the binding is null the hint stays as it is, but the manual-add sheet is
                // still created.
                if (binding != null) {
                    hintText = binding.hintText;
                } else {
                    hintText = null;
                }

                if (hintText != null) {
                    // The hint is hidden before the manual-add sheet opens.
                    hintText.setVisibility(View.GONE);
                }

                // The sheet object is created but not kept in any field here.
                new AddContactSheet(
                        activity,
                        Constant.AddContactType.ADD_MANUALLY,
                        new MultiCallback(activity, 3),
                        0
                );
                break;
            default:
                ((PermissionSetupSheet) this.target).dismissSheet();
        }

    }

    @Override
    public final void showContactsDialogOrNavigate() {
        int kind = this.kind;
        Object target = this.target;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        boolean isAndroid11 = AppUtils.isAndroid11OrAbove();
                        PermissionSetupSheet sheet = (PermissionSetupSheet) target;
                        if (isAndroid11) {
                            if (AppUtils.hasPermissions(Constant.PermissionEnum.LOCATION.permissionList)
                                    && !AppUtils.hasPermissions(Constant.PermissionEnum.LOCATION_BACKGROUND.permissionList)) {
                                UnionMessageBuilder binding = sheet.getBinding();
                                if (binding != null) {
                                    sheet.setupPermissionView(binding);
                                }
                            } else {
                                sheet.dismissSheet();
                            }
                        } else {
                            sheet.dismissSheet();
                        }
                    } else {
                        ((BuddiesResultOwner) target).onContactsPermissionGranted();
                    }
                } else {
                    ActShareBuddyFlow shareFlow = (ActShareBuddyFlow) target;
                    // The class-name tag is used both to look for an existing dialog and to show a
                    // new one, so a repeated call while a picker is showing does not add a second
                    // one.
                    if (shareFlow.getSupportFragmentManager().findFragmentByTag(ConnectionPickerDialog.class.getName()) == null) {
                        ConnectionPickerDialog fragment = new ConnectionPickerDialog();
                        // Kind 2 opens the picker for a single selection with a CallbackAdapter
                        // click handler, whereas kind 0 sets a suggested-contact handler and an
                        // adapter binder instead.
                        fragment.singleSelect = true;
                        fragment.clickHandler = new CallbackAdapter(shareFlow, 12);
                        fragment.show(shareFlow.getSupportFragmentManager(), ConnectionPickerDialog.class.getName());
                    }
                }
            } else {
                // Records whether full calendar access is held, then opens the alert screen in
                // CALENDAR_LIST mode and finishes the wizard, so back navigation does not return
                // to it.
                PrefsHelper.saveBoolean("IS_CALENDAR_REMINDER_ALERTS", AppUtils.hasFullAccess());
                ActSetupWizardDetails wizard = (ActSetupWizardDetails) target;
                // requireNonNull throws NullPointerException before the intent is built if target
                // is null.
                Intent intent = new Intent(Objects.requireNonNull(wizard), ActAlertScreen.class);
                intent.putExtra("type", "CALENDAR_LIST");
                wizard.startActivity(intent);
                wizard.finish();
            }
        } else {
            ActAddFamilyConnections activity = (ActAddFamilyConnections) target;
            // Same duplicate check by tag as in the kind 2 branch.
            if (activity.getSupportFragmentManager().findFragmentByTag(ConnectionPickerDialog.class.getName()) == null) {
                ConnectionPickerDialog fragment = new ConnectionPickerDialog();
                fragment.suggestedHandler = new AddFamilyHolder(activity);
                fragment.adapterBinder = new MultiTargetHandler(activity, 2);
                fragment.show(activity.getSupportFragmentManager(), ConnectionPickerDialog.class.getName());
            }
        }

    }

    @Override
    public final void touch() {
        int kind = this.kind;
    }
}
