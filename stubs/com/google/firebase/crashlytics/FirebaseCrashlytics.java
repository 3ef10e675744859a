// Stand-in for FirebaseCrashlytics: the reports waiting to be sent and whether the last run crashed.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** Reports not sent yet. */
    public final List<String> unsentReports = new ArrayList<>();
    /** Reports sent. */
    public final List<String> sentReports = new ArrayList<>();
    /** Whether the previous run ended in a crash. */
    public boolean crashedOnPreviousExecution;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** A task answering whether reports wait to be sent. */
    public synchronized E2.j_2 checkForUnsentReports() {
        E2.j_2 task = new E2.j_2();
        task.b(!unsentReports.isEmpty());
        return task;
    }

    public synchronized boolean didCrashOnPreviousExecution() {
        return crashedOnPreviousExecution;
    }

    public synchronized void deleteUnsentReports() {
        unsentReports.clear();
    }

    public synchronized void sendUnsentReports() {
        sentReports.addAll(unsentReports);
        unsentReports.clear();
    }
}
