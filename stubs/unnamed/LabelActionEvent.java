// Stand-in for the driving-detection SDK's Thrift struct of a label action event: its labels and action, as LabelActionEventBuilder requires them.
package unnamed;

import com.dortelor.core.model.thrift.DataAction;

import java.util.Map;

public final class LabelActionEvent {
    public final Map<?, ?> labels;
    public final DataAction action;

    public LabelActionEvent(LabelActionEventBuilder builder) {
        this.labels = (Map<?, ?>) builder.defaults;
        this.action = (DataAction) builder.inherit;
    }
}
