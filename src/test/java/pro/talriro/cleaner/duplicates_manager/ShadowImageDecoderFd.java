package pro.talriro.cleaner.duplicates_manager;

import android.graphics.ImageDecoder;
import android.util.Size;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.res.android.NativeObjRegistry;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test-only: Robolectric's legacy ImageDecoder shadow lacks two calls ContentResolver.loadThumbnail
 * makes on Android 14+: the file-descriptor entry point nCreate(fd, length, preferAnimation, source)
 * and nGetSampledSize. The first decodes the descriptor's bytes through the shadow's stream entry
 * point (as one byte array, the one the shadow decodes with real pixels); the second divides the decoded image's size by the sample size.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ShadowImageDecoderFd extends ShadowImageDecoder {
  @Implementation(minSdk = 34)
  protected static ImageDecoder nCreate(
      FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src)
      throws IOException {
    byte[] bytes = new FileInputStream(fd).readAllBytes();
    return ImageDecoder_nCreateByteArray(bytes, 0, bytes.length, src);
  }

  @Implementation
  protected static Size nGetSampledSize(long nativePtr, int sampleSize) {
    NativeObjRegistry<?> registry =
        ReflectionHelpers.getStaticField(ShadowImageDecoder.class, "NATIVE_IMAGE_DECODER_REGISTRY");
    Object stream = ReflectionHelpers.getField(registry.getNativeObject(nativePtr), "imgStream");
    int width = ReflectionHelpers.<Integer>getField(stream, "width");
    int height = ReflectionHelpers.<Integer>getField(stream, "height");
    return new Size(Math.max(1, width / sampleSize), Math.max(1, height / sampleSize));
  }
}
