package unnamed;

import android.widget.TextView;

/**
 * The permission settings screen: its hours text shows the value its slider is set to.
 */
public class PermissionSettings {
    public TextView hoursText;
}
