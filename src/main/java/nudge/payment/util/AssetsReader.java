/*
 * Reads a raw resource, given by its resource id, completely into a String using the platform's
 * default charset, returning null when reading throws an IOException.
 */
package nudge.payment.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class AssetsReader {

    private static final String TAG = "AssetsReader";

    private AssetsReader() {
    }

    public static String readFromAssets(Context context, int id) {

        BufferedReader in = null;
        try {
            in = new BufferedReader(
                    new InputStreamReader(context.getResources().openRawResource(id), Charset.defaultCharset()));

            StringBuilder buffer = new StringBuilder();
            // Reads in chunks of up to 1024 chars; a 2500-char resource takes reads of 1024, 1024
            // and 452 before read returns -1.
            char[] buff = new char[1024];
            int l = 0;
            while ((l = in.read(buff)) != -1) {
                buffer.append(buff, 0, l);
            }

            return buffer.toString();

        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            return null;

        } finally {
            // Closing runs after success and after an IOException alike; a failure to close is
            // only printed and leaves the returned value unchanged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
