package unnamed;

import java.util.List;

/**
 * Receives the list of paywall products once it is loaded.
 */
public interface PlanListCallback {
    void onSuccess(List<?> list);
}
