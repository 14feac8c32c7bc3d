/*
 * Installs itself as the JVM default uncaught-exception handler and keeps the handler it replaced.
 * When enabled, it turns the thrown exception and each cause into an ExceptionInfoPayload with its
 * stack frames. If any frame comes from the watched package and a reportId is set, it builds a
 * fatal ErrorEventPayload and sends it through Analytics.instance. It then always passes the
 * exception on to the previous handler, or exits the process if there was none.
 */
package app.analytics;

import app.crashreport.model.ErrorEventPayload;
import app.crashreport.model.ExceptionInfoPayload;
import app.crashreport.model.LogLevel;
import app.crashreport.model.StackFramePayload;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public String reportId;
    public boolean enabled;

    /**
     * The old handler is read before this one is installed, so the chained call later reaches the
     * earlier handler instead of this object.
     */
    public CrashHandler() {
        enabled = false;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // enabled starts out false, so nothing is reported until a caller sets it, although
        // chaining at the end still happens.
        if (enabled) {
            boolean isCashfreeException = false;
            long threadId = thread.getId();
            Throwable currentException = exception;
            ArrayList<ExceptionInfoPayload> exceptionList = new ArrayList<>();
            // The loop follows getCause, so if A is caused by B, the list is [A, B] and holds one
            // entry for each throwable in the chain.
            while (currentException != null) {
                ArrayList<StackFramePayload> frames = new ArrayList<>();
                for (StackTraceElement traceElement : currentException.getStackTrace()) {
                    StackFramePayload frame = new StackFramePayload(
                            traceElement.getMethodName(),
                            traceElement.getClassName(),
                            traceElement.getFileName(),
                            traceElement.getFileName(),
                            traceElement.getLineNumber()
                    );
                    String module = traceElement.getClassName();
                    // A match in any frame of any exception in the chain makes the whole crash
                    // reportable, and it flags that single frame as inApp.
                    if (module.contains("com.cashfree.pg")) {
                        isCashfreeException = true;
                        frame.inApp = true;
                    }
                    frames.add(frame);
                }
                // getStackTrace puts the throwing frame at index 0, so after the reverse it sits
                // at the end of the list.
                Collections.reverse(frames);

                String type = currentException.getClass().getSimpleName();
                String description = currentException.getMessage();
                // getPackage can return null for classes without a package, and "unknown" is used
                // then.
                String packageName = currentException.getClass().getPackage() != null
                        ? currentException.getClass().getPackage().getName()
                        : "unknown";
                exceptionList.add(new ExceptionInfoPayload(type, description, packageName, frames, threadId));
                currentException = currentException.getCause();
            }
            // Reporting needs both an in-package frame and a non-null reportId, otherwise the
            // crash only goes to the chained handler.
            if (isCashfreeException) {
                if (!(reportId == null)) {
                    // Only the last entry in the list, the deepest cause the loop reached, is
                    // marked unhandled.
                    exceptionList.get(exceptionList.size() - 1).handled = false;
                    String reportId = this.reportId;
                    JSONArray array = new JSONArray();
                    for (ExceptionInfoPayload info : exceptionList) {
                        array.put(info.toJSON());
                    }
                    String exceptionValues = array.toString();
                    String level = LogLevel.fatal.name();
                    // The culprit is the last frame of the outermost exception in the list
                    ExceptionInfoPayload lastException = exceptionList.get(exceptionList.size() - 1);
                    int frameCount = lastException.frames.size();
                    String culprit;
                    if (frameCount > 0) {
                        // After the reverse, index frameCount - 1 holds the frame where that
                        // exception was thrown, for example "com.x.Foo in bar".
                        StackFramePayload lastFrame = lastException.frames.get(frameCount - 1);
                        culprit = lastFrame.module + " in " + lastFrame.function;
                    } else {
                        culprit = "Unknown culprit - No stack traces available";
                    }
                    long timestamp = System.currentTimeMillis();
                    ErrorEventPayload error = new ErrorEventPayload(reportId, exceptionValues, level, culprit, timestamp);

                    Analytics.instance.reportException(error, null);
                }
            }
        }
        // Passing the exception on keeps the platform's normal crash behaviour after the report is
        // queued.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, exception);
        } else {
            System.exit(10);
        }
    }

    /**
     * The holder's static field is created on the first access to Holder.instance, and that first
     * access is also when the handler gets installed.
     */
    public static final class Holder {
        public static final CrashHandler instance = new CrashHandler();
    }
}
