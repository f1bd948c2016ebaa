// Stand-in for OmRecorder (package omrecorder), which no registry serves: records the PCM that a
// PullTransport pulls into a WAV file (RIFF header with the sizes written when it stops).
package omrecorder;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class OmRecorder {
    private OmRecorder() {
    }

    public static Recorder wav(PullTransport pullTransport, File file) {
        return new Wav(pullTransport, file);
    }

    private static final class Wav implements Recorder {
        private static final int HEADER_SIZE = 44;
        private final PullTransport transport;
        private final File file;
        private Thread thread;

        Wav(PullTransport transport, File file) {
            this.transport = transport;
            this.file = file;
        }

        @Override
        public void startRecording() {
            transport.pulling = true;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            out.write(new byte[HEADER_SIZE]);
                            transport.start(out);
                        } finally {
                            out.close();
                        }
                    } catch (IOException | RuntimeException e) {
                        // the microphone or the file failed: the recording ends with what it has
                        Log.e("OmRecorder", "recording stopped", e);
                    }
                }
            }, "OmRecorder");
            thread.start();
        }

        @Override
        public void stopRecording() {
            if (thread == null) {
                return;
            }
            transport.stop();
            try {
                thread.join();
                thread = null;
                writeHeader();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        private void writeHeader() throws IOException {
            AudioRecordConfig config = transport.source.config;
            int channels = config.channels();
            int bits = config.bitsPerSample();
            int sampleRate = config.frequency;
            RandomAccessFile wav = new RandomAccessFile(file, "rw");
            try {
                long dataSize = wav.length() - HEADER_SIZE;
                byte[] header = new byte[HEADER_SIZE];
                putAscii(header, 0, "RIFF");
                putInt(header, 4, (int) (dataSize + 36));
                putAscii(header, 8, "WAVE");
                putAscii(header, 12, "fmt ");
                putInt(header, 16, 16);
                putShort(header, 20, 1);
                putShort(header, 22, channels);
                putInt(header, 24, sampleRate);
                putInt(header, 28, sampleRate * channels * bits / 8);
                putShort(header, 32, channels * bits / 8);
                putShort(header, 34, bits);
                putAscii(header, 36, "data");
                putInt(header, 40, (int) dataSize);
                wav.seek(0);
                wav.write(header);
            } finally {
                wav.close();
            }
        }

        private static void putAscii(byte[] b, int at, String s) {
            for (int i = 0; i < s.length(); i++) {
                b[at + i] = (byte) s.charAt(i);
            }
        }

        private static void putInt(byte[] b, int at, int v) {
            b[at] = (byte) v;
            b[at + 1] = (byte) (v >> 8);
            b[at + 2] = (byte) (v >> 16);
            b[at + 3] = (byte) (v >> 24);
        }

        private static void putShort(byte[] b, int at, int v) {
            b[at] = (byte) v;
            b[at + 1] = (byte) (v >> 8);
        }
    }
}
