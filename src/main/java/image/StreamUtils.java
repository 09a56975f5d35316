/*
 * Copies an input stream to an output stream in 1024-byte chunks until the end of the stream,
 * leaving both streams open for the caller to close.
 */
package image;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    public static void copyStream(InputStream is, OutputStream os) throws IOException
    {

        final int buffer_size = 1024;

        var bytes = new byte[buffer_size];

        while (true)
        {

            var count = is.read(bytes, 0, buffer_size);

            // read returns -1 only at end of stream; a chunk can be shorter than the buffer, so
            // only count bytes are written.
            if (count == -1)
                break;

            os.write(bytes, 0, count);

        }

    }

}
