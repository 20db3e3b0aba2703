/*
 * Base class for effects that rewrite a PCM byte buffer between two times, sharing one
 * EffectManager with subclasses.
 */
package vn.kr.rington.maker.widget.sound;

import java.nio.ByteBuffer;

abstract public class AudioEffect {

    protected EffectManager mEffectManager;

    public AudioEffect(EffectManager effectManager) {
        this.mEffectManager = effectManager;
    }

    abstract public ByteBuffer handle(ByteBuffer original, float startTime, float endTime);
}
