package alarm;

import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import app.alarm.data.ToneListDataHolder;
import app.alarm.data.VibrationDataHolder;

import n1.d_2;
import n1.v_2;

import q1.f_2;

import t6.n_2;

/**
 * state 0 deletes an alarm by id, state 1 rewrites a whole alarm row, and any other state deletes
 * a tone by id.
 */
public final class AlarmDataDeleteAdapter extends d_2 {
    public final int state;
    public final Object owner;

    public AlarmDataDeleteAdapter(Object owner, v_2 database, int state) {
        super(database, 0);
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final String n() {
        int state = this.state;
        switch (state) {
            case 0:
                return "DELETE FROM `alarmData` WHERE `id` = ?";
            case 1:
                // The ninth parameter is the WHERE id; bindEntity binds the same id to both 1 and
                // 9, so the row keeps its key.
                return "UPDATE OR REPLACE `alarmData` SET `id` = ?,`percentage` = ?,`duration` = ?,`whenCharging` = ?,`isEnabled` = ?,`alarmType` = ?,`toneDataHolder` = ?,`vibrationDataHolder` = ? WHERE `id` = ?";
        }
        // Reached for every state other than 0 and 1.
        return "DELETE FROM `toneData` WHERE `id` = ?";
    }

    @Override
    public final void t(f_2 stmt, Object entity) {
        int state = this.state;
        switch (state) {
            case 0:
                bindEntity(stmt, (AlarmDataHolder) entity);
                return;
            case 1:
                bindEntity(stmt, (AlarmDataHolder) entity);
                return;
        }

        // Tone deletes bind only the id, at index 1.
        stmt.p(1, ((ToneListDataHolder) entity).id);
    }

    /**
     * For state 0 only the id is bound; for any other state all eight columns plus the id again.
     */
    public final void bindEntity(f_2 stmt, AlarmDataHolder gson) {
        long id = gson.id;
        int state = this.state;
        switch (state) {
            case 0:
                stmt.p(1, id);
                return;
        }

        stmt.p(1, id);
        stmt.p(2, gson.percentage);
        stmt.p(3, gson.duration);
        stmt.p(4, (long)(gson.whenCharging ? 1 : 0));
        stmt.p(5, (long)(gson.isEnabled ? 1 : 0));
        stmt.g(6, AlarmDataDaoImpl.alarmTypeToString((AlarmDataDaoImpl) this.owner, gson.alarmType));
        n_2 gson3 = AlarmConverters.gson;
        ToneDataHolder gson2 = (gson.toneDataHolder);
        z8.a_2.p(gson2, "value");

        String toJson = AlarmConverters.gson.e(gson2);
        z8.a_2.o(toJson, "toJson(...)");
        stmt.g(7, toJson);
        VibrationDataHolder toJson2 = gson.vibrationDataHolder;

        z8.a_2.p(toJson2, "value");
        String toJson3 = AlarmConverters.gson.e(toJson2);
        z8.a_2.o(toJson3, "toJson(...)");
        stmt.g(8, toJson3);
        stmt.p(9, id);
    }
}
