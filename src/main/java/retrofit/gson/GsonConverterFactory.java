/*
 * Supplies JSON converters backed by a single Gson instance. For each requested Type it asks Gson
 * for a matching TypeAdapter and wraps it in a GsonRequestBodyConverter for outgoing values or a
 * GsonResponseBodyConverter for incoming bodies. The annotation arrays and the AppComponent
 * argument are not consulted. create is the null-checking entry point, while the public
 * constructor stores whatever it receives.
 */
package retrofit.gson;

import app.network.retrofit.FileExtensions;
import app.network.retrofit.MoveTask;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.internal.GsonResponseBodyConverter;

import viewutils.AppComponent;

public final class GsonConverterFactory extends FileExtensions {
  /**
   * Create an instance using {@code gson} for conversion.
   */
  public static GsonConverterFactory create(Gson gson) {
    // Failing here keeps a null Gson from surfacing later as a NullPointerException at
    // gson.getAdapter inside each converter lookup.
    if (gson == null) throw new NullPointerException("gson == null");
    return new GsonConverterFactory(gson);
  }

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override public MoveTask requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, AppComponent retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter(gson, adapter);
  }

  @Override public MoveTask responseBodyConverter(Type type, Annotation[] annotations,
      AppComponent retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter(gson, 0x1d, adapter);
  }
}
