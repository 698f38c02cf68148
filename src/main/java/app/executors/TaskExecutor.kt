package app.executors

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread (Runnable::run); kind is the case of the merged executor that the caller named. */
class TaskExecutor(kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
