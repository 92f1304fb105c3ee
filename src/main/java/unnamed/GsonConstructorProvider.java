/*
 * Gson ObjectConstructor that, on each construct() call, hands typeName to one static
 * ConstructorConstructor helper chosen by mode.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public final class GsonConstructorProvider implements ObjectConstructor {
    /**
     * Modes 0 to 4 each pick their own helper; any other value, negative ones included, falls to
     * u.
     */
    public final int mode;
    public final String typeName;

    public GsonConstructorProvider(String str, int i) {
        this.mode = i;
        this.typeName = str;
    }

    @Override
    public final Object construct() {
        int i = this.mode;
        String str = this.typeName;
        switch (i) {
            case 0:
                return ConstructorConstructor.o(str);
            case 1:
                return ConstructorConstructor.n(str);
            case 2:
                return ConstructorConstructor.k(str);
            case 3:
                return ConstructorConstructor.q(str);
            case 4:
                return ConstructorConstructor.d(str);
            default:
                return ConstructorConstructor.u(str);
        }
    }
}
