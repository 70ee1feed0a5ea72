/*
 * Runs a fixed list of audio processors as a pipeline in which each active stage reads the output
 * buffer of the previous active stage. configure walks every processor to settle the format the
 * chain finally emits. flush rebuilds the list of active processors and one output slot for each.
 * queueInput pumps data through the stages until a full pass makes no progress. activeProcessors
 * and outputBuffers are indexed by the same position, and queueInput does nothing until flush has
 * sized outputBuffers.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor$UnhandledAudioFormatException;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessorChain {
    public final ArrayList activeProcessors;
    public boolean ended;
    public ByteBuffer[] outputBuffers;
    public final ImmutableList processors;

    public AudioProcessorChain(ImmutableList<AudioProcessor> processors) {
        this.processors = processors;
        this.activeProcessors = new ArrayList();
        this.outputBuffers = new ByteBuffer[0];
        AudioFormat2 audioFormat = AudioFormat2.NOT_SET;
        this.ended = false;
    }

    /**
     * Every processor is configured, but only an active one passes its output format on. An
     * inactive stage's returned format is ignored, and the incoming format reaches the next
     * processor unchanged.
     */
    public final AudioFormat2 configure(AudioFormat2 audioFormat) throws AudioProcessor$UnhandledAudioFormatException {
        if (audioFormat.equals(AudioFormat2.NOT_SET)) {
            throw new AudioProcessor$UnhandledAudioFormatException(audioFormat);
        }
        for (int i = 0; i < this.processors.size(); i++) {
            AudioProcessor audioProcessor = (AudioProcessor) this.processors.get(i);
            AudioFormat2 outputFormat = audioProcessor.configure(audioFormat);
            // An active processor must not report NOT_SET, or the argument check fails.
            if (audioProcessor.isActive()) {
                ViewFinder.checkArgument(!outputFormat.equals(AudioFormat2.NOT_SET));
                audioFormat = outputFormat;
            }
        }
        return audioFormat;
    }

    /**
     * Resets the end flag and flushes every processor, then keeps only those active after their
     * flush.
     */
    public final void flush() {
        this.activeProcessors.clear();
        this.ended = false;
        for (int i = 0; i < this.processors.size(); i++) {
            AudioProcessor audioProcessor = (AudioProcessor) this.processors.get(i);
            audioProcessor.flush();
            if (audioProcessor.isActive()) {
                this.activeProcessors.add(audioProcessor);
            }
        }
        // One slot per active processor, holding its output right after the flush. With 3 active
        // processors getLastIndex is 2, and with none it is -1, so the copy loop is skipped.
        this.outputBuffers = new ByteBuffer[this.activeProcessors.size()];
        for (int i2 = 0; i2 <= getLastIndex(); i2++) {
            ByteBuffer[] buffers = this.outputBuffers;
            ArrayList active = this.activeProcessors;
            buffers[i2] = ((AudioProcessor) active.get(i2)).getOutput();
        }
    }

    public final int getLastIndex() {
        return this.outputBuffers.length - 1;
    }

    /**
     * True only once ended is set, the last active stage reports ended and its output is fully
     * drained. Because of short-circuiting, the list is not indexed while ended is false.
     */
    public final boolean isEnded() {
        return this.ended && ((AudioProcessor) this.activeProcessors.get(getLastIndex())).isEnded() && !this.outputBuffers[getLastIndex()].hasRemaining();
    }

    public final boolean isActive() {
        return !this.activeProcessors.isEmpty();
    }

    /**
     * Two chains are equal when they hold the very same processor objects in the same order;
     * element equals is not used.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProcessorChain)) {
            return false;
        }
        ImmutableList processors = this.processors;
        AudioProcessorChain audioProcessorChain = (AudioProcessorChain) obj;
        ImmutableList otherProcessors = audioProcessorChain.processors;
        if (processors.size() != otherProcessors.size()) {
            return false;
        }
        for (int i = 0; i < processors.size(); i++) {
            if (processors.get(i) != otherProcessors.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Repeats full passes over the stages while any stage consumed input or left output pending. A
     * stage is fed only when its own output is drained. Stage 0 reads the caller's buffer, or
     * EMPTY_BUFFER once that buffer is drained, and later stages read the previous stage's output.
     */
    public final void queueInput(ByteBuffer byteBuffer) {
        boolean z = true;
        while (z) {
            z = false;
            for (int i = 0; i <= getLastIndex(); i++) {
                if (!this.outputBuffers[i].hasRemaining()) {
                    ArrayList active = this.activeProcessors;
                    AudioProcessor audioProcessor = (AudioProcessor) active.get(i);
                    // An ended stage whose output is drained signals end of stream to the next
                    // stage. The last stage has no successor to signal.
                    if (audioProcessor.isEnded()) {
                        if (!this.outputBuffers[i].hasRemaining() && i < getLastIndex()) {
                            ((AudioProcessor) active.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        ByteBuffer input = i > 0 ? this.outputBuffers[i - 1] : byteBuffer.hasRemaining() ? byteBuffer : AudioProcessor.EMPTY_BUFFER;
                        long inputBytes = input.remaining();
                        audioProcessor.queueInput(input);
                        this.outputBuffers[i] = audioProcessor.getOutput();
                        // Progress means bytes consumed or output now waiting; for example 512
                        // remaining before and 0 after counts as 512 bytes consumed. A pass with
                        // neither stops the loop.
                        z |= inputBytes - input.remaining() > 0 || this.outputBuffers[i].hasRemaining();
                    }
                }
            }
        }
    }

    /**
     * Hashes the processor list itself, so chains equal by identity also share a hash.
     */
    @Override
    public final int hashCode() {
        return this.processors.hashCode();
    }
}
