/*
 * Callback contract for code that walks EBML elements. The reader asks the handler for an
 * element's type by id and whether that id is a level-1 element. It then reports parsed values by
 * kind (integer, float, string, or binary position and size) and signals where elements start.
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


public interface EbmlElementHandler{
    int getElementType(int id);
    boolean isLevel1Element(int id);

    void intElement(int id, long value) throws ParserException;

    void floatElement(int id, double value) throws ParserException;

    void stringElement(int id, String value) throws ParserException;

    /**
     * Binary content is reported as its position and size rather than as bytes.
     */
    void binaryElement(int id, long contentPosition, long contentSize) throws ParserException;

    void startElement(int id) throws ParserException;

    /**
     * Unlike the value callbacks, this one receives the ExtractorInput itself, so the handler
     * consumes the content directly. The declared exceptions list each upstream data source's
     * failure type, plus end-of-file and interruption.
     */
    void readElement(int id,int contentsSize, ExtractorInput input) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;
}
