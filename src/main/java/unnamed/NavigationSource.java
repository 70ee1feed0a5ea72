/*
 * Observable that emits one fixed navigation value and then completes. Because it implements
 * ScalarCallable, operators can read the value straight from call() without subscribing.
 */
package unnamed;

import com.bellezo.app.framework.navigation.PushNavigationClass;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class NavigationSource extends Observable implements ScalarCallable {

    public final PushNavigationClass navigation;

    public NavigationSource(PushNavigationClass navigation) {
        this.navigation = navigation;
    }

    @Override
    public final Object call() {
        return navigation;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // onSubscribe is called before run, so the observer can dispose first. In that case run
        // emits neither the value nor the completion.
        ObservableScalarXMap.ScalarDisposable sd = new ObservableScalarXMap.ScalarDisposable<>(observer, navigation);
        observer.onSubscribe(sd);
        sd.run();
    }
}
