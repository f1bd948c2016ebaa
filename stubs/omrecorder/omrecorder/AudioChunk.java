// Stand-in for OmRecorder (package omrecorder), which no registry serves: one buffer of PCM
// samples pulled from the microphone.
package omrecorder;

public class AudioChunk {
    private final byte[] data;
    private final int length;
    private final int bitsPerSample;

    AudioChunk(byte[] data, int length, int bitsPerSample) {
        this.data = data;
        this.length = length;
        this.bitsPerSample = bitsPerSample;
    }

    /** The largest sample magnitude in this chunk (16-bit samples are little-endian). */
    public double maxAmplitude() {
        int max = 0;
        if (bitsPerSample == 8) {
            for (int i = 0; i < length; i++) {
                max = Math.max(max, Math.abs((data[i] & 0xff) - 128));
            }
        } else {
            for (int i = 0; i + 1 < length; i += 2) {
                short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
                max = Math.max(max, Math.abs((int) sample));
            }
        }
        return max;
    }
}
