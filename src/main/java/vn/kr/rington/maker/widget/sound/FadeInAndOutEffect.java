/*
 * Applies a linear fade-in and fade-out to 16-bit little-endian samples between two times, writing
 * them into a new buffer of the same capacity. Sample rate and channel count come from the
 * manager's sound file.
 */
package vn.kr.rington.maker.widget.sound;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class FadeInAndOutEffect extends AudioEffect{

    public FadeInAndOutEffect(EffectManager effectManager) {
        super(effectManager);
    }

    @Override
    public ByteBuffer handle(ByteBuffer original, float startTime, float endTime) {
        ByteBuffer buffer = ByteBuffer.allocate(original.capacity());
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        // Each time is cut to whole frames before multiplying by channels, e.g. 1.5 s at 44100 Hz
        // stereo gives 132300.
        int startIndex = (int) (startTime * mEffectManager.mSoundFile.getSampleRate())
                * mEffectManager.mSoundFile.getChannels();
        int numFrames = (int) (endTime * mEffectManager.mSoundFile.getSampleRate())
                * mEffectManager.mSoundFile.getChannels() - startIndex;

        // Each ramp spans 20% of the range: for 1000 samples maxFade is 200, so sample 100 gets
        // 0.5 and sample 900 (j = 99) gets 0.495.
        int maxFade = (int)(numFrames * 0.2);

        ShortBuffer shortBuffer = original.asShortBuffer();
        for (int i = startIndex; i < startIndex + numFrames; i++) {
            int sub = i - startIndex;
            double fadeMultiplier;
            if (sub <= maxFade) fadeMultiplier = sub * 1.0 / maxFade; // fade in
            else fadeMultiplier = 1;
            int j = numFrames - sub - 1;
            if (j <= maxFade) fadeMultiplier = j * 1.0 / maxFade; // fade out
            if (fadeMultiplier < 0) fadeMultiplier = 0;
            if (fadeMultiplier > 1 || fadeMultiplier < 0) continue;
            // i * 2 turns the sample index into a byte offset.
            buffer.putShort((i * 2), (short) (shortBuffer.get(i) * fadeMultiplier));
        }
        return buffer;
    }
}
