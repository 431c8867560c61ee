// Stand-in for R8-renamed kotlinx.coroutines.flow.StateFlowImpl as MainActivity calls it:
// setValue(expected, value) is its updateState(null, value), an unconditional set.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableStateFlowBox {
    public final MutableStateFlow<Object> flow;

    public MutableStateFlowBox(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }

    public void setValue(Object expected, Object value) {
        flow.setValue(value);
    }
}
