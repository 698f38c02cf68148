/*
 * Starts crash-reporting setup as a Callable. It waits until either of two pending tasks held by
 * the session settings finishes, then chains two follow-up tasks on the given executor. When
 * collection is enabled, it also submits a report-writing task to the report manager's own
 * executor. call returns null at once, while the chained work runs asynchronously.
 */
package app.crashlytics;

import androidx.appcompat.widget.j_2;

import b7.h_2;

import callbacks.ReportWriteTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import config.ExecutorProvider;

import continuations.TaskContinuation;

import core.SessionSettings;

import crashlytics.ResponseHandler2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import l7.h0_2;

import pending.PendingTasks;

import reports.ReportManager;
import reports.TaskExecutor;

import sessions.SessionDataTask;

public final class CrashReportingInit implements Callable {
  public final boolean collectionEnabled;
  public final ExecutorProvider configProvider;
  public final ExecutorService executor;
  public final ReportManager reportManager;
  public final SessionSettings settings;

  public CrashReportingInit(SessionSettings settings, ExecutorService executor, ExecutorProvider configProvider, boolean collectionEnabled, ReportManager reportManager) {
    this.settings = settings;
    this.executor = executor;
    this.configProvider = configProvider;
    this.collectionEnabled = collectionEnabled;
    this.reportManager = reportManager;
  }

  @Override
  public final Object call() {
    ExecutorService executor = this.executor;
    ExecutorProvider configProvider = this.configProvider;
    SessionSettings settings = this.settings;
    h_2 firebaseApp = settings.app;
    firebaseApp.a();
    String mappingFilesDirectory = firebaseApp.c.b;
    PendingTasks pendingTasks = settings.pendingTasks;
    Task task = ((TaskCompletionSource) pendingTasks.taskSource).getTask();
    Task task2;
    // The second task source is read while holding pendingTasks.lock, which keeps this read
    // consistent with any other code that synchronizes on the same lock.
    synchronized (pendingTasks.lock) {
      task2 = ((TaskCompletionSource) pendingTasks.lockedTaskSource).getTask();
    }
    TaskExecutor executor2 = h0_2.a;
    // Completes as soon as either of the two tasks finishes.
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
    TaskContinuation continuation = new TaskContinuation(taskCompletionSource, 11);
    // Attaching the same continuation to both tasks is what ties them to the single completion
    // source.
    task.continueWith(continuation);
    task2.continueWith(continuation);

    // The settings handler runs only after the combined task succeeds, and the session-data task
    // only after that handler's task succeeds. A failure at any step skips the later ones, because
    // onSuccessTask passes failures on without calling the next step.
    taskCompletionSource.getTask().onSuccessTask(executor, new ResponseHandler2(1, settings, configProvider)).onSuccessTask(executor, new SessionDataTask(settings, mappingFilesDirectory, configProvider, executor, 0));
    if (this.collectionEnabled) {
      ReportManager reportManager = this.reportManager;
      // getClass here acts only as a null check: a null reportManager throws before any report
      // work is queued.
      reportManager.getClass();
      ReportWriteTask writeTask = new ReportWriteTask(5, reportManager, configProvider);
      TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource<>();
      j_2 runnable = new j_2(writeTask, taskCompletionSource2, 27);
      // The write runs on the report manager's executor, not on the executor used for the chain
      // above.
      reportManager.executor.execute(runnable);
      taskCompletionSource2.getTask();
    }
    return null;
  }
}
