/*
 * Runs tasks on a thread pool that does not drop work. When the pool and its four-slot queue are
 * full, the rejection handler parks the task in an unbounded deque. A looping worker that occupies
 * one pool thread takes tasks from that deque and resubmits them, so a task rejected again goes
 * back into the deque until capacity frees up.
 */
package app.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务调度 常驻线程不结束
 */

public class TaskExecutor {
    public static TaskExecutor instance = new TaskExecutor();
    public LinkedBlockingDeque<Runnable> taskQueue = new LinkedBlockingDeque<>();
    public ThreadPoolExecutor executor;

    public static TaskExecutor getInstance() {
        return instance;
    }

    public TaskExecutor() {
        ArrayBlockingQueue<Runnable> blockingQueue =
                new ArrayBlockingQueue<>(4);
        RejectedExecutionHandler handler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                queueRunnable(r);
            }
        };
        // Three core threads and up to ten in all; extra threads end after 15 idle seconds. New
        // tasks fill the core threads first, then the queue, then the extra threads, and only
        // after that reach the handler.
        executor =
                new ThreadPoolExecutor(3, 10, 15, TimeUnit.SECONDS, blockingQueue, handler);
        // workerLoop is a field initializer, and field initializers run before this constructor
        // body, so it is already set here.
        executor.execute(workerLoop);
    }

    public void queueRunnable(Runnable runnable) {
        if (runnable != null) {
            try {
                taskQueue.put(runnable);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public Runnable workerLoop = new Runnable() {
        public Runnable task = null;

        @Override
        public void run() {
            while (true) {
                try {
                    task = taskQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                executor.execute(task);
            }

        }
    };
}
