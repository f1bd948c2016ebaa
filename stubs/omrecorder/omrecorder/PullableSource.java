// Stand-in for OmRecorder (package omrecorder), which no registry serves: the microphone,
// an AudioRecord opened with the given settings.
package omrecorder;

import android.media.AudioRecord;

public abstract class PullableSource {
    final AudioRecordConfig config;
    final int bufferSize;
    AudioRecord audioRecord;

    PullableSource(AudioRecordConfig config) {
        this.config = config;
        int min = AudioRecord.getMinBufferSize(config.frequency, config.channelPositionMask, config.audioEncoding);
        this.bufferSize = min > 0 ? min : 4096;
    }

    void start() {
        audioRecord = new AudioRecord(config.audioSource, config.frequency, config.channelPositionMask,
                config.audioEncoding, bufferSize);
        audioRecord.startRecording();
    }

    int read(byte[] buffer) {
        return audioRecord.read(buffer, 0, buffer.length);
    }

    void stop() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } finally {
                audioRecord.release();
                audioRecord = null;
            }
        }
    }

    public static class Default extends PullableSource {
        public Default(AudioRecordConfig config) {
            super(config);
        }
    }
}
