/*
 * Passes the held ZipInputStream to a static LottieCompositionFactory method: b for type 0, g for
 * any other type.
 */
package unnamed;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.zip.ZipInputStream;

public final class ZipCloseTask implements Runnable {
    public final int type;
    public final ZipInputStream stream;

    public ZipCloseTask(ZipInputStream zipInputStream, int i) {
        this.type = i;
        this.stream = zipInputStream;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                LottieCompositionFactory.b(this.stream);
                break;
            default:
                LottieCompositionFactory.g(this.stream);
                break;
        }
    }
}
