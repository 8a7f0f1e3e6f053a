package tracking;

/**
 * An A/B test group's event sender of AppLog (a type that AppLog's API names; no member of it is called).
 */
public interface EventSender {
}
