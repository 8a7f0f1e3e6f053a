package tracking;

/**
 * Told of page exposures by AppLog (a type that AppLog's API names; no member of it is called).
 */
public interface PageExposureListener {
}
