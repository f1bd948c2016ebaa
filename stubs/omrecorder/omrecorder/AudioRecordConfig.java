// Stand-in for OmRecorder (package omrecorder), which no registry serves: the AudioRecord
// settings of a recording (source, PCM encoding, channel mask, sample rate).
package omrecorder;

import android.media.AudioFormat;

public abstract class AudioRecordConfig {
    final int audioSource;
    final int audioEncoding;
    final int channelPositionMask;
    final int frequency;

    AudioRecordConfig(int audioSource, int audioEncoding, int channelPositionMask, int frequency) {
        this.audioSource = audioSource;
        this.audioEncoding = audioEncoding;
        this.channelPositionMask = channelPositionMask;
        this.frequency = frequency;
    }

    int channels() {
        return channelPositionMask == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    int bitsPerSample() {
        return audioEncoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    public static class Default extends AudioRecordConfig {
        public Default(int audioSource, int audioEncoding, int channelPositionMask, int frequency) {
            super(audioSource, audioEncoding, channelPositionMask, frequency);
        }
    }
}
