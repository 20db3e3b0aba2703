package vn.kr.rington.maker.widget.sound;

/**
 * Holds the decoded sound whose samples AudioEffect subclasses rewrite.
 */
public class EffectManager {
    public final SoundFile mSoundFile;

    public EffectManager(SoundFile soundFile) {
        mSoundFile = soundFile;
    }

    /** Format of the decoded 16-bit samples. */
    public interface SoundFile {
        int getSampleRate();

        int getChannels();
    }
}
