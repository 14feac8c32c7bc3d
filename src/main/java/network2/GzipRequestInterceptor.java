/*
 * OkHttp interceptor that reads the whole request body into memory, gzips it, and sends a rebuilt
 * request with the compressed bytes and a gzip content-encoding header. Method and other headers
 * carry over from the original request.
 */
package network2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

// Compresses request bodies with gzip unless a content encoding is already set.
public final class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Requests without a body, or that already name an encoding, pass through untouched;
        // OkHttp header lookup ignores case, so a caller-set Content-Encoding also counts.
        if (originalRequest.body() == null || originalRequest.header("content-encoding") != null) {
            return chain.proceed(originalRequest);
        }

        Request.Builder builder = originalRequest.newBuilder()
                .header("content-encoding", "gzip");
        String method = originalRequest.method();
        RequestBody body = originalRequest.body();
        Buffer buffer = new Buffer();
        // The body is copied fully into an in-memory buffer before compression.
        body.writeTo(buffer);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        OutputStream gzip = new GZIPOutputStream(outputStream);
        gzip.write(buffer.readByteArray());
        // Closing finishes the gzip stream and writes its trailer; reading the byte array before
        // this would give incomplete data.
        gzip.close();

        // The replacement body is labeled JSON in UTF-8 whatever type the original body had.
        Request compressedRequest = builder
                .method(method, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), outputStream.toByteArray()))
                .build();
        return chain.proceed(compressedRequest);
    }
}
