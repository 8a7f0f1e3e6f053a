package androidx.camera.core;

/** CameraX stand-in (see UseCase). */
public class ImageCaptureException extends Exception {
    /**
     * Takes no error code, unlike CameraX's constructor.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
