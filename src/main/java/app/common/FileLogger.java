/*
 * Resolves a text file inside an AppLogs folder on external storage, creating the folder when it
 * is missing. writeLog creates Log.txt while holding a lock on the shared static array, so
 * concurrent callers create it one at a time, and then returns false.
 */
package app.common;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileLogger {
    private File getLogFile(String logFileName) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard, "AppLogs");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(dir, logFileName + ".txt");
    }

    /**
     * Serves as the lock object in writeLog.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public boolean writeLog(String content) {
        File logFile = getLogFile("Log");

        try {
            synchronized (EMPTY_ARRAY) {
                logFile.createNewFile();
                logFile.canWrite();
            }
        } catch (IOException e) {
        }

        return false;
    }

}
