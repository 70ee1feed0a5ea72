package unnamed

import com.journeyapps.barcodescanner.BarcodeView

/**
 * The barcode scanner view's update step (zxing-android-embedded internal), moved out of BackUpTask.
 */
class BarcodeScannerUpdateTask(val target: Any) : Runnable {

    override fun run() {
        ScannerUtils.updateScanner((target as MultiTargetHandler).target as BarcodeView)
        return
    }
}
