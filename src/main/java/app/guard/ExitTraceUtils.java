/*
 * Clears the startup record kept in the startup_guard preferences, and pulls short readable lines
 * from a process-exit trace. extractTraceLines reads roughly half a megabyte of the trace at most.
 * For exits other than ANR it keeps distinct extracted strings that match nativeFramePattern, and
 * for ANR it keeps every line from the first "main" header onward. Null is returned below API 30,
 * when no trace stream is available, or when an ANR trace has no "main" header.
 */
package app.guard;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;

public abstract class ExitTraceUtils {
	public static final Set reportedReasons = kotlin.collections.SetsKt.setOf(new Integer[]{ApplicationExitInfo.REASON_CRASH, ApplicationExitInfo.REASON_CRASH_NATIVE, ApplicationExitInfo.REASON_ANR, ApplicationExitInfo.REASON_LOW_MEMORY, ApplicationExitInfo.REASON_INITIALIZATION_FAILURE, ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE});
	/**
	 * Applied with find, so a match anywhere in a string keeps it. In this code it filters only
	 * traces from exits other than ANR.
	 */
	public static final kotlin.text.Regex nativeFramePattern = new kotlin.text.Regex("\\.so|SIG[A-Z]+|abort|Abort|impeller|flutter|Vk|vk_|vulkan|egl|EGL|gles|GLES|mali|Mali|cronet|skia|Sk[A-Z]");
	public static boolean enabled;
	public static boolean reported;

	public static void resetRunningSince(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("startup_guard", 0);
		// A missing key also reads as 0, so nothing is written when no run is recorded.
		if (sharedPreferences.getLong("running_since", 0L) == 0) {
			return;
		}
		sharedPreferences.edit().putLong("running_since", 0L).putInt("streak", 0).apply();
	}

	public static JSONArray extractTraceLines(ApplicationExitInfo info) throws IOException {
		JSONArray traceResults;
		if (Build.VERSION.SDK_INT >= 30) {
			InputStream trace = null;
			try {
				trace = info.getTraceInputStream();
			} catch (Exception ignored) {
			}
			if (trace != null) {
				byte[] traceBytes;
				try {
					ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
					byte[] buffer = new byte[16384];
					// Read at most about 512 KiB of the trace
					while (outputStream.size() < 524288) {
						int bytesRead = trace.read(buffer);
						if (bytesRead < 0) break;
						outputStream.write(buffer, 0, bytesRead);
					}
					traceBytes = outputStream.toByteArray();
				} catch (Throwable exception) {
					try {
						throw exception;
					} finally {
						kotlin.io.CloseableKt.closeFinally(trace, exception);
					}
				}
				trace.close();
				traceResults = new JSONArray();
				if (info.getReason() != ApplicationExitInfo.REASON_ANR) {
					Set<String> lineSet = new HashSet<>();
					Iterator<String> extractedIterator = kotlin.sequences.SequencesKt.iterator((scope, continuation) -> StringExtractorKt.extractStrings(scope, traceBytes, continuation));
					while (true) {
						if (extractedIterator.hasNext()) {
							String extractedString = extractedIterator.next();
							// This check comes after the next string is taken, so the array never
							// holds more than 40 entries.
							if (traceResults.length() >= 40) break;
							// Duplicates are detected on the full string, while only its first 160
							// characters are stored.
							if (nativeFramePattern.toPattern().matcher(extractedString).find() && lineSet.add(extractedString)) traceResults.put(kotlin.text.StringsKt.take(extractedString, 160));
							continue;
						}
						break;
					}
				} else {
					String traceString = new String(traceBytes, kotlin.text.Charsets.UTF_8);
					int index = traceString.indexOf("\"main\"");
					// An ANR trace without a "main" header gives null rather than an empty array.
					if (index < 0) return null;
					String substring = traceString.substring(index);
					kotlin.sequences.Sequence<String> mainSection = kotlin.text.StringsKt.lineSequence(substring);
					Iterator iterator = mainSection.iterator();
					// No entry cap applies here: every line from the header to the end of the
					// trace is added, each cut to 160 characters.
					while (iterator.hasNext()) {
						String line = (String) iterator.next();
						traceResults.put(kotlin.text.StringsKt.take(line, 160));
					}
				}
				return traceResults;
			}
		}
		return null;
	}
}
