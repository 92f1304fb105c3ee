/*
 * Kotlin one-argument function with three behaviors chosen by kind, each using the int value
 * differently. Kinds 0 and 1 take a RoadBookLocalRouteBean and return either a copy made through
 * RoadBookLocalRouteBean.copy or the same bean. Any other kind takes an SQLiteConnection, runs a
 * budgeted query for enqueued work rows not yet scheduled, and turns each row into a WorkSpec with
 * its Constraints. The statement is prepared, bound, read column by column and closed inside one
 * try/finally, and the collected list is returned only after every row has been read.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class WorkSpecQueryFunction implements Function1 {
    /**
     * Selects the branch: 0 and 1 for the bean mappers, any other value for the query.
     */
    public final int kind;
    /**
     * Written into the copy by kind 0, compared with the status by kind 1, and bound as the row
     * budget by the query.
     */
    public final int value;

    /**
     * The constructor takes value first and kind second.
     */
    public WorkSpecQueryFunction(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                RoadBookLocalRouteBean bean = (RoadBookLocalRouteBean) obj;
                // Only route type 0 with status 1 or 2 is copied, with value passed in one
                // argument slot; every other bean, e.g. type 0 with status 3, comes back as the
                // same instance.
                if (bean.getRouteType() == 0) {
                    if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                        return RoadBookLocalRouteBean.copy(bean, null, 0, null, null, 0, null, null, null, this.value, null, 0L, 0L, 31457279);
                    }
                }
                return bean;
            }
            case 1: {
                RoadBookLocalRouteBean bean = (RoadBookLocalRouteBean) obj;
                // Here value is the status to match, and the copy passes 0 in the slot where case
                // 0 passes value; e.g. with value 2, a type-0 bean of status 2 is copied while one
                // of status 1 is returned unchanged.
                if (bean.getRouteType() == 0 && bean.getStatus() == this.value) {
                    return RoadBookLocalRouteBean.copy(bean, null, 0, null, null, 0, null, null, null, 0, null, 0L, 0L, 31457279);
                }
                return bean;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // The query returns rows with state 0 and schedule_requested_at -1, oldest
                // last_enqueue_time first, capped by the bound value minus the count of rows
                // already scheduled that have no content URI triggers and a state outside 2, 3 and
                // 5, never below zero. E.g. with value 20 and 15 such scheduled rows the cap is 5;
                // with 25 of them MAX yields 0 and no rows come back.
                SQLiteStatement statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                long limit = this.value;
                ArrayList arrayList;
                try {
                    // The only placeholder is the ? inside MAX, so index 1 carries the budget.
                    statement.bindLong(1, limit);
                    // Every column position is resolved by name once, before stepping, and the row
                    // loop reads only through these indexes.
                    int idColumn = SQLiteStatementUtil.c(statement, "id");
                    int stateColumn = SQLiteStatementUtil.c(statement, "state");
                    int workerClassNameColumn = SQLiteStatementUtil.c(statement, "worker_class_name");
                    int inputMergerClassNameColumn = SQLiteStatementUtil.c(statement, "input_merger_class_name");
                    int inputColumn = SQLiteStatementUtil.c(statement, "input");
                    int outputColumn = SQLiteStatementUtil.c(statement, "output");
                    int initialDelayColumn = SQLiteStatementUtil.c(statement, "initial_delay");
                    int intervalDurationColumn = SQLiteStatementUtil.c(statement, "interval_duration");
                    int flexDurationColumn = SQLiteStatementUtil.c(statement, "flex_duration");
                    int runAttemptCountColumn = SQLiteStatementUtil.c(statement, "run_attempt_count");
                    int backoffPolicyColumn = SQLiteStatementUtil.c(statement, "backoff_policy");
                    int backoffDelayDurationColumn = SQLiteStatementUtil.c(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = SQLiteStatementUtil.c(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = SQLiteStatementUtil.c(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = SQLiteStatementUtil.c(statement, "schedule_requested_at");
                    int runInForegroundColumn = SQLiteStatementUtil.c(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = SQLiteStatementUtil.c(statement, "out_of_quota_policy");
                    int periodCountColumn = SQLiteStatementUtil.c(statement, "period_count");
                    int generationColumn = SQLiteStatementUtil.c(statement, "generation");
                    int nextScheduleTimeOverrideColumn = SQLiteStatementUtil.c(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = SQLiteStatementUtil.c(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = SQLiteStatementUtil.c(statement, "stop_reason");
                    int traceTagColumn = SQLiteStatementUtil.c(statement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = SQLiteStatementUtil.c(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = SQLiteStatementUtil.c(statement, "required_network_type");
                    int requiredNetworkRequestColumn = SQLiteStatementUtil.c(statement, "required_network_request");
                    int requiresChargingColumn = SQLiteStatementUtil.c(statement, "requires_charging");
                    int requiresDeviceIdleColumn = SQLiteStatementUtil.c(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = SQLiteStatementUtil.c(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = SQLiteStatementUtil.c(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = SQLiteStatementUtil.c(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = SQLiteStatementUtil.c(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = SQLiteStatementUtil.c(statement, "content_uri_triggers");
                    // A query with no matching rows, including one with a zero budget, yields an
                    // empty list.
                    arrayList = new ArrayList();
                    // step advances to the next row and returns false after the last one, which
                    // ends the loop.
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        // State, backoff policy, out-of-quota policy and network type are stored
                        // as integers and turned back into enums through WorkTypeConverters.
                        WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassNameColumn);
                        String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                        byte[] inputBlob = statement.getBlob(inputColumn);
                        Data empty = Data.EMPTY;
                        // Input and output are stored as blobs and rebuilt into Data objects
                        // through Data.Companion.a.
                        Data input = Data.Companion.a(inputBlob);
                        Data output = Data.Companion.a(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long intervalDuration = statement.getLong(intervalDurationColumn);
                        long flexDuration = statement.getLong(flexDurationColumn);
                        // Integer-valued columns are read with getLong and narrowed by an int
                        // cast.
                        int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        // Flag columns become booleans by comparing with zero, e.g. a stored 1
                        // gives true and 0 gives false.
                        boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                        OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        // trace_tag is nullable, so isNull is checked before reading text, and a
                        // SQL NULL stays a Java null.
                        boolean traceTagIsNull = statement.isNull(traceTagColumn);
                        Boolean backoffOnSystemInterruptions = null;
                        String traceTag = traceTagIsNull ? null : statement.getText(traceTagColumn);
                        Integer interruptionsValue;
                        // backoff_on_system_interruptions has three outcomes: SQL NULL leaves the
                        // Boolean null, 0 gives false and any other value gives true.
                        if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                            interruptionsValue = null;
                        } else {
                            interruptionsValue = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                        }
                        if (interruptionsValue != null) {
                            backoffOnSystemInterruptions = interruptionsValue.intValue() != 0;
                        }
                        NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                        // The network request blob goes through WorkTypeConverters.g and the
                        // content URI triggers blob through WorkTypeConverters.a.
                        NetworkRequestCompat requiredNetworkRequest = WorkTypeConverters.g(statement.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                        boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                        boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                        boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                        LinkedHashSet contentUriTriggers = WorkTypeConverters.a(statement.getBlob(contentUriTriggersColumn));
                        // The nine constraint columns are gathered into one Constraints first,
                        // since WorkSpec takes them as a single argument.
                        Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                        // Arguments are positional and follow the WorkSpec constructor order, so
                        // swapping two long durations would still compile but mix up the values.
                        arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                } finally {
                    // The statement is closed whether the loop finishes or a bind, lookup or read
                    // throws; when something throws, the exception propagates and no list is
                    // returned.
                    statement.close();
                }
                // Holds one WorkSpec per row, in the query's last_enqueue_time order.
                return arrayList;
            }
        }
    }
}
