package androidx.camera.core;

/** CameraX stand-in (see UseCase): no frames are analysed. */
public class ImageAnalysis extends UseCase {
    public static class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
