/*
 * Package-private contract for an EBML parser. A caller attaches an EbmlElementHandler, passes an
 * ExtractorInput to read, which returns a boolean, and can call reset to clear the parser's state.
 */
package app.media.ebml;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;


interface EbmlReader {
    void reset();

    /**
     * Declares the concrete failure types of the ExoPlayer upstream data sources, plus end-of-file
     * and interruption, instead of a general IOException.
     */
    boolean read(ExtractorInput input) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    /**
     * Sets the handler that parsed elements are reported to.
     */
    void setEventHandler(EbmlElementHandler elementHandler);
}
