package androidx.camera.core;

/**
 * Stand-in for CameraX (androidx.camera, which no registry here serves): a device camera is not
 * rebuilt. Preview shows nothing, and a capture saves a generated picture. Only the members the
 * app calls. This file: the common type of Preview, ImageCapture and ImageAnalysis.
 */
public abstract class UseCase {
}
