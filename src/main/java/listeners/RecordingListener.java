/*
 * Callbacks for the recorded-video review; the implementer decides what keeping or recording again
 * does.
 */
package listeners;

/**
 * The answer to the recorded-video review: keep the recording or record again.
 */
public interface RecordingListener {
    void onOkClicked();

    void onReRecord();
}
