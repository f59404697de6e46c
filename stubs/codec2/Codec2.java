/*
 * Stand-in for the native Codec 2 speech codec library (libcodec2), which the app would reach
 * through JNI and which no registry here serves. It knows each mode's frame layout (bits and
 * samples per frame), so decoded audio has the true length of the message, but it does not
 * synthesise speech: every decoded sample is silence. Only the members the app calls.
 */
package codec2;

public final class Codec2 {
    private Codec2() {
    }

    /** Bits per frame and samples per frame (8 kHz) of the mode with [bitrate] bits per second. */
    private static int[] layout(int bitrate) {
        switch (bitrate) {
            case 3200: return new int[] {64, 160};
            case 2400: return new int[] {48, 160};
            case 1600: return new int[] {64, 320};
            case 1400: return new int[] {56, 320};
            case 1300: return new int[] {52, 320};
            case 1200: return new int[] {48, 320};
            case 700: return new int[] {28, 320};
            case 450: return new int[] {18, 320};
            default: throw new IllegalArgumentException("No Codec 2 mode with " + bitrate + " bit/s");
        }
    }

    public static final int SAMPLE_RATE = 8000;

    public static int bytesPerFrame(int bitrate) {
        return (layout(bitrate)[0] + 7) / 8;
    }

    public static int samplesPerFrame(int bitrate) {
        return layout(bitrate)[1];
    }

    /** Decodes whole frames of [encoded]; a trailing partial frame is dropped. */
    public static short[] decode(int bitrate, byte[] encoded) {
        int frames = encoded.length / bytesPerFrame(bitrate);
        return new short[frames * samplesPerFrame(bitrate)];
    }
}
