// Stand-in for androidx.lifecycle renamed into the app (CallLogger).
package app.lifecycle;

import java.util.HashMap;
import java.util.Map;

/** Records handler calls so each handler runs once per event mask. */
public class CallLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();

    public boolean approveCall(String name, int type) {
        Integer nullableMask = mCalledMethods.get(name);
        int mask = nullableMask != null ? nullableMask : 0;
        boolean wasCalled = (mask & type) != 0;
        mCalledMethods.put(name, mask | type);
        return !wasCalled;
    }
}
