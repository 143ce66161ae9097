package com.meldelix.toybox.benchmark;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.meldelix.toybox.benchmark.ui.BenchmarkLayout;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Measures a screen while it runs: frames drawn per second and the memory the app uses, sampled
 * at a fixed interval, logged at the given level and shown on an overlay. It measures only while
 * enabled and between start and stop.
 */
public class Benchmark {

    private final String name;
    private final Logger logger;
    private final Level logLevel;
    private final BenchmarkLayout layout;
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean enabled;
    private boolean running;
    private int frames;
    private long sampleStartNanos;

    private final Choreographer.FrameCallback frameCounter = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (running) {
                frames++;
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            sample();
            handler.postDelayed(this, intervalMillis);
        }
    };

    public Benchmark(String name, Logger logger, Level logLevel, BenchmarkLayout layout, long intervalMillis) {
        this.name = name;
        this.logger = logger;
        this.logLevel = logLevel;
        this.layout = layout;
        this.intervalMillis = intervalMillis;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            stop();
        }
    }

    /**
     * Starts (or restarts) measuring, on the main thread.
     */
    public void start() {
        if (!enabled || running) {
            return;
        }
        running = true;
        frames = 0;
        sampleStartNanos = System.nanoTime();
        Choreographer.getInstance().postFrameCallback(frameCounter);
        handler.postDelayed(sampler, intervalMillis);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(sampler);
        Choreographer.getInstance().removeFrameCallback(frameCounter);
    }

    private void sample() {
        long now = System.nanoTime();
        double seconds = (now - sampleStartNanos) / 1e9;
        double fps = seconds > 0 ? frames / seconds : 0;
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        String text = String.format(Locale.US, "%s %.1f fps %d KB", name, fps, usedKb);
        frames = 0;
        sampleStartNanos = now;
        if (logger != null && logLevel != null) {
            logger.log(logLevel, text);
        }
        if (layout != null) {
            layout.showFigures(text);
        }
    }
}
