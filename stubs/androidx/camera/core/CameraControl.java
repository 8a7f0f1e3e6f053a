package androidx.camera.core;

/** CameraX stand-in (see UseCase): remembers whether the torch is on. */
public class CameraControl {
    private boolean torch;

    public void enableTorch(boolean torch) {
        this.torch = torch;
    }
}
