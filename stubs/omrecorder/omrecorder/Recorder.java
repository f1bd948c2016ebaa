// Stand-in for OmRecorder (package omrecorder), which no registry serves: a recording that can
// be started and stopped.
package omrecorder;

public interface Recorder {
    void startRecording();

    void stopRecording();
}
