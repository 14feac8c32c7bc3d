package model;

/** A campaign's vibration: a waveform of timings (ms) and amplitudes, played once or repeated. */
public final class VibrationConfig {
    public boolean enabled;
    public long[] timings;
    public int[] amplitudes;
    public boolean repeat;
}
