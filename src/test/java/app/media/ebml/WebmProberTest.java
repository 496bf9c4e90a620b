/*
 * Tests WebmProber's EBML header sniffing and the EbmlVarintReader helpers. input() turns int
 * literals into a byte array and wraps it in an opened ByteArrayDataSource. It then exposes that
 * as a DefaultExtractorInput starting at position 0 with the array's length. Each probe uses a
 * fresh WebmProber, so no read position or state carries between cases.
 */
package app.media.ebml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The EBML (WebM) header sniffing and the variable-length integers it reads. */
@RunWith(RobolectricTestRunner.class)
public class WebmProberTest {

    /**
     * Takes ints so byte values 0x80 to 0xFF can be written without casts; each is narrowed to a
     * byte.
     */
    private static ExtractorInput input(int... values) throws IOException {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        ByteArrayDataSource source = new ByteArrayDataSource(bytes);
        // The source is opened before wrapping, since the extractor input reads straight from it.
        source.open(new DataSpec(Uri.EMPTY));
        // Passing bytes.length as the length tells the input where the data ends.
        return new DefaultExtractorInput(source, 0, bytes.length);
    }

    @Test
    public void acceptsOnlyAWellFormedHeader() throws IOException {
        // EBML id, header size 4, one child (id 0x4286, size 1, one byte), then a segment id.
        assertTrue(new WebmProber().probe(input(0x1A, 0x45, 0xDF, 0xA3, 0x84, 0x42, 0x86, 0x81, 0x01, 0x18, 0x53, 0x80, 0x67)));
        // The same header after two bytes of junk is still found.
        assertTrue(new WebmProber().probe(input(0x00, 0x00, 0x1A, 0x45, 0xDF, 0xA3, 0x84, 0x42, 0x86, 0x81, 0x01, 0x18, 0x53, 0x80, 0x67)));
        // The child runs past the declared header size of 3.
        assertFalse(new WebmProber().probe(input(0x1A, 0x45, 0xDF, 0xA3, 0x83, 0x42, 0x86, 0x81, 0x01, 0x18, 0x53, 0x80, 0x67)));
        // The header reaches the end of the input.
        assertFalse(new WebmProber().probe(input(0x1A, 0x45, 0xDF, 0xA3, 0x84, 0x42, 0x86, 0x81, 0x01)));
        // No EBML id at all.
        assertFalse(new WebmProber().probe(input(0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F)));
    }

    @Test
    public void readsVarintLengthsAndValues() {
        // The length is the position of the first set bit plus one. 0x80 is 10000000, giving 1;
        // 0x1A is 00011010, giving 4.
        assertEquals(1, EbmlVarintReader.getVarintLength(0x80));
        assertEquals(4, EbmlVarintReader.getVarintLength(0x1A));
        // A zero byte has no set bit, so the length is reported as -1.
        assertEquals(-1, EbmlVarintReader.getVarintLength(0));
        byte[] bytes = {0x42, 0x10};
        // The two bytes read as 0x4210 = 16912. Clearing the length marker bit 0x4000 leaves
        // 0x0210 = 528.
        assertEquals(528, EbmlVarintReader.parseVarint(bytes, 2, true));
        // With false, the marker bit is kept, so the full 16912 comes back.
        assertEquals(16912, EbmlVarintReader.parseVarint(bytes, 2, false));
    }
}
