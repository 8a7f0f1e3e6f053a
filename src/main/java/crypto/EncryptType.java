package crypto;

/**
 * How AppLog encrypts what it sends (a type that AppLog's API names; no member of it is called).
 */
public enum EncryptType {
}
