/*
 * Asks each ImageHeaderParser in list order for an image's orientation or image type and returns
 * the first answer that is not the "unknown" value, which is -1 for orientation and
 * ImageType.UNKNOWN for type. Three sources are supported: a ParcelFileDescriptorRewinder, an
 * InputStream and a ByteBuffer. Each public method wraps its source in a small OrientationParser
 * or ImageTypeParser callback, which tryOrientationParsers or tryImageTypeParsers calls once per
 * parser. After every attempt, whether it returns or throws, the callback's finally block rewinds
 * or resets the source before the next parser reads it. A parser that throws ends the search, and
 * its exception reaches the caller.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import buffer.Buffers;
import pool.BufferPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {
    /**
     * For each parser attempt, this rewinds the descriptor, opens a new FileInputStream on its
     * FileDescriptor and wraps it in a RecyclableBufferedInputStream that uses byteArrayPool.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final BufferPool byteArrayPool) throws IOException {
        return tryOrientationParsers(parsers, new OrientationParser() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationParser
            public final int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                try {
                    try {
                        recyclableBufferedInputStream = new RecyclableBufferedInputStream(
                                new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                        int orientation = imageHeaderParser.getOrientation(recyclableBufferedInputStream, byteArrayPool);
                        // Release is called here on success and in the catch below on failure, so
                        // each stream this attempt creates is released exactly once before control
                        // leaves it.
                        recyclableBufferedInputStream.release();
                        return orientation;
                    } catch (Throwable th) {
                        if (recyclableBufferedInputStream != null) {
                            recyclableBufferedInputStream.release();
                        }
                        throw th;
                    }
                } finally {
                    // This runs after both success and exception, so the descriptor is rewound
                    // again for the next parser or the caller; the value it returns is not used.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives -1 without calling any parser. A stream without mark support is wrapped
     * in a pooled RecyclableBufferedInputStream so that one mark can serve every parser.
     */
    public static int getOrientationFromStream(List<ImageHeaderParser> parsers, final InputStream is, final BufferPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        InputStream inputStream = is;
        if (!is.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5 MB mark limit
        inputStream.mark(5242880);
        // A final copy is needed because the anonymous class can only capture effectively final
        // locals, and inputStream may have been reassigned above.
        final InputStream markedStream = inputStream;
        return tryOrientationParsers(parsers, new OrientationParser() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationParser
            public final int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // Returns the stream to the mark set before the loop, so every parser starts
                    // at the same byte; if reset itself throws in this finally block, its
                    // exception replaces any exception the parser threw.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives -1 without calling any parser; otherwise each parser reads the buffer
     * directly, and Buffers.rewind runs after each attempt.
     */
    public static int getOrientationFromBuffer(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final BufferPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return tryOrientationParsers(parsers, new OrientationParser() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationParser
            public final int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(buffer, byteArrayPool);
                } finally {
                    Buffers.rewind(buffer);
                }
            }
        });
    }

    /**
     * Stops at the first result other than -1. An empty list, or parsers that all return -1, give
     * -1. For example, with parsers returning -1 and then 6, the second call yields 6, and a third
     * parser would never be called.
     */
    private static int tryOrientationParsers(List<ImageHeaderParser> list, OrientationParser orientationParser) throws IOException {
        int size = list.size();
        for (int i10 = 0; i10 < size; i10++) {
            int parseOrientation = orientationParser.parseOrientation(list.get(i10));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * Uses the same descriptor handling as getOrientation, but getType is called without the pool.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final BufferPool byteArrayPool) throws IOException {
        return tryImageTypeParsers(parsers, new ImageTypeParser() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.ImageTypeParser
            public final ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                try {
                    try {
                        recyclableBufferedInputStream = new RecyclableBufferedInputStream(
                                new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                        ImageHeaderParser.ImageType type = imageHeaderParser.getType(recyclableBufferedInputStream);
                        recyclableBufferedInputStream.release();
                        return type;
                    } catch (Throwable th) {
                        if (recyclableBufferedInputStream != null) {
                            recyclableBufferedInputStream.release();
                        }
                        throw th;
                    }
                } finally {
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream maps to ImageType.UNKNOWN; otherwise the wrapping, 5 MB mark and reset after
     * each parser match getOrientationFromStream.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromStream(List<ImageHeaderParser> parsers, final InputStream is, final BufferPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream inputStream = is;
        if (!is.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5 MB mark limit
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return tryImageTypeParsers(parsers, new ImageTypeParser() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.ImageTypeParser
            public final ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Unlike the other entry points, this takes no pool; getType receives the buffer alone.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        return buffer == null ? ImageHeaderParser.ImageType.UNKNOWN
                : tryImageTypeParsers(parsers, new ImageTypeParser() {
                    @Override // com.bumptech.glide.load.ImageHeaderParserUtils.ImageTypeParser
                    public final ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                        try {
                            return imageHeaderParser.getType(buffer);
                        } finally {
                            Buffers.rewind(buffer);
                        }
                    }
                });
    }

    /**
     * Mirrors tryOrientationParsers, with ImageType.UNKNOWN as the value that means "try the next
     * parser"; an empty list returns UNKNOWN.
     */
    private static ImageHeaderParser.ImageType tryImageTypeParsers(List<ImageHeaderParser> list, ImageTypeParser imageTypeParser) throws IOException {
        int size = list.size();
        for (int i10 = 0; i10 < size; i10++) {
            ImageHeaderParser.ImageType parseType = imageTypeParser.parseType(list.get(i10));
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Each implementation binds one data source to a single parser attempt and restores that
     * source before returning.
     */
    private interface ImageTypeParser {
        ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface OrientationParser {
        int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
