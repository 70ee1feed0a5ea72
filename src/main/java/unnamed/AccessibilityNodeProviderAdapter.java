/*
 * Connects the platform's accessibility node queries to a CallbackHolder. Node creation and focus
 * lookup are forwarded to the holder and unwrapped from the ViewItem it returns. Action requests
 * go to the holder's handleActivityResult. Text search and extra-data requests do no work beyond
 * touching the holder.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final CallbackHolder delegate;

    public AccessibilityNodeProviderAdapter(CallbackHolder callbackHolder) {
        this.delegate = callbackHolder;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // The holder may return null for a virtual view id it does not know; null is then handed
        // back to the framework rather than dereferenced.
        ViewItem item = this.delegate.createNodeInfo(i);
        if (item == null) {
            return null;
        }
        return item.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // getClass() only throws a NullPointerException when the delegate is null; no search is
        // done, so every text query gets null.
        this.delegate.getClass();
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int i) {
        ViewItem item = this.delegate.findFocusedNode(i);
        if (item == null) {
            return null;
        }
        return item.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The action id, the extra int and the arguments bundle pass through unchanged, and the
        // holder's boolean is the result.
        return this.delegate.handleActivityResult(i, i2, bundle);
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.delegate.getClass();
    }
}
