package app.executors

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread; the kind tells the callers' uses apart. */
class TaskExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
