package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscriptions of a screen so they can be disposed together when it closes.
 */
public final class DisposableBag implements Disposable {
    public final int kind;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DisposableBag(int kind) {
        this.kind = kind;
    }

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
