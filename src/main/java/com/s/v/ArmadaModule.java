/*
 * Dagger module wiring the Armada API stack: the environment yields a base URL, which together
 * with OkHttp, a request context provider and a log writer builds a CrpcClient. That client is
 * passed to a reflectively constructed ArmadaApi, and the API backs an ArmadaRepository on the IO
 * dispatcher. The static initializer fills the byte table before creating INSTANCE, so it is ready
 * before provideArmadaApi can run.
 */
package com.s.v;

import com.app.core.ArmadaRepository;
import com.app.crpc.DefaultRequestContextProvider;
import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.dagger.Armada;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule;
import com.stripe.jvmcore.logwriter.LogWriter;
import com.stripe.proto.api.armada.ArmadaApi;

import dagger.Provides;

import javax.inject.Singleton;

import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

@dagger.Module(
    includes = {
        ProdEnvironmentModule.class
    }
)
public final class ArmadaModule {
  // Byte table from which provideArmadaApi rebuilds the implementation class name; filled only by
  // loadEncodedNames.
  private static byte[] encodedNames;
  public static int decoderState = 0;
  public static final ArmadaModule INSTANCE;

  static {
    loadEncodedNames();
    INSTANCE = new ArmadaModule();
  }

  private ArmadaModule() {
  }

  @Provides
  @Armada
  public final CrpcClient.BaseUrlProvider provideBaseUrlProvider(EnvironmentProvider environmentProvider) {
    return new EnvironmentBaseUrlProvider(environmentProvider);
  }

  @Provides
  @Armada
  public final CrpcClient provideCrpcClient(OkHttpClient okHttp,
      @Armada CrpcClient.BaseUrlProvider baseUrlProvider, CrpcClient.CrpcRequestContextProvider requestContextProvider,
      LogWriter logWriter) {
    return (new CrpcClient.Builder(okHttp, baseUrlProvider,
        requestContextProvider, logWriter)).build();
  }

  @Provides
  @Singleton
  public final CrpcClient.CrpcRequestContextProvider provideRequestContextProvider(
      ) {
    return (CrpcClient.CrpcRequestContextProvider) DefaultRequestContextProvider.INSTANCE;
  }

  @Provides
  @Singleton
  public final ArmadaApi provideArmadaApi(@Armada CrpcClient client) {
    try {
      try {
        Object[] args = {client};
        byte[] data = encodedNames;
        // Decodes the implementation class name, then instantiates it reflectively
        byte seed = data[15];
        // All three decoder parameters derive from data[15]: the start value is 99 minus twice it,
        // the start index 3 minus twice it, and the length 37 plus four times it.
        int value = 99 - seed * 2;
        int index = 3 - seed * 2;
        int length = seed * 4 + 37;
        byte[] name = new byte[length];
        int pos = -1;
        int last = length - 1;
        if (data == null) {
          value = last + index + 2;
          pos = -1;
        }
        // Each pass stores the running value as the next name byte, then advances it by the next
        // table byte plus 2; it returns once the last slot is filled.
        while (true) {
          pos++;
          name[pos] = (byte) value;
          index++;
          if (pos == last) {
            // String(byte[], int) takes each byte as a character with high byte 0, and the class
            // must have a constructor taking exactly one CrpcClient.
            return (ArmadaApi) Class.forName(new String(name, 0)).getDeclaredConstructor(CrpcClient.class)
                .newInstance(args);
          }
          value = value + data[index] + 2;
        }
      } catch (Throwable e) {
        // Unwraps one level of cause, so an exception thrown inside the constructor surfaces
        // instead of its InvocationTargetException wrapper.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      // sneakyThrow lets checked exceptions escape without a throws clause; its return type only
      // satisfies the compiler.
      throw sneakyThrow(thrown);
    }
  }

  @Provides
  @Singleton
  public final ArmadaRepository provideArmadaRepository(ArmadaApi api,
      CrpcClient.CrpcRequestContextProvider requestContextProvider) {
    return new ArmadaRepository(api, requestContextProvider, Dispatchers.getIO());
  }

  static void loadEncodedNames() {
    encodedNames = new byte[]{55, 38, -106, -13, 10, -4, -65, 67, -1, -4, -11, 5, -13, -57, 64, 0, -5, 3, -7, -67, 49,
        13, -9, -61, 49, 15, -7, -14, 1, -5, -53, 17, 47, -7, -14, 1, -5, -34, 45, -9};
    decoderState = 3;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
