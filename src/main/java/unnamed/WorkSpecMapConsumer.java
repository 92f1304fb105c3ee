/*
 * Acts as a Function1 that takes an ArrayMap and passes it, with the SQLite connection and
 * WorkSpecDao_Impl captured at construction, to one of two dao methods. The choice is fixed by
 * actionId.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecMapConsumer implements Function1 {
    public final int actionId;
    public final SQLiteConnection connection;
    public final WorkSpecDao_Impl dao;

    public WorkSpecMapConsumer(WorkSpecDao_Impl dao, SQLiteConnection connection, int i) {
        this.actionId = i;
        this.dao = dao;
        this.connection = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.actionId;
        SQLiteConnection connection = this.connection;
        WorkSpecDao_Impl dao = this.dao;
        // The argument must be an ArrayMap, or the cast throws.
        ArrayMap map = (ArrayMap) obj;
        switch (i) {
            case 0:
                // Action 0 calls B. Any other value calls C. Both return Unit.
                dao.B(connection, map);
                return unit;
            default:
                dao.C(connection, map);
                return unit;
        }
    }
}
