// Stand-in for OmRecorder (package omrecorder), which no registry serves: pulls chunks from the
// source until stopped, hands each to the writer, and tells the listener (on the main thread).
package omrecorder;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PullTransport {
    final PullableSource source;
    final OnAudioChunkPulledListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    volatile boolean pulling;

    PullTransport(PullableSource source, OnAudioChunkPulledListener listener) {
        this.source = source;
        this.listener = listener;
    }

    /** Runs on the recording thread until stop() is called or the source fails (pulling is set by the recorder). */
    void start(OutputStream out) throws IOException {
        try {
            source.start();
            pull(out);
        } finally {
            source.stop();
        }
    }

    private void pull(OutputStream out) throws IOException {
        byte[] buffer = new byte[source.bufferSize];
        while (pulling) {
            int read = source.read(buffer);
            if (read < 0) {
                break;
            }
            if (read == 0) {
                continue;
            }
            out.write(buffer, 0, read);
            if (listener != null) {
                byte[] copy = new byte[read];
                System.arraycopy(buffer, 0, copy, 0, read);
                final AudioChunk chunk = new AudioChunk(copy, read, source.config.bitsPerSample());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAudioChunkPulled(chunk);
                    }
                });
            }
        }
    }

    void stop() {
        pulling = false;
    }

    public interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    public static class Default extends PullTransport {
        public Default(PullableSource source, OnAudioChunkPulledListener listener) {
            super(source, listener);
        }
    }
}
