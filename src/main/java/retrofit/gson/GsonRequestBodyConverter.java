/*
 * Turns a value into a JSON request body. The TypeAdapter writes through Gson's JsonWriter into a
 * UTF-8 OutputStreamWriter over an in-memory okio Buffer, and the finished bytes become a
 * RequestBody tagged with the JSON media type. The media type and charset are built once in the
 * static initializer and shared by every instance.
 */
package retrofit.gson;

import app.network.retrofit.MoveTask;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import http.JsonPatterns;
import http.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import media.MediaTypes;

import okio.Buffer;

import streams.BufferOutputStream;

public final class GsonRequestBodyConverter implements MoveTask {
  public static final JsonPatterns MEDIA_TYPE;
  public static final Charset UTF_8;

  public final Gson gson;
  public final TypeAdapter adapter;

  static {
    // Reading the field loads the media type class before parsing.
    Pattern pattern = JsonPatterns.PATTERN;
    MEDIA_TYPE = MediaTypes.parse("application/json; charset=UTF-8");
    UTF_8 = Charset.forName("UTF-8");
  }

  public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object value) throws IOException {
    Buffer buffer = new Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(3, buffer, false), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing the JsonWriter also closes, and so flushes, the OutputStreamWriter, so characters it
    // still holds reach the buffer before buffer.size() is read below.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString(buffer.size()));
  }
}
