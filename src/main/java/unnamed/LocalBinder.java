package unnamed;

import android.os.Binder;

import velretor.com.blellibrary.ble.services.BelleZoService;

/**
 * What BelleZoService hands to the clients that bind to it: the running service.
 */
public final class LocalBinder extends Binder {
    public final BelleZoService service;

    public LocalBinder(BelleZoService service) {
        this.service = service;
    }
}
