package core;

/**
 * AppLog's A/B test configuration (a type that AppLog's API names; no member of it is called).
 */
public interface AbTestManager {
}
