package unnamed;

import com.bellezo.app.framework.navigation.PushNavigationClass;

import io.reactivex.internal.operators.observable.ObservableScalarXMap;

/**
 * Single-value source: the navigation object is both the synchronous value returned by call() and
 * the only item sent to each subscriber.
 */
public final class NavigationSource extends ChartBase implements ScalarValueSource {

    public final PushNavigationClass navigation;

    public NavigationSource(PushNavigationClass navigation) {
        this.navigation = navigation;
    }

    @Override
    public final Object call() {
        return navigation;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        ObservableScalarXMap.ScalarDisposable sd = new ObservableScalarXMap.ScalarDisposable<>(navigation, observer);
        observer.onSubscribe(sd);
        sd.run();
    }
}
