package AGTextureManager;

import AGEngineManager.AG;

import AGObject.AGObject_2;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A whole image (a map, an atlas) from the app's assets. loadTexture reads the image's real pixel
 * size (bounds decoding only); the renderer stand-in draws nothing, so no GL texture is made.
 */
public class AGTexture extends AGObject_2 {

    public String fileName = null;
    public float width = 0;
    public float height = 0;
    public boolean loaded = false;

    public AGTexture() {
    }

    public void loadTexture(String assetFileName) {
        fileName = assetFileName;
        loaded = false;
        width = 0;
        height = 0;
        if (AG.context == null || assetFileName == null) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = AG.context.getAssets().open(assetFileName)) {
            BitmapFactory.decodeStream(in, null, options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
            loaded = width > 0 && height > 0;
        } catch (IOException e) {
            AG.log("AGTexture", "Cannot open texture " + assetFileName + ": " + e.getMessage());
        }
    }

    @Override
    public void release() {
        loaded = false;
    }
}
