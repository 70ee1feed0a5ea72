/*
 * Handles the button and close clicks of CleverTap in-app and inbox screens: clickType picks the
 * behaviour and target is the screen it acts on. Case 7 finds the tapped button from the view's
 * tag and runs its action through the fragment's handler. It then either passes a permission
 * request to the in-app callback or dismisses with the handler's result. Cases 8 to 14 only
 * dismiss or finish, and any other clickType does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.clevertap.android.sdk.inapp.CTInAppAction;
import com.clevertap.android.sdk.inapp.CTInAppNotificationButton;
import com.clevertap.android.sdk.inapp.InAppActionType;
import com.clevertap.android.sdk.inbox.CTInboxActivity;

import java.util.Objects;

/** The button and close clicks of CleverTap's in-app and inbox screens (kinds 7 to 14 of SaveClickListener). */
public final class InAppButtonClickListener implements View.OnClickListener {
    /**
     * Each branch casts target to its own type, so a clickType paired with the wrong target throws
     * ClassCastException on the click, not at construction.
     */
    public final int clickType;
    public final Object target;

    public InAppButtonClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 7: {
                // The tag must hold the button's Integer index; a missing or non-Integer tag
                // throws here, before the try, so nothing is dismissed.
                int index = (int) view.getTag();
                InAppNotificationFragment inAppNotificationFragment = (InAppNotificationFragment) target;
                try {
                    // get the action corresponding to tapped button
                    CTInAppNotificationButton ctInAppNotificationButton = inAppNotificationFragment.notification.buttons.get(index);
                    CTInAppAction action = ctInAppNotificationButton.action;
                    // A button with no action is treated as a close, so the handler still gets a
                    // non-null action.
                    if (action == null) {
                        action = new CTInAppAction(null);
                        action.type = InAppActionType.CLOSE;
                    }
                    String tappedElementButtonId = ctInAppNotificationButton.text;
                    // The handler runs before the permission checks below, so the action is
                    // triggered even when the click ends as a permission request.
                    InAppActionHandler inAppActionHandler = inAppNotificationFragment.getActionHandler();
                    // create resultBundle
                    Bundle resultBundle = (inAppActionHandler != null) ? inAppActionHandler.onActionTriggered(
                            inAppNotificationFragment.notification, action, tappedElementButtonId, null, inAppNotificationFragment.getActivity()) : null;
                    // On a local in-app, button 0 is the permission button: with a callback set,
                    // the fragment stays open; with none, the click falls through.
                    if (index == 0 && inAppNotificationFragment.notification.isLocalInApp) {
                        InAppCallback listener = inAppNotificationFragment.inAppCallback;
                        if (listener != null) {
                            listener.onPermissionButtonClicked(inAppNotificationFragment.notification.fallBackToNotificationSettings);
                            return;
                        }
                    }
                    // Reads the button's own action again, so the close action made for a null
                    // action never matches here.
                    CTInAppAction inAppAction = ctInAppNotificationButton.action;
                    if (inAppAction != null && InAppActionType.REQUEST_FOR_PERMISSIONS == inAppAction.type) {
                        InAppCallback listener = inAppNotificationFragment.inAppCallback;
                        if (listener != null) {
                            listener.onPermissionButtonClicked(inAppAction.shouldFallbackToSettings);
                            return;
                        }
                    }
                    // otherwise dismiss with the result bundle
                    inAppNotificationFragment.dismissWithResult(resultBundle);
                } catch (Throwable t) {
                    // On any failure, log and dismiss with a null bundle
                    inAppNotificationFragment.loggerHolder.getLogger();
                    Objects.toString(t.getCause());
                    SdkLogger.log();
                    inAppNotificationFragment.dismissWithResult(null);
                }
                break;
            }
            // Dismisses the fragment but leaves its activity running, unlike cases 9 to 13.
            case 8: {
                ((FragmentBase) target).dismissWithResult(null);
                break;
            }
            case 9: {
                // Cases 9 to 13 differ only in the fragment type: each dismisses with a null
                // result, then finishes the fragment's activity.
                InAppDialogFragment target = (InAppDialogFragment) this.target;
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            case 10: {
                InAppDialogFragmentTwo target = (InAppDialogFragmentTwo) this.target;
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            case 11: {
                InAppDialogFragmentThree target = (InAppDialogFragmentThree) this.target;
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            case 12: {
                InAppDialogFragmentFour target = (InAppDialogFragmentFour) this.target;
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            case 13: {
                InAppDialogFragmentFive target = (InAppDialogFragmentFive) this.target;
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            // Only finishes the inbox activity; there is no fragment to dismiss.
            case 14: {
                ((CTInboxActivity) target).finish();
                break;
            }
        }
    }
}
