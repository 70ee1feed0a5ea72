/*
 * Loads one chunk by streaming its data source into an extractor, and can resume after an
 * interruption. position records how many bytes past the spec's start have been consumed, so the
 * next load reopens the source from that point. The extractor is initialised only while position
 * is zero, which is on the first attempt. cancel sets a volatile flag that is checked before each
 * read, so another thread can stop the loop.
 */
package unnamed;

import java.io.IOException;

public final class ExtractingLoadTask extends MediaLoadChunk {
    public final ExtractorHolder extractor;
    public CallbackHandler handler;
    public long position;
    public volatile boolean cancelled;

    public ExtractingLoadTask(DataSource3 dataSource, DataSpec dataSpec, Format trackFormat,
                              int trackSelectionReason, Object trackSelectionData, ExtractorHolder extractor) {
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public final void load() throws IOException {
        if (this.position == 0) {
            this.extractor.init(this.handler, -9223372036854775807L, -9223372036854775807L);
        }

        try {
            DataSpec dataSpec = this.dataSpec.fromPosition(this.position);
            CountingDataSource dataSource = this.dataSource;
            DataSourceInput input = new DataSourceInput(dataSource, dataSpec.position, dataSource.open(dataSpec));

            try {
                while (!cancelled) {
                    ExtractorHolder extractor = this.extractor;
                    PositionHolder seekMap = ExtractorHolder.POSITION_HOLDER;
                    int result = extractor.extractor.read(input, seekMap);

                    // The extractor must never return 1 here. Only 0 keeps the loop going, and any
                    // other value ends it.
                    Assertions.checkState(result != 1);

                    // Keep reading only while the extractor asks to continue
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // This runs even on cancel or an IOException, so a retried load resumes after the
                // bytes already read. For example, a spec starting at 1000 whose input reached
                // 1500 stores 500.
                this.position = input.position - this.dataSpec.position;
            }
        } finally {
            PrefsHelper.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }
}
