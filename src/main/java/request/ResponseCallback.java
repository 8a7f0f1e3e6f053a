package request;

/**
 * Told AppLog's answer to a request (a type that AppLog's API names; no member of it is called).
 */
public interface ResponseCallback {
}
