package unnamed;

/** Implementation of EventListener that delegates to a subsequently determined event handler. */
public final class DelegatingListener implements EventListener2 {
  public EventHandler delegate;

  /**
   * Events that arrive before the delegate is set are dropped, not queued.
   */
  @Override
  public final void handle(Event event) {
    // The delegate may not have been set yet.
    if (delegate != null) { 
      delegate.onEvent(event);
    }
  }
}
