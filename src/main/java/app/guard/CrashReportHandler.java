/*
 * Writes a text report of an uncaught exception to a file, then hands the exception to the handler
 * it replaced. uncaughtException builds the text from the thread name and the cause chain, cuts it
 * to 6000 characters, and writes it as UTF-8. Only then does it call the stored handler. Any
 * failure while building or writing the report is swallowed, so the handler is still called.
 */
package app.guard;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

/** Writes a short report of an uncaught exception to a file, then passes the exception on to the previous handler. */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
	public final File reportFile;
	/**
	 * May be null, in which case nothing else is called once the report has been written.
	 */
	public final Thread.UncaughtExceptionHandler defaultHandler;

	public CrashReportHandler(File report, Thread.UncaughtExceptionHandler defaultHandler) {
		this.reportFile = report;
		this.defaultHandler = defaultHandler;
	}

	@Override
	public final void uncaughtException(Thread t, Throwable e) {
		File report = this.reportFile;
		try {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(t.getName()).append(": ");
			int depth = 0;
			// At most three levels of the cause chain, with up to 15 frames each
			for (Throwable exception = e; exception != null && depth < 3; exception = exception.getCause()) {
				if (depth > 0) stringBuilder.append("Caused by: ");
				stringBuilder.append(exception.getClass().getName()).append(": ").append(exception.getMessage()).append('\n');
				StackTraceElement[] stackTrace = exception.getStackTrace();
				Iterable<StackTraceElement> frames;
				// A trace of 40 frames gives 15 "at" lines, while a trace of 15 or fewer frames is
				// copied whole.
				if (15 < stackTrace.length) {
					ArrayList<StackTraceElement> firstFrames = new ArrayList<>(15);
					int taken = 0;
					for (StackTraceElement frame : stackTrace) {
						firstFrames.add(frame);
						if (++taken == 15) break;
					}
					frames = firstFrames;
				} else {
					frames = kotlin.collections.ArraysKt.toList(stackTrace);
				}
				for (StackTraceElement stackTraceLine : frames) stringBuilder.append("  at ").append(stackTraceLine).append('\n');
				depth++;
			}
			// The cut counts characters before encoding, so the file can exceed 6000 bytes when
			// the text holds non-ASCII characters.
			String text = kotlin.text.StringsKt.take(stringBuilder.toString(), 6000);
			Charset charset = kotlin.text.Charsets.UTF_8;
			FileOutputStream fileOutputStream = new FileOutputStream(report);
			try {
				fileOutputStream.write(text.getBytes(charset));
			} catch (Throwable throwable) {
				try {
					throw throwable;
				} finally {
					kotlin.io.CloseableKt.closeFinally(fileOutputStream, throwable);
				}
			}
			// Reached only after a successful write. On failure, closeFinally closes the stream
			// and the rethrown error lands in the outer catch.
			fileOutputStream.close();
		} catch (Throwable ignored) {
		}
		Thread.UncaughtExceptionHandler handler = this.defaultHandler;
		if (handler != null) handler.uncaughtException(t, e);
	}
}
