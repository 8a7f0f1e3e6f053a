package androidx.camera.core;

/** CameraX stand-in (see UseCase): a bound camera and its torch. */
public class Camera {
    private final CameraControl cameraControl = new CameraControl();

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
