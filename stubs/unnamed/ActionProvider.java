// Stand-in for the driving-detection SDK's provider of its broadcast actions: the action its activity-transition intents carry.
package unnamed;

public class ActionProvider {
    private final String action;

    public ActionProvider(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
