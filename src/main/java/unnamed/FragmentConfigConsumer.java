/*
 * Forwards one kind of host event to a fragment manager, chosen by eventType: 0 carries a
 * Configuration, 1 an Integer level, 2 a FlagHolder, and any other value a Flag. Each case first
 * checks K() on the manager and does nothing when it returns false. Otherwise it calls one method
 * with false as the final argument.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentConfigConsumer implements Consumer2 {
    public final androidx.fragment.app.u fragmentManager;
    public final int eventType;

    public FragmentConfigConsumer(androidx.fragment.app.u fragment, int i) {
        this.eventType = i;
        this.fragmentManager = fragment;
    }

    @Override
    public final void accept(Object obj) {

        switch (eventType) {

            case 0:

                // The cast throws ClassCastException if the object does not match the type
                // expected for this eventType.
                Configuration configuration = (Configuration) obj;

                androidx.fragment.app.u fragment = this.fragmentManager;

                if (fragment.K()) {

                    boolean booleanValue = false;

                    fragment.i(booleanValue, configuration);

                }

                return;

            case 1:

                // The Integer is the trim level. Only 80 passes the check below, so every other
                // level is ignored.
                Integer num = (Integer) obj;

                androidx.fragment.app.u fragment2 = this.fragmentManager;

                // 80 is the trim-memory level for a complete trim.
                if (fragment2.K() && num.intValue() == 80) {

                    boolean booleanValue2 = false;

                    fragment2.m(booleanValue2);

                }

                return;

            case 2:

                FlagHolder multiWindowModeChangedEvent = (FlagHolder) obj;

                androidx.fragment.app.u fragment3 = this.fragmentManager;

                if (fragment3.K()) {

                    boolean isInMultiWindowMode = multiWindowModeChangedEvent.enabled;

                    boolean z2 = false;

                    fragment3.n(isInMultiWindowMode, z2);

                }

                return;

            // The default branch takes every eventType other than 0, 1 and 2.
            default:

                Flag pictureInPictureModeChangedEvent = (Flag) obj;

                androidx.fragment.app.u fragment4 = this.fragmentManager;

                if (fragment4.K()) {

                    boolean isInPictureInPictureMode = pictureInPictureModeChangedEvent.enabled;

                    boolean z3 = false;

                    fragment4.s(isInPictureInPictureMode, z3);

                }

        }

    }
}
