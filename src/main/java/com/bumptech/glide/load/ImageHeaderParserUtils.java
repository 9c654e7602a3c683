/*
 * Detects an image's orientation or type by asking a list of header parsers in order and returning
 * the first definite answer. Every parser reads from the same start position: streams are marked
 * and reset around each parser, and buffers are rewound.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import buffers.ByteBufferUtil;

public final class ImageHeaderParserUtils {
   public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return -1;
      } else {
         InputStream toUse = is;
         // Each parser must reread the header, which needs mark and reset, so a stream without
         // them is wrapped in a pooled buffered stream.
         if (!is.markSupported()) {
            toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
         }

         // Allows up to 5 × 1024 × 1024 bytes of read-ahead; a parser that reads further can make
         // reset fail.
         toUse.mark(5242880);
         int i = 0;

         for(int size = parsers.size(); i < size; ++i) {
            ImageHeaderParser parser = parsers.get(i);

            int orientation;
            try {
               orientation = parser.getOrientation(toUse, byteArrayPool);
            } finally {
               // Reset sits in finally, so the stream returns to the mark even when a parser
               // throws, before the exception propagates.
               toUse.reset();
            }

            // -1 means this parser could not tell, so the next one is tried. If all parsers are
            // undecided, or the list is empty, the result is -1.
            if (orientation != -1) {
               return orientation;
            }
         }

         return -1;
      }
   }

   @NonNull
   public static ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return ImageType.UNKNOWN;
      } else {
         InputStream toUse = is;
         if (!is.markSupported()) {
            toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
         }

         toUse.mark(5242880);
         int i = 0;

         for(int size = parsers.size(); i < size; ++i) {
            ImageHeaderParser firstSupported = parsers.get(i);

            ImageType type;
            try {
               type = firstSupported.getType(toUse);
            } finally {
               toUse.reset();
            }

            // UNKNOWN works like -1 above: the loop moves on, and the method returns UNKNOWN when
            // no parser decides.
            if (type != ImageType.UNKNOWN) {
               return type;
            }
         }

         return ImageType.UNKNOWN;
      }
   }

   @NonNull
   public static ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer buffer) throws IOException {
      if (buffer == null) {
         return ImageType.UNKNOWN;
      } else {
         int i = 0;

         for(int size = parsers.size(); i < size; ++i) {
            ImageHeaderParser parser = parsers.get(i);

            ImageType type;
            try {
               type = parser.getType(buffer);
            } finally {
               // Rewinding in finally gives the next parser, and finally the caller, the buffer
               // from its start.
               ByteBufferUtil.rewind(buffer);
            }

            if (type != ImageType.UNKNOWN) {
               return type;
            }
         }

         return ImageType.UNKNOWN;
      }
   }
}
