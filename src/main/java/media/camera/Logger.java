/*
 * Tagged logger that joins its arguments into one message and passes it to each registered sink;
 * the single sink, installed when the class loads, forwards to android.util.Log. Level 0 is
 * verbose, 1 info and 2 warn, while 3 is used by debug and written with Log.e. The default minimum
 * level is 3, so only debug calls are written until setLevel lowers it. The last message written
 * and its tag are kept in static fields.
 */
package media.camera;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Logger {
    public static String lastMessage;
    static String lastTag;

    private static List<LogSink> sinks;
    private static int minLevel;

    private String tag;

    static {
        setLevel(3);
        sinks = new ArrayList<>();
        sinks.add(new LogSink() {
            @Override
            public void write(int level, String tag, String message, Throwable throwable) {
                switch (level) {
                    case 0:
                        Log.v(tag, message, throwable);
                        return;
                    case 1:
                        Log.i(tag, message, throwable);
                        return;
                    case 2:
                        Log.w(tag, message, throwable);
                        return;
                    case 3:
                        Log.e(tag, message, throwable);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    public interface LogSink {
        void write(int level, String tag, String message, Throwable throwable);
    }

    public static void setLevel(int level) {
        minLevel = level;
    }

    private boolean isLoggable(int level) {
        // A level is written when it is at least minLevel and a sink exists.
        return minLevel <= level && sinks.size() > 0;
    }

    private void log(int level, Object... parts) {
        if (isLoggable(level)) {
            int length = parts.length;
            String text = "";
            Throwable throwable = null;
            // Each part is appended with a space after it, and the trailing space is trimmed. A
            // Throwable part is both printed in the text and passed to the sinks; if there are
            // several, the last one wins. For example, the parts "open" and 3 give "open 3".
            for (Object part : parts) {
                if (part instanceof Throwable) {
                    throwable = (Throwable) part;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(text);
                sb.append(part);
                sb.append(" ");
                text = sb.toString();
            }
            String message = text.trim();
            for (LogSink logSink : sinks) {
                logSink.write(level, this.tag, message, throwable);
            }
            lastMessage = message;
            lastTag = this.tag;
        }
    }

    public void debug(Object... parts) {
        log(3, parts);
    }

    public void info(Object... parts) {
        log(1, parts);
    }

    public void verbose(Object... parts) {
        log(0, parts);
    }

    public void warn(Object... parts) {
        log(2, parts);
    }
}
